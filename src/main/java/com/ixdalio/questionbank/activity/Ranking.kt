package com.ixdalio.questionbank.activity

/** The leaderboard's period; value is the type the server takes. */
enum class Ranking(val value: String) {
    All("0"), Month("1"), Week("2")
}

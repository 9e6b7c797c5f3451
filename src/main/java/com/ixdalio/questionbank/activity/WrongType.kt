package com.ixdalio.questionbank.activity

/** The wrong book's tabs: questions got wrong this week, or all of them. */
enum class WrongType {
    New, All
}

package com.ixdalio.rx.network.questionbank

/**
 * A leaderboard entry's learner.
 */
data class UserModel(val nickName: String = "", val avatarUrl: String = "")

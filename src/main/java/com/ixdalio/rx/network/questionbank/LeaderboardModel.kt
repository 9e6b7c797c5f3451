/*
 * One leaderboard entry, read and written by a generated Moshi adapter; each property has a
 * default for an absent key.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardModel(
    @Json(name = "rankingUserVo") val user: UserModel? = UserModel(),
    @Json(name = "score") val score: String = "",
    @Json(name = "ranking") val ranking: String = ""
)

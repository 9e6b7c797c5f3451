/*
 * Converts LeaderboardModel to and from JSON with Moshi under the keys "rankingUserVo", "score"
 * and "ranking". fromJson reads keys in any order and clears one bit of mask0 for each key it
 * finds. When all three were found, it calls the constructor directly. Otherwise it calls a
 * reflected defaults constructor, cached in constructorRef, which fills the missing properties
 * from their declared defaults. toJson always writes all three keys.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LeaderboardModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.ixdalio.rx.network.questionbank.LeaderboardModel>() {

  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("rankingUserVo", "score", "ranking")

  /**
   * Nullable, so an explicit null for rankingUserVo is accepted, unlike for score and ranking.
   */
  private val nullableUserModelAdapter:
      com.squareup.moshi.JsonAdapter<com.ixdalio.rx.network.questionbank.UserModel?> =
      moshi.adapter(com.ixdalio.rx.network.questionbank.UserModel::class.java,
      kotlin.collections.emptySet(), "user")

  /**
   * Shared by score and ranking, which are both non-null strings.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<com.ixdalio.rx.network.questionbank.LeaderboardModel>? = null

  override fun toString(): String =
      kotlin.text.StringBuilder(38).append("GeneratedJsonAdapter(").append("LeaderboardModel").append(')'
      ).toString()

  override fun fromJson(reader: com.squareup.moshi.JsonReader): com.ixdalio.rx.network.questionbank.LeaderboardModel {
    var user: com.ixdalio.rx.network.questionbank.UserModel? = null
    var score: kotlin.String? = null
    var ranking: kotlin.String? = null
    // Bit 0 tracks user, bit 1 score and bit 2 ranking; a bit is cleared when its key is read.
    var mask0: kotlin.Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null still clears the bit, so it replaces the default UserModel() with
          // null.
          user = nullableUserModelAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          score = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("score", "score", reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          ranking = stringAdapter.fromJson(reader) ?: throw
              com.squareup.moshi.internal.Util.unexpectedNull("ranking", "ranking", reader)
          mask0 = mask0 and (0x4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, -1 with bits 0, 1 and 2 cleared is 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      return com.ixdalio.rx.network.questionbank.LeaderboardModel(
          user = user,
          score = score!!,
          ranking = ranking!!
      )
    }
    var constructFunctionRef = constructorRef
    if (constructFunctionRef == null) {
      constructFunctionRef =
          LeaderboardModel::class.java.getDeclaredConstructor(UserModel::class.java,
          String::class.java, String::class.java, kotlin.Int::class.java,
          com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructFunctionRef
    }
    // For input holding only score, mask0 is 0xfffffffd. Bits 0 and 2 are still set, so the
    // constructor uses the defaults for user and ranking and ignores the nulls passed for them.
    return constructFunctionRef!!.newInstance(user, score, ranking, mask0, null)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_:
      com.ixdalio.rx.network.questionbank.LeaderboardModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " + "nullable values.")
    }
    writer.beginObject()
    writer.name("rankingUserVo")
    nullableUserModelAdapter.toJson(writer, value_.user)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("ranking")
    stringAdapter.toJson(writer, value_.ranking)
    writer.endObject()
  }
}

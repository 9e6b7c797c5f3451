/*
 * Reads and writes LeaderBoardResp with Moshi, mapping the JSON key "data" to the leaderboard
 * property and "message" and "status" to properties of the same names. fromJson collects keys in
 * any order into locals and records in a bit mask whether the defaulted leaderboard argument was
 * supplied. If it was, the object is built through the plain constructor; if "data" is missing, a
 * reflected defaults constructor cached in constructorRef is used instead. message and status are
 * assigned after construction, and toJson always writes all three keys.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LeaderBoardRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<com.ixdalio.rx.network.questionbank.LeaderBoardResp>() {

  /**
   * Key order matters: selectName returns the index into this list, and fromJson's when branches
   * match that index as 0, 1 and 2.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("data", "message", "status")

  private val listOfLeaderboardModelAdapter:
      com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.ixdalio.rx.network.questionbank.LeaderboardModel>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      LeaderboardModel::class.java), kotlin.collections.emptySet(),
      "leaderboard")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "message")

  private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> =
      moshi.adapter(kotlin.Int::class.java, kotlin.collections.emptySet(), "status")

  /**
   * Cached lazily without locking; threads racing here each look up the same constructor and store
   * an equal reference.
   */
  @Volatile
  private var constructorRef: Constructor<com.ixdalio.rx.network.questionbank.LeaderBoardResp>? = null

  override fun toString(): String =
      kotlin.text.StringBuilder(37).append("GeneratedJsonAdapter(").append("LeaderBoardResp").append(')').toString()

  override fun fromJson(reader: com.squareup.moshi.JsonReader): com.ixdalio.rx.network.questionbank.LeaderBoardResp {
    var leaderboard: kotlin.collections.List<com.ixdalio.rx.network.questionbank.LeaderboardModel>? = null
    var message: kotlin.String? = null
    var status: kotlin.Int? = null
    // Starts with every bit set, and bit 0 is cleared once "data" is read, so input with data
    // leaves 0xfffffffe and input without it leaves -1.
    var mask0: kotlin.Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for data fails here instead of falling back to the default list.
          leaderboard = listOfLeaderboardModelAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("leaderboard", "data", reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> message = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("message", "message", reader)
        2 -> status = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted argument was supplied, so the ordinary constructor is used and no reflection
    // is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      val result: com.ixdalio.rx.network.questionbank.LeaderBoardResp  =
          com.ixdalio.rx.network.questionbank.LeaderBoardResp(leaderboard!!)
      // When the key was absent, the value set by the constructor is kept.
      result.message = message ?: result.message
      result.status = status ?: result.status
      return result
    }
    var constructFunctionRef = constructorRef
    if (constructFunctionRef == null) {
      constructFunctionRef =
          LeaderBoardResp::class.java.getDeclaredConstructor(List::class.java, kotlin.Int::class.java,
          com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructFunctionRef
    }
    val resultObject: com.ixdalio.rx.network.questionbank.LeaderBoardResp =
        constructFunctionRef!!.newInstance(leaderboard, mask0, null)
    resultObject.message = message ?: resultObject.message
    resultObject.status = status ?: resultObject.status
    return resultObject
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_:
      com.ixdalio.rx.network.questionbank.LeaderBoardResp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " + "nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfLeaderboardModelAdapter.toJson(writer, value_.leaderboard)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}

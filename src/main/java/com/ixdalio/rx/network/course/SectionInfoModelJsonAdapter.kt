/*
 * Maps SectionInfoModel to and from a JSON object whose keys differ from the Kotlin property
 * names, for example "video" for videoUrl and "inValidTimeSlot" for notAllowStudyTimes. fromJson
 * reads each known key into a local and records in a bit mask which keys appeared. If all ten
 * appeared, it builds the model through its primary constructor. Otherwise it uses the Kotlin
 * default-argument constructor, found by reflection and cached, so missing keys take the model's
 * own defaults. toJson always writes all ten keys in one fixed order, and child values go through
 * Moshi-supplied adapters for String, Int, List<Int> and List<DateRange>.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionInfoModel>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video",
            "inValidTimeSlot", "suspendTimeList", "screenRecordDuration", "screenRecordTimeList",
            "showProgressBar", "faceVerifyLimitTime", "imageValidTimeList", "takeTimeList", "questionTimeList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "videoUrl")

    private val listOfDateRangeAdapter: JsonAdapter<List<DateRange>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DateRange::class.java),
                    emptySet(), "notAllowStudyTimes")

    /**
     * One instance serves all five List<Int> properties; the name argument only labels the first
     * of them.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                    emptySet(), "suspendTimeList")

    /**
     * Shared by all three Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "recordVideoDuration")

    @Volatile
    private var constructorRef: Constructor<SectionInfoModel>? = null

    /**
     * Capacity 38 is exactly the length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 16 for "SectionInfoModel" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SectionInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionInfoModel {
        var videoUrl: String? = null
        var notAllowStudyTimes: List<DateRange>? = null
        var suspendTimeList: List<Int>? = null
        // The Int locals start at 0 only as placeholders; when their key is absent, the mask bit
        // stays set and the defaults constructor uses the model's default instead of this 0.
        var recordVideoDuration: Int = 0
        var recordVideoPoints: List<Int>? = null
        var showProgressBar: Int = 0
        var faceVerifyLimitTime: Int = 0
        var imageVerifyTimePoints: List<Int>? = null
        var timeList: List<Int>? = null
        var questionTimeList: List<Int>? = null
        // All 32 bits start set, and branch n clears bit n, so after the loop any set bit among
        // the low ten marks a key that never appeared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key matches again, so the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an error naming both the property and
                    // the JSON key, rather than being treated as absent.
                    videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl",
                    "video", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    notAllowStudyTimes = listOfDateRangeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("notAllowStudyTimes", "inValidTimeSlot",
                            reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    suspendTimeList = listOfIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("suspendTimeList", "suspendTimeList",
                                    reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    recordVideoDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recordVideoDuration", "screenRecordDuration", reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    recordVideoPoints = listOfIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("recordVideoPoints", "screenRecordTimeList",
                            reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    showProgressBar = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showProgressBar", "showProgressBar", reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    faceVerifyLimitTime = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("faceVerifyLimitTime", "faceVerifyLimitTime",
                                    reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    imageVerifyTimePoints = listOfIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageVerifyTimePoints", "imageValidTimeList"
                            , reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    timeList = listOfIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeList", "takeTimeList", reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    questionTimeList = listOfIntAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("questionTimeList", "questionTimeList",
                                    reader)
                    mask = mask and (512.inv())
                }
                -1 -> {
                    // An unknown key is consumed together with its value so the loop can move on;
                    // it never touches the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared (-1 - 1023), meaning every key was present, so
        // every list local is non-null and the !! assertions hold.
        if (mask == -1024) {
            return SectionInfoModel(videoUrl!!, notAllowStudyTimes!!, suspendTimeList!!,
                    recordVideoDuration, recordVideoPoints!!, showProgressBar, faceVerifyLimitTime,
                    imageVerifyTimePoints!!, timeList!!, questionTimeList!!)
        } else {
            // The defaults constructor takes the ten values, then the Int mask, then the marker,
            // and Kotlin substitutes defaults for parameters whose mask bit is set. Example: if
            // only "video" is missing, bits 1 to 9 are cleared, mask = -1 - 1022 = -1023, bit 0
            // stays set, and videoUrl gets its default.
            val localConstructor: Constructor<SectionInfoModel> = this.constructorRef ?:
                    SectionInfoModel::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Locals for absent keys are still null or 0 here; their set bits tell the constructor
            // to discard them, and the trailing null fills the marker slot.
            return localConstructor.newInstance(videoUrl, notAllowStudyTimes, suspendTimeList,
                    recordVideoDuration, recordVideoPoints, showProgressBar, faceVerifyLimitTime,
                    imageVerifyTimePoints, timeList, questionTimeList, mask,  null)
        }
    }

    /**
     * Null values are rejected; a caller that needs to write null wraps this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: SectionInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property is written, even one that equals its default, so reading the output
            // back takes the all-present constructor path.
            writer.beginObject()
            writer.name("video")
            stringAdapter.toJson(writer, value_.videoUrl)
            writer.name("inValidTimeSlot")
            listOfDateRangeAdapter.toJson(writer, value_.notAllowStudyTimes)
            writer.name("suspendTimeList")
            listOfIntAdapter.toJson(writer, value_.suspendTimeList)
            writer.name("screenRecordDuration")
            intAdapter.toJson(writer, value_.recordVideoDuration)
            writer.name("screenRecordTimeList")
            listOfIntAdapter.toJson(writer, value_.recordVideoPoints)
            writer.name("showProgressBar")
            intAdapter.toJson(writer, value_.showProgressBar)
            writer.name("faceVerifyLimitTime")
            intAdapter.toJson(writer, value_.faceVerifyLimitTime)
            writer.name("imageValidTimeList")
            listOfIntAdapter.toJson(writer, value_.imageVerifyTimePoints)
            writer.name("takeTimeList")
            listOfIntAdapter.toJson(writer, value_.timeList)
            writer.name("questionTimeList")
            listOfIntAdapter.toJson(writer, value_.questionTimeList)
            writer.endObject()
        }
    }
}

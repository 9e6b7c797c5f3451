/*
 * Each enum pairs its constants with server codes, and each adapter class converts one enum both
 * ways: toJson writes the constant's value, and fromJson scans values() in declaration order for
 * the first equal code. When no code matches, fromJson falls back to the entry whose code is "0".
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/*
 * The question bank's coded values. `value` is the code the server sends and takes (JSON numbers
 * are read as their text too); an unknown code reads as the first entry. Network registers the
 * adapters with its Moshi instance.
 */

enum class QuestionType(val value: String, val description: String) {
    All("0", "全部题型"),
    Single("1", "单选题"),
    Multiple("2", "多选题"),
    Judgment("3", "判断题"),
    Subjective("4", "主观题")
}

enum class PaperStatus(val value: String, val description: String) {
    None("0", ""),
    Unanswered("1", "继续考试"),
    Answered("2", "已完成")
}

/**
 * tag is the short label; All's tag is empty.
 */
enum class PaperType(val value: String, val description: String, val tag: String) {
    All("0", "全部", ""),
    Past("1", "历年真题", "真题"),
    Mock("2", "模拟试题", "模拟")
}

enum class AnswerStatue(val value: String) {
    None("0"), Answered("1"), Unanswered("2"), Right("3"), Wrong("4")
}

/**
 * Odd codes are a type's whole wrong-question list, and the next even code is that type's weekly
 * list, e.g. "3" WrongMultiple and "4" WrongWeekMultiple.
 */
enum class QuestionSource(val value: String) {
    None("0"),
    WrongSingle("1"), WrongWeekSingle("2"),
    WrongMultiple("3"), WrongWeekMultiple("4"),
    WrongJudgement("5"), WrongWeekJudgemnt("6")
}

enum class ExamAnalysisType(val value: String) {
    All("0"), Wrong("1")
}

/**
 * Decoding is lossy: an unknown code such as "9" becomes All, so writing it back sends "0", not
 * "9".
 */
class QuestionTypeAdapter {
    @ToJson fun toJson(type: QuestionType) = type.value
    @FromJson fun fromJson(value: String) = QuestionType.values().firstOrNull { it.value == value } ?: QuestionType.All
}

class PaperStatusAdapter {
    @ToJson fun toJson(status: PaperStatus) = status.value
    @FromJson fun fromJson(value: String) = PaperStatus.values().firstOrNull { it.value == value } ?: PaperStatus.None
}

class PaperTypeAdapter {
    @ToJson fun toJson(type: PaperType) = type.value
    @FromJson fun fromJson(value: String) = PaperType.values().firstOrNull { it.value == value } ?: PaperType.All
}

class AnswerStatusAdapter {
    @ToJson fun toJson(status: AnswerStatue) = status.value
    @FromJson fun fromJson(value: String) = AnswerStatue.values().firstOrNull { it.value == value } ?: AnswerStatue.None
}

class QuestionSourceAdapter {
    @ToJson fun toJson(source: QuestionSource) = source.value
    @FromJson fun fromJson(value: String) = QuestionSource.values().firstOrNull { it.value == value } ?: QuestionSource.None
}

class ExamAnalysisTypeAdapter {
    @ToJson fun toJson(type: ExamAnalysisType) = type.value
    @FromJson fun fromJson(value: String) = ExamAnalysisType.values().firstOrNull { it.value == value } ?: ExamAnalysisType.All
}

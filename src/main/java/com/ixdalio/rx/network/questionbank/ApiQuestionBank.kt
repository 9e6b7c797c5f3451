/*
 * Wraps the question-bank endpoints as Kotlin functions that take a success lambda and a failure
 * lambda. Each function asks the api getter for an Api, starts one Call and routes it through
 * answer. answer picks the part of the response the caller needs, such as the data, a named list
 * or the message, before onSuccess runs. Missing data is mostly replaced by an empty model or
 * list. The chapter, collect and wrong-book flows share one paper endpoint and one answer
 * endpoint, with the path chosen by a kind string, and answers go out as Gson-built JSON.
 * subjectList and userSubject also write to ApiSubjectCache before the caller hears of them.
 */
package com.ixdalio.rx.network.questionbank

import com.google.gson.Gson
import com.ixdalio.rx.network.BaseResp
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.respCallback
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 题库接口. Every call answers on the main thread: onSuccess with the answer's data (or its message
 * where there is no data), onFailure with the server's status and message, the HTTP code and
 * message when there is no body, or -1 and the exception's message when the request failed.
 */
object ApiQuestionBank {

    /**
     * Every path starts with questionbank/ and has no leading slash, so Retrofit resolves it
     * relative to the base URL behind Network.createApi.
     */
    interface Api {
        @GET("questionbank/subject_categories")
        fun subjectCategories(): Call<SubjectCategoryResp>

        @GET("questionbank/subject_list")
        fun subjectList(@Query("categoryId") categoryId: String): Call<DataResp<List<SubjectListModel>>>

        @GET("questionbank/user_subject")
        fun userSubject(): Call<DataResp<UserSubjectModel>>

        @FormUrlEncoded
        @POST("questionbank/save_user_subject")
        fun saveUserSubject(@Field("subjectId") subjectId: String): Call<BaseResp>

        @GET("questionbank/subject_info")
        fun subjectInfo(@Query("subjectId") subjectId: String, @Query("type") type: String): Call<DataResp<SubjectInfoModel>>

        @GET("questionbank/search_list")
        fun searchList(): Call<DataResp<SearchListModel>>

        @POST("questionbank/clear_search_history")
        fun clearSearchHistory(): Call<BaseResp>

        @GET("questionbank/search_result")
        fun searchResult(@Query("word") word: String): Call<DataResp<List<SearchResultModel>>>

        /**
         * Both page and pageSize are sent; the only wrapper here, getPaperList, fills pageSize
         * with Network.PAGE_SIZE.
         */
        @GET("questionbank/paper_list")
        fun paperList(
            @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("classId") classId: String,
            @Query("subjectId") subjectId: String, @Query("type") type: String
        ): Call<DataResp<List<PaperListModel>>>

        @GET("questionbank/check_examination")
        fun checkExamination(@Query("examId") examId: String): Call<BaseResp>

        @GET("questionbank/report")
        fun report(@Query("subjectId") subjectId: String): Call<DataResp<ReportModel>>

        /**
         * Answers with its own LeaderBoardResp rather than DataResp, so the wrapper reads its
         * leaderboard property instead of data.
         */
        @GET("questionbank/leaderboard")
        fun leaderboard(@Query("subjectId") subjectId: String, @Query("type") type: String): Call<LeaderBoardResp>

        @GET("questionbank/exam_history")
        fun examHistory(
            @Query("subjectId") subjectId: String, @Query("type") type: String,
            @Query("page") page: Int, @Query("pageSize") pageSize: Int
        ): Call<DataResp<List<HistoryModel>>>

        @FormUrlEncoded
        @POST("questionbank/delete_exam_history")
        fun deleteExamHistory(@Field("subjectId") subjectId: String): Call<BaseResp>

        @GET("questionbank/wrong_list")
        fun wrongList(@Query("subjectId") subjectId: String): Call<DataResp<WrongListModel>>

        /**
         * Also has a dedicated answer class. FavorListResp defaults favorList to an empty
         * FavorListModel, so the wrapper needs no null fallback.
         */
        @GET("questionbank/favor_list")
        fun favorList(@Query("subjectId") subjectId: String, @Query("type") type: String): Call<FavorListResp>

        @GET("questionbank/paper_report")
        fun paperReport(@Query("subjectId") subjectId: String, @Query("recordId") recordId: String): Call<DataResp<PaperReportModel>>

        @GET("questionbank/feed_back_type")
        fun feedBackType(@Query("subjectId") subjectId: String): Call<DataResp<List<SubjectListModel>>>

        @FormUrlEncoded
        @POST("questionbank/feedback")
        fun feedback(
            @Field("subjectId") subjectId: String, @Field("questionId") questionId: String,
            @Field("typeId") typeId: String, @Field("content") content: String
        ): Call<BaseResp>

        /**
         * Chapter, favourite and wrong-book pages: the questions from startIndex (0-based), at
         * most itemSize of them.
         */
        @GET("questionbank/{kind}_paper_info")
        fun paperInfo(
            @Path("kind") kind: String, @Query("subjectId") subjectId: String,
            @Query("sectionId") sectionId: String, @Query("type") type: String,
            @Query("source") source: String, @Query("analyze") analyze: Boolean,
            @Query("startIndex") startIndex: Int, @Query("itemSize") itemSize: Int
        ): Call<PaperInfoResp>

        /**
         * answers: JSON list of {"id", "answer"}; scores: JSON list of {"id", "score"}.
         */
        @FormUrlEncoded
        @POST("questionbank/{kind}_answer_question")
        fun answerQuestion(
            @Path("kind") kind: String, @Field("subjectId") subjectId: String,
            @Field("sectionId") sectionId: String, @Field("index") index: Int, @Field("type") type: String,
            @Field("source") source: String, @Field("recordId") recordId: String, @Field("answers") answers: String
        ): Call<BaseResp>

        /**
         * type receives the QuestionType value from collectQuestionAdd, so a favourite is filed
         * under its section and type.
         */
        @FormUrlEncoded
        @POST("questionbank/collect_question_add")
        fun collectQuestionAdd(
            @Field("subjectId") subjectId: String, @Field("sectionId") sectionId: String,
            @Field("type") type: String, @Field("questionId") questionId: String
        ): Call<BaseResp>

        @FormUrlEncoded
        @POST("questionbank/collect_question_remove")
        fun collectQuestionRemove(@Field("subjectId") subjectId: String, @Field("questionId") questionId: String): Call<BaseResp>

        /**
         * Exams have their own endpoint but return the same PaperInfoResp as the kind-based
         * paperInfo.
         */
        @GET("questionbank/exam_paper_info")
        fun examPaperInfo(@Query("subjectId") subjectId: String, @Query("examId") examId: String): Call<PaperInfoResp>

        /**
         * scores and answers are both JSON strings that submitPaper builds with Gson.
         */
        @FormUrlEncoded
        @POST("questionbank/submit_paper")
        fun submitPaper(
            @Field("subjectId") subjectId: String, @Field("recordId") recordId: String,
            @Field("scores") scores: String, @Field("answers") answers: String
        ): Call<BaseResp>

        /**
         * event fills the path, so "resume" and "pause" reach questionbank/on_exercise_resume and
         * questionbank/on_exercise_pause.
         */
        @FormUrlEncoded
        @POST("questionbank/on_exercise_{event}")
        fun exercise(@Path("event") event: String, @Field("subjectId") subjectId: String): Call<BaseResp>
    }

    /**
     * This is a getter, not a stored value: each access calls Network.createApi again. Whether
     * that call builds a new proxy is decided inside Network.
     */
    private val api get() = Network.createApi(Api::class.java)

    /**
     * Passes on subjectCategory from SubjectCategoryResp with no empty-list fallback; unlike the
     * other wrappers, its callbacks are named success and error.
     */
    fun subjectCategories(success: (List<CategoryListModel>) -> Unit, error: (Int, String) -> Unit) =
        api.subjectCategories().answer({ it.subjectCategory }, success, error)

    /**
     * The list is also kept in ApiSubjectCache for the subject switcher.
     */
    fun subjectList(
        categoryId: String,
        onSuccess: (List<SubjectListModel>) -> Unit,
        onFailure: (Int, String) -> Unit = IgnoredSubjectListFailure
    ) = api.subjectList(categoryId).answer({ it.data ?: ArrayList() }, {
        // The cache is written first, so ApiSubjectCache already holds the list when onSuccess
        // runs. A missing list reaches both as an empty one. Without an onFailure, errors are
        // silently dropped.
        ApiSubjectCache.subjectList(it)
        onSuccess(it)
    }, onFailure)

    /**
     * An absent subject becomes a default UserSubjectModel, which is cached and then passed on.
     * Failures are ignored unless the caller supplies onFailure.
     */
    fun userSubject(onSuccess: (UserSubjectModel) -> Unit, onFailure: (Int, String) -> Unit = IgnoredUserSubjectFailure) =
        api.userSubject().answer({ it.data ?: UserSubjectModel() }, {
            ApiSubjectCache.userSubject(it)
            onSuccess(it)
        }, onFailure)

    /**
     * onSuccess receives the server's message, not data; the same holds for every wrapper here
     * whose success type is String.
     */
    fun saveUserSubject(subjectId: String, onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit) =
        api.saveUserSubject(subjectId).answer({ it.message }, onSuccess, onFailure)

    /**
     * Absent data becomes a default SubjectInfoModel, so onSuccess gets a model even when the
     * server sent none.
     */
    fun getSubjectInfo(subjectId: String, type: String, onSuccess: (SubjectInfoModel) -> Unit, onFailure: (Int, String) -> Unit) =
        api.subjectInfo(subjectId, type).answer({ it.data ?: SubjectInfoModel() }, onSuccess, onFailure)

    fun searchList(onSuccess: (SearchListModel) -> Unit, onFailure: (Int, String) -> Unit) =
        api.searchList().answer({ it.data ?: SearchListModel() }, onSuccess, onFailure)

    fun clearSearchHistory(onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit) =
        api.clearSearchHistory().answer({ it.message }, onSuccess, onFailure)

    /**
     * word is sent as a query parameter, which Retrofit URL-encodes; missing data gives an empty
     * result list.
     */
    fun getSearchResult(word: String, onSuccess: (List<SearchResultModel>) -> Unit, onFailure: (Int, String) -> Unit) =
        api.searchResult(word).answer({ it.data ?: ArrayList() }, onSuccess, onFailure)

    /**
     * Papers, Network.PAGE_SIZE a page (page from 1); a blank classId, subjectId or type (PaperType
     * value) does not narrow the list.
     */
    fun getPaperList(
        page: Int, classId: String, onSuccess: (List<PaperListModel>) -> Unit, onFailure: (Int, String) -> Unit,
        subjectId: String = "", type: String = ""
    ) = api.paperList(page, Network.PAGE_SIZE, classId, subjectId, type).answer({ it.data ?: ArrayList() }, onSuccess, onFailure)

    /**
     * Whether the exam may be taken now; onFailure carries the server's reason.
     */
    fun checkExamination(examId: String, onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit) =
        api.checkExamination(examId).answer({ it.message }, onSuccess, onFailure)

    /**
     * Absent data yields a default ReportModel rather than null.
     */
    fun getReport(subjectId: String, onSuccess: (ReportModel) -> Unit, onFailure: (Int, String) -> Unit) =
        api.report(subjectId).answer({ it.data ?: ReportModel() }, onSuccess, onFailure)

    /**
     * The ranking, the user's own entry last.
     */
    fun getLeaderboard(subjectId: String, type: String, onSuccess: (List<LeaderboardModel>) -> Unit, onFailure: (Int, String) -> Unit) =
        api.leaderboard(subjectId, type).answer({ it.leaderboard }, onSuccess, onFailure)

    /**
     * page and type are sent as given, with the page size fixed to Network.PAGE_SIZE.
     */
    fun getExamHistory(subjectId: String, type: String, page: Int, onSuccess: (List<HistoryModel>) -> Unit, onFailure: (Int, String) -> Unit) =
        api.examHistory(subjectId, type, page, Network.PAGE_SIZE).answer({ it.data ?: ArrayList() }, onSuccess, onFailure)

    /**
     * Clears the subject's exam history in one call; only the message comes back.
     */
    fun deleteExamHistory(subjectId: String, onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit) =
        api.deleteExamHistory(subjectId).answer({ it.message }, onSuccess, onFailure)

    fun getWrongList(subjectId: String, onSuccess: (WrongListModel) -> Unit, onFailure: (Int, String) -> Unit) =
        api.wrongList(subjectId).answer({ it.data ?: WrongListModel() }, onSuccess, onFailure)

    /**
     * favorList is read directly, because FavorListResp already falls back to an empty
     * FavorListModel.
     */
    fun getFavorList(subjectId: String, type: String, onSuccess: (FavorListModel) -> Unit, onFailure: (Int, String) -> Unit) =
        api.favorList(subjectId, type).answer({ it.favorList }, onSuccess, onFailure)

    fun getPaperReport(subjectId: String, recordId: String, onSuccess: (PaperReportModel) -> Unit, onFailure: (Int, String) -> Unit) =
        api.paperReport(subjectId, recordId).answer({ it.data ?: PaperReportModel() }, onSuccess, onFailure)

    /**
     * The feedback types arrive as SubjectListModel entries, the same class that subjectList
     * returns.
     */
    fun getFeedBackType(subjectId: String, onSuccess: (List<SubjectListModel>) -> Unit, onFailure: (Int, String) -> Unit) =
        api.feedBackType(subjectId).answer({ it.data ?: ArrayList() }, onSuccess, onFailure)

    fun feedback(
        subjectId: String, questionId: String, typeId: String, content: String,
        onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit
    ) = api.feedback(subjectId, questionId, typeId, content).answer({ it.message }, onSuccess, onFailure)

    /**
     * Chapter pages use kind chapter with no source and no analysis. With the defaults, a call
     * asks for questions 0 to PAGE_SIZE−1; startIndex 20 asks for the questions from 20 onwards.
     * When the defaults are skipped, onSuccess and onFailure must be passed by name.
     */
    fun chapterPaperInfo(
        subjectId: String, sectionId: String, type: QuestionType,
        startIndex: Int = 0, itemSize: Int = Network.PAGE_SIZE,
        onSuccess: (PaperInfoModel) -> Unit, onFailure: (Int, String) -> Unit
    ) = paperInfo("chapter", subjectId, sectionId, type, QuestionSource.None, false, startIndex, itemSize, onSuccess, onFailure)

    /**
     * index is where the user stopped (the first unanswered question), kept to resume there.
     */
    fun chapterAnswerQuestion(
        subjectId: String, sectionId: String, index: Int, type: QuestionType, answers: List<QuestionModel>,
        onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit
    ) = api.answerQuestion("chapter", subjectId, sectionId, index, type.value, "", "", answersJson(answers))
        .answer({ it.message }, onSuccess, onFailure)

    /**
     * Same request as chapterPaperInfo but with kind collect, so the favourites of one section and
     * type are paged.
     */
    fun collectPaperInfo(
        subjectId: String, sectionId: String, type: QuestionType,
        startIndex: Int = 0, itemSize: Int = Network.PAGE_SIZE,
        onSuccess: (PaperInfoModel) -> Unit, onFailure: (Int, String) -> Unit
    ) = paperInfo("collect", subjectId, sectionId, type, QuestionSource.None, false, startIndex, itemSize, onSuccess, onFailure)

    /**
     * Adds a question to favourites under its section and type; collectQuestionRemove needs only
     * the subject and the question id.
     */
    fun collectQuestionAdd(
        subjectId: String, sectionId: String, type: QuestionType, questionId: String,
        onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit
    ) = api.collectQuestionAdd(subjectId, sectionId, type.value, questionId).answer({ it.message }, onSuccess, onFailure)

    /**
     * Removal goes by question id within the subject, without section or type.
     */
    fun collectQuestionRemove(subjectId: String, questionId: String, onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit) =
        api.collectQuestionRemove(subjectId, questionId).answer({ it.message }, onSuccess, onFailure)

    /**
     * Opens the paper: the unfinished record of it with its saved answers, or a new record.
     */
    fun examPaperInfo(
        subjectId: String, examId: String,
        succeedCallback: (PaperInfoModel) -> Unit, failedCallback: (Int, String) -> Unit
    ) = api.examPaperInfo(subjectId, examId).answer({ it.paperInfo ?: PaperInfoModel() }, succeedCallback, failedCallback)

    /**
     * Saves exam answers against a record using kind exam, with an empty sectionId, type and
     * source and an index of 0; recordId is the only value that ties the answers to a paper.
     */
    fun examAnswerQuestion(
        subjectId: String, recordId: String, userAnswerQuestionModelList: List<QuestionModel>,
        succeedCallback: (String) -> Unit, failedCallback: (Int, String) -> Unit
    ) = api.answerQuestion("exam", subjectId, "", 0, "", "", recordId, answersJson(userAnswerQuestionModelList))
        .answer({ it.message }, succeedCallback, failedCallback)

    /**
     * Hands in the record: the answers, and the user's own scores of subjective questions.
     */
    fun submitPaper(
        subjectId: String, recordId: String,
        userScoreQuestionModelList: List<QuestionModel>, userAnswerQuestionModelList: List<QuestionModel>,
        succeedCallback: (String) -> Unit, failedCallback: (Int, String) -> Unit = IgnoredSubmitPaperFailure
    ) = api.submitPaper(
        subjectId, recordId,
        Gson().toJson(userScoreQuestionModelList.map { mapOf("id" to it.questionId, "score" to it.questionScore.userScore) }),
        answersJson(userAnswerQuestionModelList)
    ).answer({ it.message }, succeedCallback, failedCallback)

    /**
     * The wrong-book questions of a source; with analyze they keep the user's wrong answers.
     */
    fun wrongPaperInfo(
        subjectId: String, source: QuestionSource, analyze: Boolean,
        startIndex: Int = 0, itemSize: Int = Network.PAGE_SIZE,
        onSuccess: (PaperInfoModel) -> Unit, onFailure: (Int, String) -> Unit = IgnoredWrongPaperInfoFailure
    ) = paperInfo("wrong", subjectId, "", QuestionType.All, source, analyze, startIndex, itemSize, onSuccess, onFailure)

    /**
     * Right answers take their questions out of the wrong book.
     */
    fun wrongAnswerQuestion(
        subjectId: String, source: QuestionSource, answers: List<QuestionModel>,
        onSuccess: (String) -> Unit, onFailure: (Int, String) -> Unit = IgnoredWrongAnswerQuestionFailure
    ) = api.answerQuestion("wrong", subjectId, "", 0, "", source.value, "", answersJson(answers))
        .answer({ it.message }, onSuccess, onFailure)

    /**
     * Exercise time is counted from resume to pause; the answers are ignored.
     */
    fun onExerciseResume(subjectId: String) = api.exercise("resume", subjectId).answer({ it }, {}, { _, _ -> })

    /**
     * Both exercise calls pass an identity mapper and no-op callbacks, so neither success nor
     * failure reaches the caller.
     */
    fun onExercisePause(subjectId: String) = api.exercise("pause", subjectId).answer({ it }, {}, { _, _ -> })

    /**
     * Common path for the chapter, collect and wrong-book flows. kind fills the path, so "chapter"
     * requests questionbank/chapter_paper_info. Enums are sent by their value, and a missing
     * paperInfo becomes an empty PaperInfoModel.
     */
    private fun paperInfo(
        kind: String, subjectId: String, sectionId: String, type: QuestionType, source: QuestionSource,
        analyze: Boolean, startIndex: Int, itemSize: Int,
        onSuccess: (PaperInfoModel) -> Unit, onFailure: (Int, String) -> Unit
    ) = api.paperInfo(kind, subjectId, sectionId, type.value, source.value, analyze, startIndex, itemSize)
        .answer({ it.paperInfo ?: PaperInfoModel() }, onSuccess, onFailure)

    /**
     * Maps each question to id and userAnswerWrapper.showAnswer and serialises the list with Gson,
     * so two questions give a two-element JSON array and an empty list gives [].
     */
    private fun answersJson(list: List<QuestionModel>) =
        Gson().toJson(list.map { mapOf("id" to it.questionId, "answer" to it.userAnswerWrapper.showAnswer) })

    /**
     * Bridges a Retrofit Call to the lambda style. respCallback gets a success handler that
     * applies data to the response first, so each wrapper decides what onSuccess sees; onFailure
     * is handed over untouched.
     */
    private fun <R : BaseResp, T> Call<R>.answer(data: (R) -> T, onSuccess: (T) -> Unit, onFailure: (Int, String) -> Unit) =
        enqueue(respCallback({ onSuccess(data(it)) }, onFailure))
}

/**
 * 默认的错误回调，忽略错误码和错误信息
 */
internal object IgnoredSubjectListFailure : (Int, String) -> Unit {

    /**
     * Does nothing, so any error code and message are dropped.
     */
    override fun invoke(code: Int, errorMessage: String) {
    }
}

/**
 * 默认的错误回调，忽略错误码和错误信息
 */
internal object IgnoredUserSubjectFailure : (Int, String) -> Unit {

    /**
     * Does nothing, so any error code and message are dropped.
     */
    override fun invoke(code: Int, errorMessage: String) {
    }
}

/**
 * 默认的错误回调，忽略错误码和错误信息
 */
internal object IgnoredSubmitPaperFailure : (Int, String) -> Unit {

    /**
     * Does nothing, so any error code and message are dropped.
     */
    override fun invoke(code: Int, errorMessage: String) {
    }
}

/**
 * 默认的错误回调，忽略错误码和错误信息
 */
internal object IgnoredWrongPaperInfoFailure : (Int, String) -> Unit {

    /**
     * Does nothing, so any error code and message are dropped.
     */
    override fun invoke(code: Int, errorMessage: String) {
    }
}

/**
 * 默认的错误回调，忽略错误码和错误信息
 */
internal object IgnoredWrongAnswerQuestionFailure : (Int, String) -> Unit {

    /**
     * Does nothing, so any error code and message are dropped.
     */
    override fun invoke(code: Int, errorMessage: String) {
    }
}

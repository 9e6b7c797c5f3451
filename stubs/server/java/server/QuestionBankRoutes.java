// Part of the app's server replacement: the question bank of ApiQuestionBank (paths under
// /questionbank/), answered from the "question_bank" key of the data. Each learner's state (chosen
// subject, answers, wrong book, favourites, exam records, searches, study time) is kept in that
// key too, under "learners" by the user_id that every request carries.
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.AppServer.page;
import static server.UserRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers the question-bank routes from one shared JSON object. The wrapper in add stores the
 * request's user_id in the user field before each handler runs, so handlers must run one at a
 * time, and mine() creates that learner's entry under learners on first use. Keys listed in OWN
 * resolve to the learner's entry, and all other keys resolve to the shared bank. Chapter,
 * wrong-book and exam answers pass through attempt, which logs scored answers and keeps one
 * wrong-book entry per question. Reports and per-question statistics read those logs, with
 * everyone() gathering them across learners.
 */
class QuestionBankRoutes {
    private static final long WEEK = 7L * 24 * 3600 * 1000;
    /** PaperType.All: every paper. */
    private static final String PAPER_TYPE_ALL = "0";
    private static final List<String> TYPES = Arrays.asList("1", "2", "3", "4");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The keys of a learner's own state. */
    private static final List<String> OWN = Arrays.asList("user_subject", "chapter_answers", "last_index", "attempts",
            "wrong", "favors", "records", "search_history", "resumed", "study_seconds");

    private final JsonObject data;
    private final JsonObject qb;
    /** The user_id of the request being answered (requests are answered one at a time). */
    private String user = "";

    private QuestionBankRoutes(JsonObject data) {
        if (!data.has("question_bank")) data.add("question_bank", new JsonObject());
        this.data = data;
        this.qb = data.getAsJsonObject("question_bank");
    }

    /** Adds a route to the server. */
    private interface Router {
        void route(String path, AppServer.Handler handler);
    }

    static void add(AppServer app) {
        QuestionBankRoutes r = new QuestionBankRoutes(app.data);
        String p = "/questionbank/";
        // Each route first takes the learner from the request.
        Router server = (path, handler) -> app.route(path, q -> {
            r.user = q.param("user_id");
            return handler.handle(q);
        });
        server.route(p + "subject_categories", q -> data(r.list("categories")));
        server.route(p + "subject_list", q -> data(r.filter("subjects", s -> text(s, "categoryId").equals(q.param("categoryId")))));
        server.route(p + "user_subject", q -> data(r.userSubject()));
        server.route(p + "save_user_subject", r::saveUserSubject);
        server.route(p + "subject_info", r::subjectInfo);
        server.route(p + "search_list", q -> {
            JsonObject d = new JsonObject();
            d.add("hotList", r.list("hot_words"));
            d.add("historyList", r.list("search_history"));
            return data(d);
        });
        server.route(p + "clear_search_history", q -> {
            r.mine().add("search_history", new JsonArray());
            return message("成功");
        });
        server.route(p + "search_result", r::searchResult);
        server.route(p + "paper_list", r::paperList);
        server.route(p + "check_examination", r::checkExamination);
        server.route(p + "report", q -> data(r.report(q.param("subjectId"), 0)));
        server.route(p + "leaderboard", r::leaderboard);
        server.route(p + "exam_history", r::examHistory);
        server.route(p + "delete_exam_history", q -> {
            r.list("records").asList().removeIf(e -> text(e.getAsJsonObject(), "subjectId").equals(q.param("subjectId")));
            return message("已清空考试记录");
        });
        server.route(p + "wrong_list", r::wrongList);
        server.route(p + "favor_list", r::favorList);
        server.route(p + "paper_report", r::paperReport);
        server.route(p + "feed_back_type", q -> data(r.list("feedback_types")));
        server.route(p + "feedback", q -> {
            JsonObject f = new JsonObject();
            for (String key : Arrays.asList("subjectId", "questionId", "typeId", "content")) f.addProperty(key, q.param(key));
            r.list("feedback").add(f);
            return message("感谢您的反馈");
        });
        server.route(p + "chapter_paper_info", r::chapterPaperInfo);
        server.route(p + "collect_paper_info", r::collectPaperInfo);
        server.route(p + "wrong_paper_info", r::wrongPaperInfo);
        server.route(p + "chapter_answer_question", r::chapterAnswer);
        server.route(p + "wrong_answer_question", r::wrongAnswer);
        server.route(p + "exam_answer_question", q -> r.examAnswer(q, false));
        server.route(p + "submit_paper", q -> r.examAnswer(q, true));
        server.route(p + "collect_question_add", r::collectAdd);
        server.route(p + "collect_question_remove", q -> {
            r.list("favors").asList().removeIf(e -> text(e.getAsJsonObject(), "questionId").equals(q.param("questionId")));
            return message("已取消收藏");
        });
        server.route(p + "exam_paper_info", r::examPaperInfo);
        server.route(p + "on_exercise_resume", q -> {
            r.obj("resumed").addProperty(q.param("subjectId"), System.currentTimeMillis());
            return ok();
        });
        server.route(p + "on_exercise_pause", q -> {
            String subject = q.param("subjectId");
            if (!r.obj("resumed").has(subject)) return error(1, "练习未开始");
            long seconds = (System.currentTimeMillis() - r.obj("resumed").remove(subject).getAsLong()) / 1000;
            r.obj("study_seconds").addProperty(subject, r.num(r.obj("study_seconds"), subject) + seconds);
            return ok();
        });
    }

    // ---- helpers

    private static JsonObject data(JsonElement d) {
        JsonObject body = ok();
        body.add("data", d);
        return body;
    }

    private static JsonObject message(String text) {
        JsonObject body = ok();
        body.addProperty("message", text);
        return body;
    }

    /** The state of the request's learner. */
    JsonObject mine() {
        if (!qb.has("learners")) qb.add("learners", new JsonObject());
        JsonObject learners = qb.getAsJsonObject("learners");
        if (!learners.has(user)) learners.add(user, new JsonObject());
        return learners.getAsJsonObject(user);
    }

    /** A learner's own list (OWN) or a list of the question bank. */
    JsonArray list(String key) {
        return UserRoutes.data(OWN.contains(key) ? mine() : qb, key);
    }

    /** The items under key of every learner that keep holds. */
    JsonArray everyone(String key, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        if (qb.has("learners")) qb.getAsJsonObject("learners").entrySet().forEach(l -> UserRoutes.data(l.getValue().getAsJsonObject(), key)
                .forEach(e -> { if (keep.test(e.getAsJsonObject())) out.add(e); }));
        return out;
    }

    JsonObject obj(String key) {
        JsonObject o = OWN.contains(key) ? mine() : qb;
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    double num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    JsonArray filter(String key, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(key)) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    JsonObject find(String key, String idKey, String id) {
        JsonArray found = filter(key, o -> text(o, idKey).equals(id));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    JsonObject question(String id) {
        return find("questions", "id", id);
    }

    /** A question's answer in one form: no spaces or commas, choices in order ("A,C" and "CA" match). */
    private static String normal(String answer) {
        char[] c = answer.replaceAll("[\\s,]", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Subjective questions are never right or wrong by themselves. */
    static Boolean right(JsonObject question, String answer) {
        if (text(question, "type").equals("4")) return null;
        return normal(answer).equals(normal(text(question, "answer")));
    }

    /** Keeps one attempt (for statistics and reports); wrong answers go into the wrong book. */
    void attempt(JsonObject question, String answer) {
        Boolean right = right(question, answer);
        if (answer.isEmpty() || right == null) return;
        JsonObject a = new JsonObject();
        a.addProperty("questionId", text(question, "id"));
        a.addProperty("subjectId", text(question, "subjectId"));
        a.addProperty("answer", answer);
        a.addProperty("right", right);
        a.addProperty("time", System.currentTimeMillis());
        list("attempts").add(a);
        if (!right) {
            list("wrong").asList().removeIf(e -> text(e.getAsJsonObject(), "questionId").equals(text(question, "id")));
            JsonObject w = a.deepCopy();
            w.remove("right");
            list("wrong").add(w);
        }
    }

    /** The answers a request carries: a JSON list of {"id", "answer"} (or {"id", "score"}). */
    static Map<String, JsonElement> answers(String json, String value) {
        Map<String, JsonElement> out = new HashMap<>();
        if (json.isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            out.put(text(e.getAsJsonObject(), "id"), e.getAsJsonObject().get(value));
        }
        return out;
    }

    /** A question as QuestionModel reads it, with the learner's answer and its status. */
    JsonObject questionModel(JsonObject q, String userAnswer, boolean mark) {
        JsonObject m = new JsonObject();
        String id = text(q, "id");
        m.addProperty("id", id);
        m.addProperty("chapterId", text(q, "chapterId"));
        m.addProperty("content", text(q, "content"));
        m.add("images", q.has("images") ? q.get("images").deepCopy() : new JsonArray());
        m.addProperty("type", text(q, "type"));
        m.addProperty("userAnswer", userAnswer);
        m.addProperty("isFavor", !filter("favors", f -> text(f, "questionId").equals(id)).isEmpty());
        m.addProperty("score", q.get("score").getAsDouble());
        JsonArray choices = new JsonArray();
        q.getAsJsonArray("choices").forEach(c -> choices.add(c.deepCopy()));
        m.add("choices", choices);
        m.addProperty("answer", text(q, "answer"));
        Boolean right = right(q, userAnswer);
        m.addProperty("status", userAnswer.isEmpty() ? "0" : !mark || right == null ? "1" : right ? "3" : "4");
        JsonObject analyze = new JsonObject();
        analyze.addProperty("content", text(q, "analyze"));
        if (q.has("analyzeImages")) analyze.add("images", q.get("analyzeImages").deepCopy());
        m.add("analyze", analyze);
        // The learner's own attempts, and (count, rate, most chosen wrong answer) everyone's.
        JsonArray tries = filter("attempts", a -> text(a, "questionId").equals(id));
        int rights = filter("attempts", a -> text(a, "questionId").equals(id) && a.get("right").getAsBoolean()).size();
        JsonArray all = everyone("attempts", a -> text(a, "questionId").equals(id));
        int allRights = (int) all.asList().stream().filter(a -> a.getAsJsonObject().get("right").getAsBoolean()).count();
        Map<String, Integer> wrongAnswers = new HashMap<>();
        for (JsonElement a : all) {
            if (!a.getAsJsonObject().get("right").getAsBoolean()) wrongAnswers.merge(text(a.getAsJsonObject(), "answer"), 1, Integer::sum);
        }
        JsonObject statistic = new JsonObject();
        statistic.addProperty("answerCount", tries.size());
        statistic.addProperty("rightCount", rights);
        statistic.addProperty("wrongCount", tries.size() - rights);
        statistic.addProperty("count", all.size());
        statistic.addProperty("rightRate", percent(allRights, all.size()));
        statistic.addProperty("fallibility", wrongAnswers.entrySet().stream()
                .max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(""));
        m.add("statistic", statistic);
        return m;
    }

    static String percent(double part, double whole) {
        return (whole == 0 ? 0 : Math.round(part * 100 / whole)) + "%";
    }

    /** PaperInfoModel of one page of questions, answered as userAnswer says. */
    JsonObject paperInfo(List<JsonObject> questions, Map<String, String> userAnswer, boolean mark, AppServer.Request q, int last) {
        int start = Math.max(q.intParam("startIndex", 0), 0);
        int size = q.intParam("itemSize", 10);
        JsonArray list = new JsonArray();
        for (int i = start; i < questions.size() && i < start + size; i++) {
            JsonObject question = questions.get(i);
            list.add(questionModel(question, userAnswer.getOrDefault(text(question, "id"), ""), mark));
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalSize", questions.size());
        info.addProperty("pageOffset", start);
        if (last >= 0 && last < questions.size()) {
            info.addProperty("lastQuestionId", text(questions.get(last), "id"));
            info.addProperty("lastQuestionNo", String.valueOf(last + 1));
        }
        info.add("list", list);
        return info;
    }

    /** The questions of a subject in a section (or its sub-sections; blank: all), of a type ("0": all). */
    List<JsonObject> questions(String subjectId, String sectionId, String type) {
        List<String> sections = new ArrayList<>();
        sections.add(sectionId);
        JsonObject chapter = find("chapters", "id", sectionId);
        if (chapter != null) chapter.getAsJsonArray("list").forEach(s -> sections.add(text(s.getAsJsonObject(), "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : filter("questions", o -> text(o, "subjectId").equals(subjectId)
                && (sectionId.isEmpty() || sections.contains(text(o, "chapterId")))
                && (type.isEmpty() || type.equals("0") || type.equals(text(o, "type"))))) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    Map<String, String> strings(JsonObject o) {
        Map<String, String> out = new HashMap<>();
        o.entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsString()));
        return out;
    }

    // ---- subjects

    private JsonObject userSubject() {
        JsonObject model = new JsonObject();
        JsonObject subject = find("subjects", "id", text(mine(), "user_subject"));
        if (subject == null) return model;
        model.addProperty("id", text(subject, "id"));
        model.addProperty("name", text(subject, "name"));
        model.addProperty("categoryId", text(subject, "categoryId"));
        model.add("brotherList", filter("subjects", s -> text(s, "categoryId").equals(text(subject, "categoryId"))));
        return model;
    }

    private Object saveUserSubject(AppServer.Request q) {
        if (find("subjects", "id", q.param("subjectId")) == null) return error(1, "科目不存在");
        mine().addProperty("user_subject", q.param("subjectId"));
        return message("保存成功");
    }

    /** A section with its progress: answered/total of its questions of the type. */
    private JsonObject section(String subjectId, JsonObject s, String type) {
        List<JsonObject> questions = questions(subjectId, text(s, "id"), type);
        Map<String, String> answered = strings(obj("chapter_answers"));
        long done = questions.stream().filter(o -> answered.containsKey(text(o, "id"))).count();
        JsonObject m = new JsonObject();
        m.addProperty("id", text(s, "id"));
        m.addProperty("name", text(s, "name"));
        m.addProperty("numberInfo", done + "/" + questions.size());
        m.addProperty("isEmphasis", s.has("isEmphasis") && s.get("isEmphasis").getAsBoolean());
        m.addProperty("status", done == 0 ? "0" : done < questions.size() ? "1" : "2");
        m.addProperty("total", questions.size());
        return m;
    }

    private Object subjectInfo(AppServer.Request q) {
        String subjectId = q.param("subjectId");
        if (find("subjects", "id", subjectId) == null) return error(1, "科目不存在");
        JsonArray types = new JsonArray();
        for (String t : TYPES) if (!questions(subjectId, "", t).isEmpty()) types.add(t);
        JsonArray chapters = new JsonArray();
        for (JsonElement e : filter("chapters", c -> text(c, "subjectId").equals(subjectId))) {
            JsonObject chapter = section(subjectId, e.getAsJsonObject(), q.param("type"));
            if (chapter.get("total").getAsInt() == 0) continue;
            JsonArray sections = new JsonArray();
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject section = section(subjectId, s.getAsJsonObject(), q.param("type"));
                if (section.get("total").getAsInt() > 0) sections.add(section);
            }
            chapter.add("list", sections);
            chapter.remove("total");
            sections.forEach(s -> s.getAsJsonObject().remove("total"));
            chapters.add(chapter);
        }
        JsonObject info = new JsonObject();
        info.add("typeList", types);
        info.add("list", chapters);
        return data(info);
    }

    /** Remembers the word (newest first) and answers the categories with subjects whose name holds it. */
    private Object searchResult(AppServer.Request q) {
        String word = q.param("word").trim();
        if (word.isEmpty()) return error(1, "请输入搜索内容");
        list("search_history").asList().removeIf(e -> e.getAsString().equals(word));
        list("search_history").asList().add(0, new com.google.gson.JsonPrimitive(word));
        JsonArray out = new JsonArray();
        for (JsonElement c : list("categories")) {
            JsonObject category = c.getAsJsonObject();
            JsonArray subjects = filter("subjects", s -> text(s, "categoryId").equals(text(category, "id"))
                    && text(s, "name").toLowerCase().contains(word.toLowerCase()));
            if (subjects.isEmpty()) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", text(category, "id"));
            m.addProperty("name", text(category, "name"));
            m.add("list", subjects);
            out.add(m);
        }
        return data(out);
    }

    // ---- papers and exams

    private JsonArray records(String examId) {
        return filter("records", r -> text(r, "examId").equals(examId));
    }

    private Object paperList(AppServer.Request q) {
        String classId = q.param("classId");
        String subjectId = q.param("subjectId");
        String type = q.param("type").equals(PAPER_TYPE_ALL) ? "" : q.param("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : filter("papers", p -> (classId.isEmpty() || classId.equals(text(p, "classId")))
                && (subjectId.isEmpty() || subjectId.equals(text(p, "subjectId"))) && (type.isEmpty() || type.equals(text(p, "type"))))) {
            JsonObject paper = e.getAsJsonObject();
            JsonArray records = records(text(paper, "examId"));
            JsonObject m = new JsonObject();
            m.addProperty("examId", text(paper, "examId"));
            m.addProperty("examName", text(paper, "examName"));
            m.addProperty("totalQuestionNumbers", String.valueOf(paper.getAsJsonArray("questions").size()));
            m.addProperty("examDuration", text(paper, "examDuration"));
            JsonObject last = records.isEmpty() ? null : records.get(records.size() - 1).getAsJsonObject();
            m.addProperty("userExamStatus", last == null ? "0" : text(last, "status"));
            m.addProperty("lastExamRecordId", last == null ? "" : text(last, "id"));
            JsonArray done = new JsonArray();
            for (JsonElement r : records) {
                JsonObject record = r.getAsJsonObject();
                if (!text(record, "status").equals("2")) continue;
                JsonObject d = new JsonObject();
                d.addProperty("id", text(record, "id"));
                d.addProperty("examPaperId", text(paper, "examId"));
                d.addProperty("examBeginTime", text(record, "begin"));
                d.addProperty("examEndTime", text(record, "end"));
                d.addProperty("score", record.get("score").getAsDouble());
                d.addProperty("rightNumbers", record.get("rightNumbers").getAsInt());
                d.addProperty("wrongNumber", record.get("wrongNumber").getAsInt());
                d.addProperty("totalQuestionNumbers", paper.getAsJsonArray("questions").size());
                d.addProperty("isPassed", record.get("score").getAsDouble() >= 0.6 * totalScore(paper) ? 1 : 0);
                done.add(d);
            }
            m.add("examRecords", done);
            out.add(m);
        }
        return data(page(out, q.intParam("page", 1), q.intParam("pageSize", 10)));
    }

    /** An exam may be taken if the paper exists and its attempts (if limited) are not used up. */
    private Object checkExamination(AppServer.Request q) {
        JsonObject paper = find("papers", "examId", q.param("examId"));
        if (paper == null) return error(1, "试卷不存在");
        long finished = records(text(paper, "examId")).asList().stream()
                .filter(r -> text(r.getAsJsonObject(), "status").equals("2")).count();
        if (paper.has("maxAttempts") && finished >= paper.get("maxAttempts").getAsInt()) return error(2, "考试次数已用完");
        return message("可以考试");
    }

    private double totalScore(JsonObject paper) {
        double total = 0;
        for (JsonElement id : paper.getAsJsonArray("questions")) total += question(id.getAsString()).get("score").getAsDouble();
        return total;
    }

    private List<JsonObject> paperQuestions(JsonObject paper) {
        List<JsonObject> out = new ArrayList<>();
        paper.getAsJsonArray("questions").forEach(id -> out.add(question(id.getAsString())));
        return out;
    }

    /** The unfinished record of the paper with its saved answers, or a new record. */
    private Object examPaperInfo(AppServer.Request q) {
        JsonObject paper = find("papers", "examId", q.param("examId"));
        if (paper == null) return error(1, "试卷不存在");
        JsonObject record = null;
        for (JsonElement r : records(text(paper, "examId"))) {
            if (text(r.getAsJsonObject(), "status").equals("1")) record = r.getAsJsonObject();
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", "r" + (list("records").size() + 1) + "-" + System.currentTimeMillis() % 100000);
            record.addProperty("examId", text(paper, "examId"));
            record.addProperty("subjectId", text(paper, "subjectId"));
            record.addProperty("status", "1");
            record.addProperty("begin", LocalDateTime.now().format(TIME));
            record.addProperty("beginMillis", System.currentTimeMillis());
            record.add("answers", new JsonObject());
            list("records").add(record);
        }
        q.params.put("itemSize", String.valueOf(Integer.MAX_VALUE));
        q.params.put("startIndex", "0");
        JsonObject info = paperInfo(paperQuestions(paper), strings(record.getAsJsonObject("answers")), false, q, -1);
        int duration = Integer.parseInt(text(paper, "examDuration"));
        long used = (System.currentTimeMillis() - record.get("beginMillis").getAsLong()) / 1000;
        info.addProperty("recordId", text(record, "id"));
        info.addProperty("duration", duration);
        info.addProperty("remainingTime", Math.max(0, duration * 60 - used));
        return data(info);
    }

    /** Saves an unfinished record's answers; on submit also scores it and finishes it. */
    private Object examAnswer(AppServer.Request q, boolean submit) {
        JsonObject record = find("records", "id", q.param("recordId"));
        if (record == null) return error(1, "考试记录不存在");
        if (text(record, "status").equals("2")) return error(2, "试卷已提交");
        answers(q.param("answers"), "answer").forEach((id, a) -> record.getAsJsonObject("answers").add(id, a));
        if (!submit) return message("保存成功");
        Map<String, JsonElement> scores = answers(q.param("scores"), "score");
        // The app hands in twice when subjective questions need the user's own score: first the
        // answers alone, then (after scoring) the scores. The first hand-in keeps the record open.
        for (JsonObject question : paperQuestions(find("papers", "examId", text(record, "examId")))) {
            if (right(question, "") == null && !scores.containsKey(text(question, "id"))) return message("交卷成功，请评分");
        }
        JsonObject userScores = new JsonObject();
        double score = 0;
        int rights = 0, wrongs = 0;
        Map<String, String> answers = strings(record.getAsJsonObject("answers"));
        for (JsonObject question : paperQuestions(find("papers", "examId", text(record, "examId")))) {
            String id = text(question, "id");
            double full = question.get("score").getAsDouble();
            Boolean right = right(question, answers.getOrDefault(id, ""));
            double got = right == null ? Math.min(full, Math.max(0, scores.containsKey(id) ? scores.get(id).getAsDouble() : 0))
                    : right ? full : 0;
            userScores.addProperty(id, got);
            score += got;
            if (Boolean.TRUE.equals(right)) rights++;
            if (Boolean.FALSE.equals(right)) wrongs++;
            attempt(question, answers.getOrDefault(id, ""));
        }
        record.add("scores", userScores);
        record.addProperty("score", score);
        record.addProperty("rightNumbers", rights);
        record.addProperty("wrongNumber", wrongs);
        record.addProperty("status", "2");
        record.addProperty("end", LocalDateTime.now().format(TIME));
        record.addProperty("seconds", (System.currentTimeMillis() - record.get("beginMillis").getAsLong()) / 1000);
        return message("交卷成功");
    }

    private Object examHistory(AppServer.Request q) {
        String type = q.param("type");
        JsonArray out = new JsonArray();
        JsonArray records = filter("records", r -> text(r, "subjectId").equals(q.param("subjectId")));
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            JsonObject paper = find("papers", "examId", text(record, "examId"));
            if (!type.isEmpty() && !type.equals("0") && !type.equals(text(paper, "type"))) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", text(record, "id"));
            m.addProperty("examinationId", text(paper, "examId"));
            m.addProperty("name", text(paper, "examName"));
            m.addProperty("time", text(record, "begin"));
            m.addProperty("count", paper.getAsJsonArray("questions").size());
            m.addProperty("type", text(paper, "type"));
            m.addProperty("status", text(record, "status"));
            out.add(m);
        }
        return data(page(out, q.intParam("page", 1), q.intParam("pageSize", 10)));
    }

    private Object paperReport(AppServer.Request q) {
        JsonObject record = find("records", "id", q.param("recordId"));
        if (record == null || !text(record, "status").equals("2")) return error(1, "考试记录不存在");
        JsonObject paper = find("papers", "examId", text(record, "examId"));
        List<JsonObject> questions = paperQuestions(paper);
        Map<String, String> answers = strings(record.getAsJsonObject("answers"));
        JsonArray groups = new JsonArray();
        for (String type : TYPES) {
            JsonArray list = new JsonArray();
            for (JsonObject question : questions) {
                if (!text(question, "type").equals(type)) continue;
                JsonObject m = questionModel(question, answers.getOrDefault(text(question, "id"), ""), true);
                m.add("userScore", record.getAsJsonObject("scores").get(text(question, "id")));
                list.add(m);
            }
            if (list.isEmpty()) continue;
            JsonObject group = new JsonObject();
            group.addProperty("type", type);
            group.addProperty("totalNumbers", list.size());
            group.add("questions", list);
            groups.add(group);
        }
        double score = record.get("score").getAsDouble();
        JsonArray others = everyone("records", r -> text(r, "examId").equals(text(paper, "examId"))
                && text(r, "status").equals("2") && r != record);
        long lower = others.asList().stream().filter(r -> r.getAsJsonObject().get("score").getAsDouble() < score).count();
        long higher = others.asList().stream().filter(r -> r.getAsJsonObject().get("score").getAsDouble() > score).count();
        long seconds = record.get("seconds").getAsLong();
        JsonObject m = new JsonObject();
        m.addProperty("name", text(paper, "examName"));
        m.addProperty("score", score);
        m.addProperty("totalScore", totalScore(paper));
        m.addProperty("answerDuration", text(record, "end"));
        m.addProperty("duration", seconds / 60 + "分" + seconds % 60 + "秒");
        m.addProperty("rightRate", percent(record.get("rightNumbers").getAsInt(), questions.size()));
        m.addProperty("beatRate", others.isEmpty() ? "0" : String.valueOf(lower * 100 / others.size()));
        m.addProperty("ranking", higher + 1);
        m.addProperty("answerCount", answers.values().stream().filter(a -> !a.isEmpty()).count());
        m.add("list", groups);
        return data(m);
    }

    // ---- chapter exercise, wrong book and favourites

    private Object chapterPaperInfo(AppServer.Request q) {
        List<JsonObject> questions = questions(q.param("subjectId"), q.param("sectionId"), q.param("type"));
        if (questions.isEmpty()) return error(1, "暂无题目");
        int last = (int) num(obj("last_index"), q.param("sectionId") + "|" + q.param("type"));
        return data(paperInfo(questions, strings(obj("chapter_answers")), true, q, last));
    }

    private Object chapterAnswer(AppServer.Request q) {
        answers(q.param("answers"), "answer").forEach((id, a) -> {
            JsonObject question = question(id);
            if (question == null || a.equals(obj("chapter_answers").get(id))) return;
            obj("chapter_answers").add(id, a);
            attempt(question, a.getAsString());
        });
        obj("last_index").addProperty(q.param("sectionId") + "|" + q.param("type"), q.intParam("index", 0));
        return message("保存成功");
    }

    /** The wrong-book entries of a subject; source picks a type ("1"/"2": single, "3"/"4": multiple,
     *  "5"/"6": judgement; the even ones only this week's), "0" all. */
    private List<JsonObject> wrong(String subjectId, String source) {
        int s = source.isEmpty() ? 0 : Integer.parseInt(source);
        String type = s == 0 ? "" : String.valueOf((s + 1) / 2);
        boolean week = s > 0 && s % 2 == 0;
        long since = System.currentTimeMillis() - WEEK;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : filter("wrong", w -> text(w, "subjectId").equals(subjectId)
                && (type.isEmpty() || text(question(text(w, "questionId")), "type").equals(type))
                && (!week || w.get("time").getAsLong() >= since))) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private Object wrongList(AppServer.Request q) {
        String subject = q.param("subjectId");
        int all = wrong(subject, "0").size();
        long since = System.currentTimeMillis() - WEEK;
        JsonObject m = new JsonObject();
        m.addProperty("count", all);
        m.addProperty("historyNumber", all);
        m.addProperty("newWrongNumber", wrong(subject, "0").stream().filter(w -> w.get("time").getAsLong() >= since).count());
        m.addProperty("single", wrong(subject, "1").size());
        m.addProperty("weekSingle", wrong(subject, "2").size());
        m.addProperty("multiple", wrong(subject, "3").size());
        m.addProperty("weekMultiple", wrong(subject, "4").size());
        m.addProperty("judgeWrongNumber", wrong(subject, "5").size());
        m.addProperty("judgeNewWrongNumber", wrong(subject, "6").size());
        return data(m);
    }

    private Object wrongPaperInfo(AppServer.Request q) {
        List<JsonObject> questions = new ArrayList<>();
        Map<String, String> answers = new HashMap<>();
        boolean analyze = Boolean.parseBoolean(q.param("analyze"));
        for (JsonObject w : wrong(q.param("subjectId"), q.param("source"))) {
            questions.add(question(text(w, "questionId")));
            if (analyze) answers.put(text(w, "questionId"), text(w, "answer"));
        }
        if (questions.isEmpty()) return error(1, "暂无错题");
        return data(paperInfo(questions, answers, analyze, q, -1));
    }

    /** Re-practice: a right answer takes the question out of the wrong book. */
    private Object wrongAnswer(AppServer.Request q) {
        answers(q.param("answers"), "answer").forEach((id, a) -> {
            JsonObject question = question(id);
            if (question == null) return;
            attempt(question, a.getAsString());
            if (Boolean.TRUE.equals(right(question, a.getAsString()))) {
                list("wrong").asList().removeIf(w -> text(w.getAsJsonObject(), "questionId").equals(id));
            }
        });
        return message("保存成功");
    }

    private Object collectAdd(AppServer.Request q) {
        JsonObject question = question(q.param("questionId"));
        if (question == null) return error(1, "题目不存在");
        if (filter("favors", f -> text(f, "questionId").equals(q.param("questionId"))).isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("questionId", q.param("questionId"));
            f.addProperty("subjectId", text(question, "subjectId"));
            f.addProperty("sectionId", q.param("sectionId").isEmpty() ? text(question, "chapterId") : q.param("sectionId"));
            f.addProperty("type", text(question, "type"));
            list("favors").add(f);
        }
        return message("收藏成功");
    }

    private JsonArray favors(String subjectId, String sectionId, String type) {
        return filter("favors", f -> text(f, "subjectId").equals(subjectId)
                && (sectionId.isEmpty() || text(f, "sectionId").equals(sectionId))
                && (type.isEmpty() || type.equals("0") || text(f, "type").equals(type)));
    }

    /** Counts by type, and the sections holding favourites with their counts. */
    private Object favorList(AppServer.Request q) {
        String subject = q.param("subjectId");
        JsonArray counts = new JsonArray();
        for (String type : TYPES) {
            int n = favors(subject, "", type).size();
            if (n == 0) continue;
            JsonObject c = new JsonObject();
            c.addProperty("count", n);
            c.addProperty("type", type);
            counts.add(c);
        }
        JsonArray sections = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : favors(subject, "", q.param("type"))) {
            String sectionId = text(e.getAsJsonObject(), "sectionId");
            if (seen.contains(sectionId)) continue;
            seen.add(sectionId);
            JsonObject m = new JsonObject();
            m.addProperty("id", sectionId);
            m.addProperty("name", sectionName(sectionId));
            m.addProperty("numberInfo", String.valueOf(favors(subject, sectionId, q.param("type")).size()));
            sections.add(m);
        }
        JsonObject m = new JsonObject();
        m.add("countList", counts);
        m.add("list", sections);
        return data(m);
    }

    private String sectionName(String id) {
        for (JsonElement c : list("chapters")) {
            if (text(c.getAsJsonObject(), "id").equals(id)) return text(c.getAsJsonObject(), "name");
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("list")) {
                if (text(s.getAsJsonObject(), "id").equals(id)) return text(s.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private Object collectPaperInfo(AppServer.Request q) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement f : favors(q.param("subjectId"), q.param("sectionId"), q.param("type"))) {
            questions.add(question(text(f.getAsJsonObject(), "questionId")));
        }
        if (questions.isEmpty()) return error(1, "暂无收藏");
        return data(paperInfo(questions, new HashMap<>(), false, q, -1));
    }

    // ---- reports

    /** Score = right rate of the attempts since the window's start (days; 0: all), as 0-100. */
    private JsonObject report(String subjectId, int days) {
        long since = days == 0 ? 0 : System.currentTimeMillis() - days * 24L * 3600 * 1000;
        JsonArray tries = filter("attempts", a -> text(a, "subjectId").equals(subjectId) && a.get("time").getAsLong() >= since);
        int rights = (int) tries.asList().stream().filter(a -> a.getAsJsonObject().get("right").getAsBoolean()).count();
        int score = tries.isEmpty() ? 0 : Math.round(rights * 100f / tries.size());
        long beaten = list("leaderboard").asList().stream().filter(o -> o.getAsJsonObject().get("score").getAsInt() < score).count();
        long seconds = (long) num(obj("study_seconds"), subjectId);
        JsonObject m = new JsonObject();
        m.addProperty("score", score);
        m.addProperty("beatRate", String.valueOf(list("leaderboard").isEmpty() ? 0 : beaten * 100 / list("leaderboard").size()));
        m.addProperty("answeredCount", tries.asList().stream().map(a -> text(a.getAsJsonObject(), "questionId")).distinct().count());
        m.addProperty("rightRate", percent(rights, tries.size()));
        m.addProperty("time", seconds / 3600 + "小时" + seconds % 3600 / 60 + "分");
        m.addProperty("days", tries.asList().stream()
                .map(a -> java.time.Instant.ofEpochMilli(a.getAsJsonObject().get("time").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate())
                .distinct().count());
        m.addProperty("suggest", tries.isEmpty() ? "先做几道章节练习吧" : score < 60 ? "正确率偏低，建议回顾错题并多做章节练习" : "掌握良好，可多做模拟试卷");
        return m;
    }

    /** Other learners and the user by score (type "0" all, "1" this month, "2" this week); the user last. */
    private Object leaderboard(AppServer.Request q) {
        int days = q.param("type").equals("1") ? 30 : q.param("type").equals("2") ? 7 : 0;
        int mine = report(q.param("subjectId"), days).get("score").getAsInt();
        List<JsonObject> all = new ArrayList<>();
        list("leaderboard").forEach(e -> all.add(e.getAsJsonObject().deepCopy()));
        JsonObject me = new JsonObject();
        JsonObject account = UserRoutes.findIn(data, "users", "id", user);
        me.addProperty("nickName", account == null ? "" : text(account, "nick_name"));
        me.addProperty("avatarUrl", account == null ? "" : text(account, "avatar_url"));
        me.addProperty("score", mine);
        all.add(me);
        all.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
        JsonArray out = new JsonArray();
        JsonObject myEntry = null;
        for (int i = 0; i < all.size(); i++) {
            JsonObject user = new JsonObject();
            user.addProperty("nickName", text(all.get(i), "nickName"));
            user.addProperty("avatarUrl", text(all.get(i), "avatarUrl"));
            JsonObject entry = new JsonObject();
            entry.add("rankingUserVo", user);
            entry.addProperty("score", all.get(i).get("score").getAsString());
            entry.addProperty("ranking", String.valueOf(i + 1));
            if (all.get(i) == me) myEntry = entry;
            else out.add(entry);
        }
        out.add(myEntry);
        return data(out);
    }
}

// Part of the app's server replacement: the course catalogue of ApiCourse, the home page data of
// TangramApi and the global search of ApiHome, from the "catalog_categories" (three levels),
// "catalog_courses", "catalog_modules", "institutions" and "tangram_home" keys of the data, and the
// topics of ContentRoutes ("topics"). Who owns or favours a course, and a class's courses, come from
// the user area's "courses".
package server;

import static server.AppServer.error;
import static server.AppServer.ok;
import static server.AppServer.page;
import static server.UserRoutes.data;
import static server.UserRoutes.findIn;
import static server.UserRoutes.text;
import static server.UserRoutes.withList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class CourseRoutes {
    /** Keys of a catalogue course that only the detail carries. */
    private static final String[] DETAIL = {"chapters", "section_tests", "courses", "desc", "created"};

    private final JsonObject data;

    private CourseRoutes(JsonObject data) {
        this.data = data;
    }

    static void add(AppServer server) {
        CourseRoutes r = new CourseRoutes(server.data);
        server.route("/course/category", r::category);
        server.route("/course/list", r::list);
        server.route("/course/module_list", r::moduleList);
        server.route("/course/related", r::related);
        server.route("/course/info", r::info);
        server.route("/course/section_tests", r::sectionTests);
        server.route("/course/institutions", q -> withList(ok(), "data", page(data(r.data, "institutions"), q.intParam("page", 1), 10)));
        server.route("/tangram/home", q -> r.data.get("tangram_home"));
        server.route("/home/search", r::search);
    }

    /** The top-level categories with their sub-categories, or the children of parent_id. */
    private Object category(AppServer.Request q) {
        JsonArray all = data(data, "catalog_categories");
        if (q.param("parent_id").isEmpty()) return withList(ok(), "list", all);
        JsonObject parent = findCategory(all, q.param("parent_id"));
        if (parent == null) return error(1, "分类不存在");
        return withList(ok(), "list", parent.has("list") ? parent.getAsJsonArray("list") : new JsonArray());
    }

    private static JsonObject findCategory(JsonArray level, String id) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(text(c, "id"))) return c;
            JsonObject found = c.has("list") ? findCategory(c.getAsJsonArray("list"), id) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** A category's id and the ids of all categories below it. */
    private static void collectIds(JsonObject category, Set<String> ids) {
        ids.add(text(category, "id"));
        if (category.has("list")) {
            for (JsonElement e : category.getAsJsonArray("list")) collectIds(e.getAsJsonObject(), ids);
        }
    }

    /**
     * Courses by word, category (with its sub-categories), is_package (1 packages, 0 single
     * courses), price (free, charge) and sort (hot: most played, new: newest), one page at a time.
     */
    private Object list(AppServer.Request q) {
        Set<String> categories = null;
        if (!q.param("category_id").isEmpty()) {
            JsonObject category = findCategory(data(data, "catalog_categories"), q.param("category_id"));
            if (category == null) return error(1, "分类不存在");
            categories = new HashSet<>();
            collectIds(category, categories);
        }
        String word = q.param("word").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data(data, "catalog_courses")) {
            JsonObject c = e.getAsJsonObject();
            boolean isPackage = "package".equals(text(c, "type"));
            double price = c.get("current_price").getAsDouble();
            if (!text(c, "name").toLowerCase(Locale.ROOT).contains(word)) continue;
            if (categories != null && !categories.contains(text(c, "category_id"))) continue;
            if (q.param("is_package").equals("1") && !isPackage || q.param("is_package").equals("0") && isPackage) continue;
            if (q.param("price").equals("free") && price > 0 || q.param("price").equals("charge") && price == 0) continue;
            found.add(c);
        }
        if (q.param("sort").equals("hot")) {
            found.sort(Comparator.comparingInt((JsonObject c) -> c.get("plays").getAsInt()).reversed());
        } else if (q.param("sort").equals("new")) {
            found.sort(Comparator.comparing((JsonObject c) -> text(c, "created")).reversed());
        }
        return pageOf(found, q);
    }

    private JsonObject pageOf(List<JsonObject> courses, AppServer.Request q) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : courses) rows.add(summary(c));
        return withList(ok(), "list", page(rows, q.intParam("page", 1), q.intParam("page_size", 10)));
    }

    private static JsonObject summary(JsonObject course) {
        JsonObject row = course.deepCopy();
        for (String key : DETAIL) row.remove(key);
        return row;
    }

    private JsonObject course(String id) {
        return findIn(data, "catalog_courses", "id", id);
    }

    private Object moduleList(AppServer.Request q) {
        for (JsonElement e : data(data, "catalog_modules")) {
            JsonObject module = e.getAsJsonObject();
            if (text(module, "id").equals(q.param("module_id"))) {
                List<JsonObject> courses = new ArrayList<>();
                for (JsonElement id : module.getAsJsonArray("courses")) courses.add(course(id.getAsString()));
                return pageOf(courses, q);
            }
        }
        return error(1, "模块不存在");
    }

    /** Other courses of the course's category, or of the same teacher. */
    private Object related(AppServer.Request q) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement e : data(data, "catalog_courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!text(c, "id").equals(q.param("course_id")) && (text(c, "category_id").equals(q.param("category_id"))
                    || !q.param("teacher").isEmpty() && text(c, "teacher").equals(q.param("teacher")))) {
                courses.add(c);
            }
        }
        return pageOf(courses, q);
    }

    /** The user area's record of the course (owners, favored_by), or an empty one. */
    private JsonObject userRecord(String courseId) {
        JsonObject r = findIn(data, "courses", "id", courseId);
        return r == null ? new JsonObject() : r;
    }

    private static boolean listed(JsonObject record, String key, String loginName) {
        return !loginName.isEmpty() && record.has(key) && record.getAsJsonArray(key).contains(new JsonPrimitive(loginName));
    }

    /**
     * A course's detail: chapters, the courses of a package, bought (free or owned) and favoured;
     * for a class_id that is no catalogue course, the class's courses.
     */
    private Object info(AppServer.Request q) {
        JsonObject c = course(q.param("course_id"));
        if (c == null && !q.param("class_id").isEmpty()) return classInfo(q.param("class_id"));
        if (c == null) return error(1, "课程不存在");
        JsonObject detail = c.deepCopy();
        detail.remove("section_tests");
        detail.addProperty("ccid", text(c, "category_id"));
        detail.addProperty("orgName", text(c, "org_name"));
        detail.addProperty("resourceId", text(c, "id"));
        detail.addProperty("desc", text(c, "desc"));
        JsonObject record = userRecord(text(c, "id"));
        boolean bought = c.get("current_price").getAsDouble() == 0 || listed(record, "owners", q.param("login_name"));
        detail.addProperty("is_buy", bought);
        detail.addProperty("is_show_buy", !bought);
        detail.addProperty("is_favor", listed(record, "favored_by", q.param("login_name")));
        detail.addProperty("needSectionTest", c.has("section_tests") ? 1 : 0);
        if (c.has("courses")) {
            JsonArray members = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("courses")) members.add(summary(course(id.getAsString())));
            detail.add("courses", members);
        }
        JsonObject body = ok();
        body.add("course", detail);
        return body;
    }

    /** A class of the user area ("courses" with its course ids) as a package of those courses. */
    private Object classInfo(String classId) {
        JsonObject record = userRecord(classId);
        if (!record.has("courses")) return error(1, "课程不存在");
        JsonObject detail = new JsonObject();
        detail.addProperty("id", classId);
        detail.addProperty("name", text(record, "name"));
        detail.addProperty("type", "package");
        detail.addProperty("desc", "");
        JsonArray members = new JsonArray();
        for (JsonElement id : record.getAsJsonArray("courses")) {
            JsonObject member = summary(course(id.getAsString()));
            member.addProperty("orgName", text(member, "org_name"));
            members.add(member);
        }
        detail.add("courses", members);
        JsonObject body = ok();
        body.add("course", detail);
        return body;
    }

    private Object sectionTests(AppServer.Request q) {
        JsonObject c = course(q.param("course_id"));
        if (c == null) return error(1, "课程不存在");
        return withList(ok(), "data", c.has("section_tests") ? c.getAsJsonArray("section_tests") : new JsonArray());
    }

    /** Courses whose name and topics (the one store, "topics") whose title or text holds the keyword. */
    private Object search(AppServer.Request q) {
        String word = q.param("keyword").trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) return error(1, "请输入搜索内容");
        JsonArray courses = new JsonArray();
        for (JsonElement e : data(data, "catalog_courses")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "name").toLowerCase(Locale.ROOT).contains(word)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(c, "id"));
                row.addProperty("title", text(c, "name"));
                row.addProperty("image", text(c, "image_url"));
                row.add("price", c.get("current_price"));
                row.add("testHours", c.get("testHours"));
                courses.add(row);
            }
        }
        JsonArray topics = new JsonArray();
        for (JsonElement e : data(data, "topics")) {
            JsonObject t = e.getAsJsonObject();
            if ((text(t, "title") + "\n" + text(t, "content")).toLowerCase(Locale.ROOT).contains(word)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(t, "id"));
                row.addProperty("title", text(t, "title").isEmpty() ? text(t, "content") : text(t, "title"));
                row.addProperty("image", text(t, "image"));
                topics.add(row);
            }
        }
        JsonObject body = withList(ok(), "courses", courses);
        return withList(body, "topics", topics);
    }
}

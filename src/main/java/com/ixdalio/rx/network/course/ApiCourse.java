/*
 * Calls the course endpoints and turns each answer into one listener call. Most methods build the
 * Retrofit interface Api through Network.INSTANCE.load, enqueue the call, and in an RxCallback
 * take the list or object the listener wants out of the parsed model, forwarding onFailure's code
 * and message unchanged. The two course-list requests share CourseListCallback because both answer
 * with CourseListModel. requestInstitutions alone builds Api with createApi and its own base URL
 * and reads the raw Retrofit Response itself, sorting HTTP errors, non-zero statuses and successes
 * into onError, onFailure and onSuccess.
 */
package com.ixdalio.rx.network.course;

import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.callback.RxCallback;
import com.ixdalio.rx.network.user.MineCourseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The course catalogue: categories (three levels), course lists with their filters, module and
 * related lists, a course's detail, its section tests and the institutions a course is bought for.
 */
public class ApiCourse {

    /** The top-level categories, each holding its sub-categories. */
    public static void category(String loginName,
                                final Network.OnResponseListListener<CourseCategoryModel.ListModel> listener) {
        // Sends an empty string rather than null: Retrofit leaves out a null @Query but sends an
        // empty one, so this request carries parent_id with no value.
        category(loginName, "", listener);
    }

    /** The sub-categories of parentId (all top-level ones when it is empty). */
    public static void category(String loginName, String parentId,
                                final Network.OnResponseListListener<CourseCategoryModel.ListModel> listener) {
        Network.INSTANCE
                .load(Api.class)
                .category(loginName, parentId)
                .enqueue(new RxCallback<CourseCategoryModel>() {
                    @Override
                    public void onResponse(CourseCategoryModel model) {
                        // The list is passed on as parsed, so it is null when the answer has no
                        // list key.
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    public static void list(RequestCourseListQueryParameter parameter,
                            final Network.OnResponseListListener<CourseListModel.ListModel> listener) {
        // The page comes from the parameter and the size is always Network.PAGE_SIZE, so moving
        // through results means calling nextPage or firstPage on the parameter before calling
        // again; Retrofit leaves null filters out of the query.
        Network.INSTANCE
                .load(Api.class)
                .list(parameter.getLoginName(), parameter.getCategoryId(), parameter.getWord(),
                        parameter.getIsPackage(), parameter.getSort(), parameter.getPrice(),
                        parameter.getFrom(), parameter.getPage(), Network.PAGE_SIZE)
                .enqueue(new CourseListCallback(listener));
    }

    /** The courses of a module; the module id travels in the parameter's category id. */
    public static void moduleList(RequestCourseListQueryParameter parameter,
                                  final Network.OnResponseListListener<CourseListModel.ListModel> listener) {
        // Sends the category id as module_id and ignores word, package, sort and price; only from
        // and page still apply.
        Network.INSTANCE
                .load(Api.class)
                .moduleList(parameter.getLoginName(), parameter.getCategoryId(), parameter.getFrom(),
                        parameter.getPage(), Network.PAGE_SIZE)
                .enqueue(new CourseListCallback(listener));
    }

    /** Courses related to one course; the map holds course_id, title, tag, category_id and teacher. */
    public static void relatedCourse(Map<String, String> parameters,
                                     final Network.OnResponseListListener<CourseEntity> listener) {
        // The answer is parsed as MineCourseModel and only its CourseEntity list reaches the
        // listener.
        Network.INSTANCE
                .load(Api.class)
                .relatedCourse(parameters)
                .enqueue(new RxCallback<MineCourseModel>() {
                    @Override
                    public void onResponse(MineCourseModel model) {
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    /**
     * A course's detail; classId names the class it is studied in and packageId the package it
     * was opened from (either may be empty).
     */
    public static void info(String loginName, String courseId, String classId, String packageId,
                            final Network.OnResponseModelListener<CourseInfoModel.CourseModel> listener) {
        Network.INSTANCE
                .load(Api.class)
                .info(loginName, courseId, classId, packageId)
                .enqueue(new RxCallback<CourseInfoModel>() {
                    @Override
                    public void onResponse(CourseInfoModel model) {
                        // Only the course object inside the answer reaches the listener.
                        listener.onSuccess(model.getCourse());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    public static void sectionTest(String courseId,
                                   final Network.OnResponseModelListener<CourseSectionTestSModel> listener) {
        Network.INSTANCE
                .load(Api.class)
                .sectionTest(courseId)
                .enqueue(new RxCallback<CourseSectionTestSModel>() {
                    @Override
                    public void onResponse(CourseSectionTestSModel model) {
                        // Unlike the other methods here, the whole parsed model is handed on, not
                        // a part of it.
                        listener.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    /** A page of the institutions a learner can buy a course for (a Moshi answer, not a BaseModel). */
    public static void requestInstitutions(int page, final Network.OnResponseListListener<String> listener) {
        // Builds Api with createApi and a separate base URL and handles the answer with a plain
        // Retrofit Callback, so the HTTP and status checks happen here rather than in an
        // RxCallback.
        Network.INSTANCE
                .createApi(Api.class, "https://api.learning.example/")
                .institutions(page)
                .enqueue(new Callback<InstitutionListResp>() {
                    @Override
                    public void onResponse(Call<InstitutionListResp> call, Response<InstitutionListResp> response) {
                        InstitutionListResp body = response.body();
                        // A non-2xx answer or an empty body goes to onError as the HTTP code and
                        // reason joined by a space, e.g. "503 Service Unavailable" when the server
                        // sends that reason; reading the body first lets one check cover both
                        // cases.
                        if (!response.isSuccessful() || body == null) {
                            listener.onError(response.code() + " " + response.message());
                        } else if (body.getStatus() != 0) {
                            listener.onFailure(body.getStatus(), body.getMessage());
                        } else {
                            listener.onSuccess(body.getList());
                        }
                    }

                    @Override
                    public void onFailure(Call<InstitutionListResp> call, Throwable t) {
                        // Transport failures and bodies that cannot be parsed land here;
                        // String.valueOf turns a null message into the text "null", so onError
                        // never receives null.
                        listener.onError(String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Shared by list and moduleList: forwards the page list as parsed, possibly null, and any
     * failure unchanged.
     */
    private static class CourseListCallback extends RxCallback<CourseListModel> {
        private final Network.OnResponseListListener<CourseListModel.ListModel> listener;

        CourseListCallback(Network.OnResponseListListener<CourseListModel.ListModel> listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(CourseListModel model) {
            listener.onSuccess(model.getList());
        }

        @Override
        public void onFailure(int code, String message) {
            listener.onFailure(code, message);
        }
    }

    /**
     * Paths are relative and resolve against the base URL of whichever Retrofit instance creates
     * this interface; in this class institutions is called only through requestInstitutions and
     * its own base URL.
     */
    public interface Api {
        @GET("course/category")
        Call<CourseCategoryModel> category(@Query("login_name") String loginName,
                                           @Query("parent_id") String parentId);

        /**
         * page and page_size are ints and so are always sent; the string filters are dropped when
         * null.
         */
        @GET("course/list")
        Call<CourseListModel> list(@Query("login_name") String loginName,
                                   @Query("category_id") String categoryId,
                                   @Query("word") String word,
                                   @Query("is_package") String isPackage,
                                   @Query("sort") String sort,
                                   @Query("price") String price,
                                   @Query("from") String from,
                                   @Query("page") int page,
                                   @Query("page_size") int pageSize);

        @GET("course/module_list")
        Call<CourseListModel> moduleList(@Query("login_name") String loginName,
                                         @Query("module_id") String moduleId,
                                         @Query("from") String from,
                                         @Query("page") int page,
                                         @Query("page_size") int pageSize);

        /**
         * encoded = true puts the map's keys and values into the URL as given, so the caller must
         * percent-encode values such as a title with spaces or non-ASCII text.
         */
        @GET("course/related")
        Call<MineCourseModel> relatedCourse(@QueryMap(encoded = true) Map<String, String> parameters);

        @GET("course/info")
        Call<CourseInfoModel> info(@Query("login_name") String loginName,
                                   @Query("course_id") String courseId,
                                   @Query("class_id") String classId,
                                   @Query("package_id") String packageId);

        @GET("course/section_tests")
        Call<CourseSectionTestSModel> sectionTest(@Query("course_id") String courseId);

        @GET("course/institutions")
        Call<InstitutionListResp> institutions(@Query("page") int page);
    }
}

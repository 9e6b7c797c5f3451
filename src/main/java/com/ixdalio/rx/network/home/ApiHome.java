/*
 * Runs the home page search and hands both result lists to one listener call. doGlobalSearch
 * enqueues Api.search built by Network.INSTANCE.load; the RxCallback receives the parsed
 * SearchModel and passes its courses and topics on together, and failures are forwarded with their
 * code and message.
 */
package com.ixdalio.rx.network.home;

import com.google.gson.annotations.SerializedName;
import com.ixdalio.rx.network.BaseModel;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.callback.RxCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The home page's global search over courses and topics.
 */
public class ApiHome {

    /** Hands on the courses and the topics that match the keyword, each list possibly empty. */
    public static void doGlobalSearch(String loginName, String keyword,
                                      final Network.OnResponseList2Listener<SearchEntity, SearchEntity> listener) {
        Network.INSTANCE
                .load(Api.class)
                .search(loginName, keyword)
                .enqueue(new RxCallback<SearchModel>() {
                    @Override
                    public void onResponse(SearchModel model) {
                        // Gson leaves a list field null when its key is absent, so a fresh empty
                        // list takes its place and keeps null away from the listener.
                        listener.onSuccess(model.courses == null ? new ArrayList<>() : model.courses,
                                model.topics == null ? new ArrayList<>() : model.topics);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    /**
     * Package-private fields with no getters; Gson fills them by reflection and doGlobalSearch
     * reads them directly.
     */
    static class SearchModel extends BaseModel {
        @SerializedName("courses")
        List<SearchEntity> courses;
        @SerializedName("topics")
        List<SearchEntity> topics;
    }

    public interface Api {
        @GET("home/search")
        Call<SearchModel> search(@Query("login_name") String loginName, @Query("keyword") String keyword);
    }
}

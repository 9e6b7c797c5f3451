/*
 * Holds the corner list that ApiCorner.cornerModule parses and passes on through getList, which
 * returns the field as parsed, so it is null when the answer has no list key.
 */
package com.ixdalio.rx.network.corner;

import com.google.gson.annotations.SerializedName;
import com.ixdalio.rx.network.BaseModel;

import java.util.List;

/**
 * The corners (topic boards) a topic can be posted or shared to.
 */
public class CornerModuleModel extends BaseModel {
    @SerializedName("list") private List<CornerModule> list;

    public List<CornerModule> getList() {
        return list;
    }

    public static class CornerModule {
        @SerializedName("id") private String id;
        @SerializedName("title") private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}

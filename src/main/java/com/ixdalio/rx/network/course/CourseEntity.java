/*
 * Holds one course or class entry as Gson parses it from the server's JSON, each field mapped to
 * one key through @SerializedName. The class has only its default constructor, so Gson runs the
 * field initializers and a missing key leaves "" (or "0" for test_hours) instead of null. Only id,
 * name, image_url, progress_percent, org_name and test_hours have setters; the other fields have
 * only getters.
 */
package com.ixdalio.rx.network.course;

import com.google.gson.annotations.SerializedName;

/**
 * A course or class in the user's lists. The getters keep the JSON keys' underscores
 * (getTest_hours, is_expired), and the Kotlin screens read them as properties of those names.
 */
public class CourseEntity {

    @SerializedName("id")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("image_url")
    private String image_url = "";

    @SerializedName("plays")
    private int plays;

    /** Study progress as a fraction from 0 to 1. */
    @SerializedName("progress_percent")
    private double progress_percent;

    @SerializedName("is_expired")
    private boolean is_expired;

    /**
     * These two keys are camelCase on the wire, unlike the snake_case study times below; both
     * pairs stay raw strings with no date parsing.
     */
    @SerializedName("validityStartDate")
    private String validityStartDate = "";

    @SerializedName("validityEndDate")
    private String validityEndDate = "";

    @SerializedName("study_start_time")
    private String study_start_time = "";

    @SerializedName("study_end_time")
    private String study_end_time = "";

    /**
     * An absent key leaves "", so joining province and city never produces the text "null".
     */
    @SerializedName("org_name")
    private String org_name = "";

    @SerializedName("org_province")
    private String org_province = "";

    @SerializedName("org_city")
    private String org_city = "";

    /** Study hours as text; "0" means the hours are in testHours. */
    @SerializedName("test_hours")
    private String test_hours = "0";

    /**
     * A separate key from test_hours, told apart only by letter case; this one is a number and
     * stays 0.0 when absent.
     */
    @SerializedName("testHours")
    private double testHours;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getPlays() {
        return plays;
    }

    public double getProgress_percent() {
        return progress_percent;
    }

    public void setProgress_percent(double progress_percent) {
        this.progress_percent = progress_percent;
    }

    public boolean is_expired() {
        return is_expired;
    }

    public String getValidityStartDate() {
        return validityStartDate;
    }

    public String getValidityEndDate() {
        return validityEndDate;
    }

    public String getStudy_start_time() {
        return study_start_time;
    }

    public String getStudy_end_time() {
        return study_end_time;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_province() {
        return org_province;
    }

    public String getOrg_city() {
        return org_city;
    }

    public String getTest_hours() {
        return test_hours;
    }

    public void setTest_hours(String test_hours) {
        this.test_hours = test_hours;
    }

    public double getTestHours() {
        return testHours;
    }
}

package com.ixdalio.rx.network.course

import com.google.gson.annotations.SerializedName

/**
 * A course or class in the user's lists. Property names are the JSON keys, so the getters keep
 * the underscores (getTest_hours, is_expired).
 */
class CourseEntity {

    @SerializedName("id") var id: String = ""

    @SerializedName("name") var name: String = ""

    @SerializedName("image_url") var image_url: String = ""

    @SerializedName("plays") var plays: Int = 0

    /** Study progress as a fraction from 0 to 1. */
    @SerializedName("progress_percent") var progress_percent: Double = 0.0

    @SerializedName("is_expired") var is_expired: Boolean = false

    @SerializedName("validityStartDate") var validityStartDate: String = ""

    @SerializedName("validityEndDate") var validityEndDate: String = ""

    @SerializedName("study_start_time") var study_start_time: String = ""

    @SerializedName("study_end_time") var study_end_time: String = ""

    @SerializedName("org_name") var org_name: String = ""

    @SerializedName("org_province") var org_province: String = ""

    @SerializedName("org_city") var org_city: String = ""

    /** Study hours as text; "0" means the hours are in testHours. */
    @SerializedName("test_hours") var test_hours: String = "0"

    @SerializedName("testHours") var testHours: Double = 0.0
}

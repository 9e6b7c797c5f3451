/*
 * Holds a plan order's inputs and checks them before an order is made; as a Parcelable it can
 * travel in an Intent or Bundle. Both constructors fill the same nine fields. writeToParcel and
 * the Parcel constructor must keep one order: six strings, then three booleans, each as one byte.
 * isPlanArgValid and isPlanCourseArgValid test different fields, so one configuration can pass one
 * check and fail the other.
 */
package com.ixdalio.rx.payment.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * What a plan order (Payment.planOrder) or a plan-course order (Payment.planCourseOrder) needs:
 * the user, the plan (and the course chosen in it), what to show and which pay ways to offer.
 */
public class PlanOrderConfiguration implements Parcelable {
    private String loginName;
    private String planId;
    private String planName;
    private String courseId;
    private String courseName;
    private String image;
    private boolean showAlipay;
    private boolean showActivateCard;
    private boolean showPrice;

    public PlanOrderConfiguration(String loginName, String planId, String planName, String courseId, String courseName,
                                  String image, boolean showAlipay, boolean showActivateCard, boolean showPrice) {
        this.loginName = loginName;
        this.planId = planId;
        this.planName = planName;
        this.courseId = courseId;
        this.courseName = courseName;
        this.image = image;
        this.showAlipay = showAlipay;
        this.showActivateCard = showActivateCard;
        this.showPrice = showPrice;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    protected PlanOrderConfiguration(Parcel in) {
        loginName = in.readString();
        planId = in.readString();
        planName = in.readString();
        courseId = in.readString();
        courseName = in.readString();
        image = in.readString();
        // A nonzero byte means true, matching the 1 or 0 that writeToParcel writes.
        showAlipay = in.readByte() != 0;
        showActivateCard = in.readByte() != 0;
        showPrice = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PlanOrderConfiguration> CREATOR = new Creator<PlanOrderConfiguration>() {
        @Override
        public PlanOrderConfiguration createFromParcel(Parcel in) {
            return new PlanOrderConfiguration(in);
        }

        @Override
        public PlanOrderConfiguration[] newArray(int size) {
            return new PlanOrderConfiguration[size];
        }
    };

    /**
     * A plan order needs the user and the plan, and at least one pay way to offer.
     */
    public boolean isPlanArgValid() {
        // Example: with loginName and planId set and both pay flags false, the result is false;
        // showPrice does not count.
        return !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(planId) && (showAlipay || showActivateCard);
    }

    /**
     * A plan-course order needs the user, the plan and the course.
     */
    public boolean isPlanCourseArgValid() {
        // Unlike isPlanArgValid, the pay flags are not checked here; a null or empty courseId
        // fails.
        return !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(planId) && !TextUtils.isEmpty(courseId);
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImage() {
        return image;
    }

    public boolean isShowAlipay() {
        return showAlipay;
    }

    public boolean isShowActivateCard() {
        return showActivateCard;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; Parcel writes a null string and reads it back as null.
        dest.writeString(loginName);
        dest.writeString(planId);
        dest.writeString(planName);
        dest.writeString(courseId);
        dest.writeString(courseName);
        dest.writeString(image);
        dest.writeByte((byte) (showAlipay ? 1 : 0));
        dest.writeByte((byte) (showActivateCard ? 1 : 0));
        dest.writeByte((byte) (showPrice ? 1 : 0));
    }
}

/*
 * Holds the list of section tests Gson reads from the "data" key, one CourseSectionTest per
 * section, each with exam status, score and remaining attempts. Each test can also travel through
 * a Parcel, whose writer and reader keep one shared field order.
 */
package com.ixdalio.rx.network.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdalio.rx.network.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseSectionTestSModel extends BaseModel {
    @SerializedName("data")
    public List<CourseSectionTest> courseSections;

    public static class CourseSectionTest implements Parcelable{
        @SerializedName("unitTestName")
        public String unitTestName;
        @SerializedName("userExamStatus")
        public int examStatus;
        @SerializedName("sectionId")
        public String id;
        @SerializedName("needFaceVerify")
        public int needFaceVerify ;
        @SerializedName("highestScore")
        public int highestScore;    // 最高分
        @SerializedName("sectionName")
        public String name;
        @SerializedName("sort")
        public int sort;
        @SerializedName("isPass")
        public int isPass;              // 是否合格
        @SerializedName("lastExamTimes")
        public int remainExamTimes;     // 剩余考试次数

        /**
         * Not annotated, so Gson matches it only to a JSON key "allowTest"; without that key it
         * stays false.
         */
        public boolean allowTest = false;


        /**
         * This is the only constructor; Gson, finding no no-argument constructor, can still create
         * instances without calling one, which leaves unset fields at defaults.
         */
        protected CourseSectionTest(Parcel in) {
            highestScore = in.readInt();
            isPass = in.readInt();
            id = in.readString();
            name = in.readString();
            sort = in.readInt();
            unitTestName = in.readString();
            examStatus = in.readInt();
            needFaceVerify = in.readInt();
            remainExamTimes = in.readInt();
            allowTest = in.readByte() != 0;
        }

        public static final Creator<CourseSectionTest> CREATOR = new Creator<CourseSectionTest>() {
            @Override
            public CourseSectionTest createFromParcel(Parcel in) {
                return new CourseSectionTest(in);
            }

            @Override
            public CourseSectionTest[] newArray(int size) {
                return new CourseSectionTest[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order but matches the Parcel
            // constructor exactly, starting with highestScore and isPass.
            dest.writeInt(highestScore);
            dest.writeInt(isPass);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(sort);
            dest.writeString(unitTestName);
            dest.writeInt(examStatus);
            dest.writeInt(needFaceVerify);
            dest.writeInt(remainExamTimes);
            dest.writeByte((byte) (allowTest ? 1 : 0));
        }
    }
}

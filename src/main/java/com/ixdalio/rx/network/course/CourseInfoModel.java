/*
 * Models a course-detail response that Gson fills from JSON, with the course, its chapters, each
 * chapter's sections and the user's study progress as nested types. Data takes two paths: JSON
 * keys go through @SerializedName (or the bare field name) into fields read by getters, and an
 * object goes through writeToParcel into a Parcel and back through CREATOR and the protected
 * Parcel constructor. Each Parcelable type keeps one ordering rule: its writer and its Parcel
 * constructor must touch the same fields in the same order. CourseModel ties the types together by
 * holding a StudyProgressModel, a list of ChapterModel each holding SectionModel items, and a list
 * of further CourseModel objects.
 */
package com.ixdalio.rx.network.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdalio.rx.network.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills course from the "course" key of the response object, and it stays null when that key
 * is absent.
 */
public class CourseInfoModel extends BaseModel {

    @SerializedName("course")
    private CourseModel course;

    public CourseModel getCourse() {
        return course;
    }

    public void setCourse(CourseModel course) {
        this.course = course;
    }

    /**
     * Fields whose JSON key is missing keep Java defaults: null for strings and lists, 0 for
     * numbers, false for booleans. Because courses holds this same type, a course can nest courses
     * to any depth, and parceling recurses through each of them.
     */
    public static class CourseModel implements Parcelable{

        @SerializedName("ccid")
        private String categoryId;
        /**
         * Prices are doubles, so a JSON value such as 9.9 is kept with its fraction, while the int
         * fields below accept whole numbers only.
         */
        @SerializedName("current_price")
        private double currentPrice;
        @SerializedName("desc")
        private String desc;
        /**
         * expiryDate is an int, but userExpiryDate is a String, so the two keys must arrive as a
         * JSON number and a JSON string; a value Gson cannot turn into an int makes parsing fail.
         */
        @SerializedName("expiry_date")
        private int expiryDate;
        @SerializedName("id")
        private String id;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * Gson writes this field by reflection, not through a setter, so setIsFavor and setFavor
         * further down are both plain writers of this one field.
         */
        @SerializedName("is_favor")
        private boolean isFavor;
        @SerializedName("is_show_buy")
        private boolean isShowBuy;
        @SerializedName("name")
        private String name;
        @SerializedName("original_price")
        private double originalPrice;
        @SerializedName("plays")
        private int plays;
        @SerializedName("preview")
        private String preview;
        @SerializedName("related_count")
        private int relatedCount;
        /**
         * Keys here mix camelCase ("studyId") and underscores ("study_id" would not match); each
         * must equal the JSON key exactly, case included.
         */
        @SerializedName("studyId")
        private String studyId;
        @SerializedName("study_progress")
        private StudyProgressModel studyProgress;
        @SerializedName("tags")
        private String tags;
        @SerializedName("teacher")
        private String teacher;
        @SerializedName("type")
        private String type;
        @SerializedName("user_expiry_date")
        private String userExpiryDate;

        public double getProgressPercent() {
            return progressPercent;
        }

        public void setProgressPercent(double progressPercent) {
            this.progressPercent = progressPercent;
        }

        @SerializedName("progressPercent")
        private double progressPercent;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(int expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isFavor() {
            return isFavor;
        }

        public void setIsFavor(boolean isFavor) {
            this.isFavor = isFavor;
        }

        public boolean isShowBuy() {
            return isShowBuy;
        }

        public void setIsShowBuy(boolean isShowBuy) {
            this.isShowBuy = isShowBuy;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPlays() {
            return plays;
        }

        public void setPlays(int plays) {
            this.plays = plays;
        }

        public int getRelatedCount() {
            return relatedCount;
        }

        public void setRelatedCount(int relatedCount) {
            this.relatedCount = relatedCount;
        }

        public StudyProgressModel getStudyProgress() {
            return studyProgress;
        }

        public void setStudyProgress(StudyProgressModel studyProgress) {
            this.studyProgress = studyProgress;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserExpiryDate() {
            return userExpiryDate;
        }

        public void setUserExpiryDate(String userExpiryDate) {
            this.userExpiryDate = userExpiryDate;
        }

        /**
         * Returns the live list held by this object, so changes made by a caller show up in the
         * course and in any later parcel.
         */
        public List<CourseModel> getCourses() {
            return courses;
        }

        public void setCourses(List<CourseModel> courses) {
            this.courses = courses;
        }

        public String getPreview() {
            return preview;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getRes_count() {
            return res_count;
        }

        public void setRes_count(int res_count) {
            this.res_count = res_count;
        }

        /**
         * The Java name keeps the JSON key's underscore, and its accessors are getRes_count and
         * setRes_count to match.
         */
        @SerializedName("res_count")
        private int res_count;

        @SerializedName("resourceId")
        private String resourceId;

        @SerializedName("courses")
        private List<CourseModel> courses;

        public String getResourceId() {
            return resourceId;
        }

        public List<ChapterModel> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChapterModel> chapters) {
            this.chapters = chapters;
        }

        private List<ChapterModel> chapters;

        /**
         * Writes the same field as setIsFavor; either setter gives the same result.
         */
        public void setFavor(boolean favor) {
            isFavor = favor;
        }

        public void setShowBuy(boolean showBuy) {
            isShowBuy = showBuy;
        }

        public String getStudyId() {
            return studyId;
        }

        public void setStudyId(String studyId) {
            this.studyId = studyId;
        }

        public int getShowSectionTest() {
            return showSectionTest;
        }

        public void setShowSectionTest(int showSectionTest) {
            this.showSectionTest = showSectionTest;
        }

        /**
         * Filled from "needSectionTest" as an int, not a boolean, even though its accessors use
         * the name showSectionTest.
         */
        @SerializedName("needSectionTest")
        private int showSectionTest;

        /**
         * Writes fields in a fixed order that CourseModel(Parcel) reads back one by one, because a
         * Parcel holds no field names. Adding a field means adding its write and its read at the
         * same position; a write inserted ahead of currentPrice without a matching read would
         * shift every later read, so desc would take bytes meant for another field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.categoryId);
            dest.writeDouble(this.currentPrice);
            dest.writeString(this.desc);
            dest.writeInt(this.expiryDate);
            dest.writeString(this.id);
            dest.writeString(this.imageUrl);
            // Each boolean takes one byte, 1 for true and 0 for false, which the reader turns back
            // with readByte() != 0.
            dest.writeByte(this.isFavor ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isShowBuy ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeDouble(this.originalPrice);
            dest.writeInt(this.plays);
            dest.writeString(this.preview);
            dest.writeInt(this.relatedCount);
            dest.writeString(this.studyId);
            // writeParcelable records the class name before the object's own fields; a null
            // studyProgress writes a null marker and is read back as null.
            dest.writeParcelable(this.studyProgress, flags);
            dest.writeString(this.tags);
            dest.writeString(this.teacher);
            dest.writeString(this.type);
            dest.writeString(this.userExpiryDate);
            dest.writeInt(this.res_count);
            dest.writeString(this.resourceId);
            // writeList writes a count and then each element through writeValue, so each nested
            // CourseModel runs this same method and each ChapterModel runs its own writer.
            dest.writeList(this.courses);
            dest.writeList(this.chapters);
            dest.writeInt(this.showSectionTest);
        }

        public CourseModel() {
        }

        /**
         * Used by CREATOR when a parcel is read; the reads below mirror writeToParcel step for
         * step.
         */
        protected CourseModel(Parcel in) {
            this.categoryId = in.readString();
            this.currentPrice = in.readDouble();
            this.desc = in.readString();
            this.expiryDate = in.readInt();
            this.id = in.readString();
            this.imageUrl = in.readString();
            this.isFavor = in.readByte() != 0;
            this.isShowBuy = in.readByte() != 0;
            this.name = in.readString();
            this.originalPrice = in.readDouble();
            this.plays = in.readInt();
            this.preview = in.readString();
            this.relatedCount = in.readInt();
            this.studyId = in.readString();
            // The class loader lets the reader resolve the class name that writeParcelable stored
            // for studyProgress.
            this.studyProgress = in.readParcelable(StudyProgressModel.class.getClassLoader());
            this.tags = in.readString();
            this.teacher = in.readString();
            this.type = in.readString();
            this.userExpiryDate = in.readString();
            this.res_count = in.readInt();
            this.resourceId = in.readString();
            // readList appends into the list it is given, so a new ArrayList is made first; a list
            // written as null has no elements to read and comes back empty, not null.
            this.courses = new ArrayList<CourseModel>();
            in.readList(this.courses, CourseModel.class.getClassLoader());
            this.chapters = new ArrayList<ChapterModel>();
            in.readList(this.chapters, ChapterModel.class.getClassLoader());
            this.showSectionTest = in.readInt();
        }

        /**
         * Android finds this public static CREATOR field by name when it rebuilds a CourseModel
         * from a parcel, including for elements read by readList.
         */
        public static final Parcelable.Creator<CourseModel> CREATOR = new Parcelable.Creator<CourseModel>() {
            @Override
            public CourseModel createFromParcel(Parcel source) {
                return new CourseModel(source);
            }

            @Override
            public CourseModel[] newArray(int size) {
                // Gives the platform a typed array when it unparcels several CourseModel objects
                // at once.
                return new CourseModel[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors or other special objects.
            return 0;
        }

        public boolean isInClass() {
            return inClass;
        }

        public void setInClass(boolean inClass) {
            this.inClass = inClass;
        }

        @SerializedName("inClass")
        private boolean inClass;

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        /**
         * Read from "is_buy", a key distinct from "is_show_buy", so the two flags can differ for
         * the same course.
         */
        @SerializedName("is_buy")
        private boolean isBuy;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        @SerializedName("orgName")
        private String orgName;

        public double getTestHours() {
            return testHours;
        }

        public void setTestHours(double testHours) {
            this.testHours = testHours;
        }

        /**
         * A double, so a JSON value such as 1.5 keeps its half hour.
         */
        @SerializedName("testHours")
        private double testHours;

    }

    public static class ChapterModel implements Parcelable {

        private String id;
        private String name;
        private int sort;
        private List<SectionModel> sections;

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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<SectionModel> getSections() {
            return sections;
        }

        public void setSections(List<SectionModel> sections) {
            this.sections = sections;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.sort);
            // Each SectionModel in the list is written through its own writeToParcel, after id,
            // name and sort, in the order the Parcel constructor reads them.
            dest.writeList(this.sections);
        }

        public ChapterModel() {
        }

        protected ChapterModel(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.sort = in.readInt();
            this.sections = new ArrayList<SectionModel>();
            // A fresh list is needed because readList appends into it; a null sections list is
            // read back as an empty one.
            in.readList(this.sections, SectionModel.class.getClassLoader());
        }

        public static final Parcelable.Creator<ChapterModel> CREATOR = new Parcelable.Creator<ChapterModel>() {
            @Override
            public ChapterModel createFromParcel(Parcel source) {
                return new ChapterModel(source);
            }

            @Override
            public ChapterModel[] newArray(int size) {
                return new ChapterModel[size];
            }
        };
    }

    /**
     * Gson fills these fields by their own names; playing is also matched to a "playing" key when
     * the JSON has one, and otherwise keeps false.
     */
    public static class SectionModel implements Parcelable {
        private boolean playing = false;
        private String id;
        private String name;
        private String video;
        private int sort;
        private double duration;
        private boolean freePlay;
        private String studyStatus;
        private double studyTime;

        public SectionModel() {
        }

        /**
         * playing is declared first but written last in writeToParcel, so it is read last here as
         * well; the read order follows the writer, not the declarations.
         */
        protected SectionModel(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.video = in.readString();
            this.sort = in.readInt();
            this.duration = in.readDouble();
            this.freePlay = in.readByte() != 0;
            this.studyStatus = in.readString();
            this.studyTime = in.readDouble();
            this.playing = in.readByte() != 0;
        }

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

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public boolean isFreePlay() {
            return freePlay;
        }

        public void setFreePlay(boolean freePlay) {
            this.freePlay = freePlay;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.video);
            dest.writeInt(this.sort);
            dest.writeDouble(this.duration);
            dest.writeByte(this.freePlay ? (byte) 1 : (byte) 0);
            dest.writeString(this.studyStatus);
            dest.writeDouble(this.studyTime);
            // Stored as one byte like freePlay, so the playing flag travels with the section
            // through the parcel.
            dest.writeByte(this.playing ? (byte) 1 : (byte) 0);
        }

        public static final Parcelable.Creator<SectionModel> CREATOR = new Parcelable.Creator<SectionModel>() {
            @Override
            public SectionModel createFromParcel(Parcel source) {
                return new SectionModel(source);
            }

            @Override
            public SectionModel[] newArray(int size) {
                return new SectionModel[size];
            }
        };

        public String getStudyStatus() {
            return studyStatus;
        }

        public void setStudyStatus(String studyStatus) {
            this.studyStatus = studyStatus;
        }

        public double getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(double studyTime) {
            this.studyTime = studyTime;
        }
    }

    /**
     * Nested under CourseModel through the "study_progress" key and parceled with writeParcelable.
     */
    public static class StudyProgressModel implements Parcelable {
        @SerializedName("location")
        private int location;
        @SerializedName("percent")
        private int percent;
        /**
         * Filled from the JSON key "status" even though the field and its accessors use the name
         * statusX.
         */
        @SerializedName("status")
        private String statusX;

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as location, percent, statusX, the order StudyProgressModel(Parcel) reads
            // them.
            dest.writeInt(this.location);
            dest.writeInt(this.percent);
            dest.writeString(this.statusX);
        }

        public StudyProgressModel() {
        }

        protected StudyProgressModel(Parcel in) {
            this.location = in.readInt();
            this.percent = in.readInt();
            this.statusX = in.readString();
        }

        public static final Parcelable.Creator<StudyProgressModel> CREATOR = new Parcelable.Creator<StudyProgressModel>() {
            @Override
            public StudyProgressModel createFromParcel(Parcel source) {
                return new StudyProgressModel(source);
            }

            @Override
            public StudyProgressModel[] newArray(int size) {
                return new StudyProgressModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

}

package com.ixdalio.rx.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Where the user stopped in a course (package, course, chapter, section), one row of the table
 * course_record that RxDbHelp keeps in rongxue.db; the newest by create_time is the last one.
 */
@DatabaseTable(tableName = "course_record")
public class CourseRecord {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "course_id")
    private String courseId;
    @DatabaseField(columnName = "chapter_id")
    private String chapterId;
    @DatabaseField(columnName = "section_id")
    private String sectionId;
    @DatabaseField(columnName = "package_id")
    private String packageId;
    @DatabaseField(columnName = "create_time")
    private long createTime;

    public String getCourseId() {
        return courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getPackageId() {
        return packageId;
    }
}

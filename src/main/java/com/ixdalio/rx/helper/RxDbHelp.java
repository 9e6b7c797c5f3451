/*
 * Opens the local SQLite database through OrmLite and reads and writes course_record rows through
 * the CourseRecord mapping. getHelper hands out one shared helper. Each data method lazily creates
 * the shared DAO and builds a query on the package, course, chapter and section columns. When an
 * exception is caught, the method prints it and returns 0 or null. save calls getRecordExist first
 * to choose between creating and updating. onCreate builds the table for new installs, and
 * onUpgrade adds columns step by step for older schema versions.
 */
package com.ixdalio.rx.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixdalio.rx.entity.CourseRecord;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class RxDbHelp extends OrmLiteSqliteOpenHelper {
    /**
     * Shared instance; set by the first getHelper call and reused for every later call whatever
     * context they pass.
     */
    public static RxDbHelp instance;
    private static final String DATABASE_NAME = "rongxue.db";
    /**
     * Raising this makes OrmLite call onUpgrade with the stored version as oldVersion.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Created lazily by whichever method runs first; a RuntimeExceptionDao rethrows SQL failures
     * as unchecked exceptions.
     */
    private RuntimeExceptionDao<CourseRecord, Integer> crDao = null;

    public RxDbHelp(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The method is synchronized, so only one thread enters at a time and the inner check repeats
     * that guard; the first caller's context is the one the helper keeps.
     */
    public static synchronized RxDbHelp getHelper(Context context) {
        if (instance == null){
            synchronized (RxDbHelp.class){
                if (instance == null){
                    instance = new RxDbHelp(context);
                }
            }
        }
        return instance;
    }

    public void save(CourseRecord entity) {
        try {
            if (crDao == null) {
                crDao = this.getRuntimeExceptionDao(CourseRecord.class);
            }
            // Matches on all four ids; e.g. with package p1, course c1, chapter 2, section 3
            // already stored the count is 1, so update is used.
            long i = getRecordExist(entity.getCourseId(),entity.getChapterId(),entity.getSectionId(),entity.getPackageId());
            // Zero, including the 0 returned when the count query fails, takes the createOrUpdate
            // path.
            if(i<=0){
                crDao.createOrUpdate(entity);
            }else {
                crDao.update(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear(){
        try {
            if (crDao == null){
                crDao = this.getRuntimeExceptionDao(CourseRecord.class);
            }
            // Deletes every row of the table while keeping its schema.
            TableUtils.clearTable(getConnectionSource(), CourseRecord.class);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private long getRecordExist(String courseId,String chapterId,String sectionId, String package_id) {
        try {
            if (crDao == null) {
                crDao = this.getRuntimeExceptionDao(CourseRecord.class);
            }
            QueryBuilder<CourseRecord, Integer> qb = crDao.queryBuilder();
            // The count is returned directly; an SQLException from building the where clause drops
            // to the 0 below.
            return qb.where().eq("package_id",package_id).and().eq("course_id", courseId).and().eq("chapter_id",chapterId).and().eq("section_id",sectionId).countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public CourseRecord getCourseRecordByCourseIdChapterIdSectionId(String course_id,String chapter_id,String section_id,String package_id){
        try {
            if (crDao == null) {
                crDao = this.getRuntimeExceptionDao(CourseRecord.class);
            }
            QueryBuilder<CourseRecord, Integer> qb = crDao.queryBuilder();
            qb.where().eq("package_id",package_id).and().eq("course_id", course_id).and().eq("chapter_id", chapter_id).and().eq("section_id",section_id);
            // First matching row, or null when none matches or the query fails.
            return qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public CourseRecord getRecordById(String course_id,String package_id) {
        try {
            if (crDao == null) {
                crDao = this.getRuntimeExceptionDao(CourseRecord.class);
            }
            QueryBuilder<CourseRecord, Integer> qb = crDao.queryBuilder();
            qb.where().eq("package_id",package_id).and().eq("course_id", course_id);
            // Descending create_time, so queryForFirst returns the newest record for the course in
            // that package.
            qb.orderBy("create_time", false);
            return qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CourseRecord.class);

        } catch (SQLException e) {
            // A failed table creation is rethrown unchecked, so opening the database fails instead
            // of continuing without the table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Walks each version from old to new inclusive; e.g. old 2, new 3 runs case 2, adding
        // package_id, and version 3 matches no case.
        for (int version = oldVersion; version <= newVersion; version++) {
            switch (version) {
                case 1:
                    try {
                        sqLiteDatabase.execSQL("ALTER TABLE course_record ADD COLUMN chapter_id text");
                        sqLiteDatabase.execSQL("ALTER TABLE course_record ADD COLUMN section_id text");
                    } catch (Exception e){
                        e.printStackTrace();
                        // A failed ALTER ends the whole upgrade at once, skipping all later steps.
                        return;
                    }
                    // falls through to also add package_id
                case 2:
                    try{
                        sqLiteDatabase.execSQL("ALTER TABLE course_record ADD COLUMN package_id text");
                    }catch (Exception e){
                        e.printStackTrace();
                        return;
                    }
            }
        }
    }
}

/*
 * Keeps download records in a SQLite table and fetches their files with a streaming Retrofit call.
 * init must run first, because every other method uses the context, folder and helper it sets. add
 * stores a record and gives the item its id. start then runs one transfer on the caller's thread,
 * saving the record and sending a broadcast after every chunk, while stop from another thread sets
 * a flag that the copy loop checks. The volatile fields running and stopRequested are the only
 * state shared between those threads. The status moves from 1 (waiting) to 2 (downloading) and
 * ends at 3 (done), -1 (failed) or back at 1.
 */
package com.ixdalio.qx.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixdalio.qx.download.entity.DownloadItem;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.utils.DirUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's downloads: records kept in their own database, files fetched over the app's HTTP
 * client into the app's file folder. Screens follow a transfer through the broadcasts
 * DOWNLOAD_IN_PROGRESS_ACTION and DOWNLOAD_FINISHED_ACTION and read the records again.
 */
public class Download {
    /**
     * Both broadcasts carry no extras; receivers read the records again.
     */
    public static final String DOWNLOAD_IN_PROGRESS_ACTION = "DOWNLOAD_IN_PROGRESS_ACTION";
    public static final String DOWNLOAD_FINISHED_ACTION = "DOWNLOAD_FINISHED_ACTION";
    private static final String TABLE = "download_item";

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static File dir;
    /** The record being transferred, and whether stop() asked it to end. */
    private static volatile DownloadItem running;
    /**
     * Volatile so that a stop() on another thread is seen by the loop in start.
     */
    private static volatile boolean stopRequested;

    interface Api {
        @Streaming
        @GET
        Call<ResponseBody> get(@Url String url);
    }

    public static synchronized void init(Context app) {
        context = app.getApplicationContext();
        // Falls back to the app's internal files folder when DirUtils has no folder set.
        File base = DirUtils.appFileDir != null ? DirUtils.appFileDir : context.getFilesDir();
        dir = new File(base, "download");
        helper = new SQLiteOpenHelper(context, "download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // UNIQUE(type, section_id) plus CONFLICT_REPLACE in add means adding the same
                // document twice deletes the old row and inserts a new one with a new id.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, status INTEGER,"
                        + " title TEXT, type TEXT, group_title TEXT, download_url TEXT, chapter_id TEXT,"
                        + " section_id TEXT, location TEXT, total_size INTEGER, download_size INTEGER,"
                        + " UNIQUE(type, section_id))");
            }

            // The schema has only version 1, so there is nothing to migrate.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Transfers that a closed screen or process left at "downloading" go back to waiting; the one
     * running now is left alone.
     */
    public static synchronized void reset() {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // With nothing running, -1 matches no row, because AUTOINCREMENT ids start at 1, so every
        // status-2 row is reset.
        DownloadItem current = running;
        helper.getWritableDatabase().update(TABLE, values, "status = 2 AND id <> ?",
                new String[]{String.valueOf(current == null ? -1 : current.id)});
    }

    /** Keeps the record (one per type and id, a new one replaces the old); false if not stored. */
    public static synchronized boolean add(DownloadItem item) {
        long id = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values(item),
                SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns -1 on failure; the item keeps its old id then.
        if (id == -1) return false;
        // save and the queries depend on this id to find the row again.
        item.id = id;
        return true;
    }

    /**
     * Fetches the item's file on the calling thread (callers use a pool thread), telling progress
     * as it goes. Ends at 3 with the file's location, at -1 when it fails, or at 1 after stop().
     */
    public static void start(DownloadItem item) {
        // The status 2 and the zeroed progress are saved and broadcast before the request, so
        // screens show the transfer starting at once.
        running = item;
        stopRequested = false;
        item.status = 2;
        item.download_size = 0;
        save(item, DOWNLOAD_IN_PROGRESS_ACTION);
        // For example, type "document", section "12" and a URL ending in "a.pdf" give
        // "document_12_a.pdf"; query strings stay in the name.
        File file = new File(dir, item.type + "_" + item.section_id + "_" + new File(item.download_url).getName());
        try {
            // execute() blocks, which is why start must not run on the main thread.
            Response<ResponseBody> response = Network.INSTANCE.load(Api.class).get(item.download_url).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp gives -1 when the server sends no length, so screens cannot show a percentage
            // then.
            item.total_size = response.body().contentLength();
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after each read and before the write, so at most one more chunk is
                    // read after stop(); the partial file is deleted below.
                    if (stopRequested) {
                        item.status = 1;
                        break;
                    }
                    out.write(buffer, 0, read);
                    item.download_size += read;
                    // Each 8 KB chunk costs one database update and one broadcast.
                    save(item, DOWNLOAD_IN_PROGRESS_ACTION);
                }
            }
            // A status still at 2 means the loop reached the end of the stream, not a stop.
            if (item.status == 2) {
                item.status = 3;
                item.location = file.getAbsolutePath();
            } else {
                file.delete();
            }
        } catch (IOException | RuntimeException e) {
            item.status = -1;
            file.delete();
        } finally {
            // Cleared even on failure, so a later reset() treats this record like any other.
            running = null;
        }
        save(item, DOWNLOAD_FINISHED_ACTION);
    }

    /** Asks the running transfer to end; its record goes back to waiting. */
    public static void stop() {
        // Does nothing when idle; start clears the flag, so an early stop() cannot cancel the next
        // transfer.
        if (running != null) stopRequested = true;
    }

    public static synchronized List<DownloadItem> getDocumentDownloadItemsByTypeAndGroup(String group) {
        // The rows come back in id order, oldest added first.
        return query("type = ? AND group_title = ?", "document", group);
    }

    public static synchronized DownloadItem getDocumentDownloadItemById(String id) {
        // The id is matched against section_id; this returns the first match or null.
        List<DownloadItem> items = query("type = ? AND section_id = ?", "document", id);
        return items.isEmpty() ? null : items.get(0);
    }

    private static synchronized void save(DownloadItem item, String action) {
        // The row is found by id, so the item must come from add or query. It is synchronized with
        // the other database methods.
        helper.getWritableDatabase().update(TABLE, values(item), "id = ?", new String[]{String.valueOf(item.id)});
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    private static ContentValues values(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("status", item.status);
        values.put("title", item.title);
        values.put("type", item.type);
        values.put("group_title", item.group_title);
        values.put("download_url", item.download_url);
        values.put("chapter_id", item.chapter_id);
        values.put("section_id", item.section_id);
        values.put("location", item.location);
        values.put("total_size", item.total_size);
        values.put("download_size", item.download_size);
        return values;
    }

    private static List<DownloadItem> query(String where, String... args) {
        List<DownloadItem> items = new ArrayList<>();
        // Try-with-resources closes the cursor even if a column lookup throws.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                DownloadItem item = new DownloadItem();
                item.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                item.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                item.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                item.group_title = cursor.getString(cursor.getColumnIndexOrThrow("group_title"));
                item.download_url = cursor.getString(cursor.getColumnIndexOrThrow("download_url"));
                item.chapter_id = cursor.getString(cursor.getColumnIndexOrThrow("chapter_id"));
                item.section_id = cursor.getString(cursor.getColumnIndexOrThrow("section_id"));
                item.location = cursor.getString(cursor.getColumnIndexOrThrow("location"));
                item.total_size = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                item.download_size = cursor.getLong(cursor.getColumnIndexOrThrow("download_size"));
                items.add(item);
            }
        }
        return items;
    }
}

/*
 * Exercises DataCleanManager against the Robolectric application's internal and external cache
 * folders. Each test clears both folders, writes zero-filled files of known sizes, and compares
 * the formatted total.
 */
package com.ixdalio.rx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings' cache size and "clear cache": both cache folders are counted and emptied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataCleanManagerTest {

    /**
     * Creates any missing parent folders, so nested paths such as a/b/img can be written, then
     * writes that many zero bytes.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizeCountsNestedFilesOfBothCachesAndClearEmptiesThem() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Starts from empty caches so the total counts only the files written here.
        DataCleanManager.clearAllCache(context);
        write(new File(context.getCacheDir(), "a/b/img"), 1024);
        write(new File(context.getExternalCacheDir(), "api"), 1536);
        // 1024 + 1536 = 2560 bytes, which is 2.5 KB, shown with two decimals; the nested file in
        // the internal cache is counted.
        assertEquals("2.50KB", DataCleanManager.getTotalCacheSize(context));

        DataCleanManager.clearAllCache(context);
        // An empty total is shown as 0K.
        assertEquals("0K", DataCleanManager.getTotalCacheSize(context));
        // Clearing empties the cache folder but leaves the folder itself in place.
        assertTrue(context.getCacheDir().isDirectory());
    }

    @Test
    public void largeCachesAreShownInMegabytes() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        DataCleanManager.clearAllCache(context);
        write(new File(context.getCacheDir(), "video"), 3 * 1024 * 1024 / 2);
        // 3 × 1024 × 1024 / 2 = 1572864 bytes, which is 1.5 MB.
        assertEquals("1.50MB", DataCleanManager.getTotalCacheSize(context));
    }
}

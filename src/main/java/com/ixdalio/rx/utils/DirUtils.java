package com.ixdalio.rx.utils;

import java.io.File;

/**
 * The app's folders, set once by RxApplication at start: the external cache and the app's own
 * file folder. Either may be null where external storage is unavailable.
 */
public class DirUtils {
    public static File cacheDir;
    public static File appFileDir;
}

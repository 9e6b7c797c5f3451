/*
 * Sizes a default thread pool from the CPU count and hides the soft keyboard for an activity.
 */
package com.ixdalio.rx.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SystemUtils {
    static final int DEFAULT_THREAD_POOL_SIZE = getDefaultThreadPoolSize();

    private static int getDefaultThreadPoolSize() {
        // Uses two threads per core plus one, capped at 8. Two cores give 5; four cores give 9,
        // which is cut to 8.
        int threads = Runtime.getRuntime().availableProcessors() * 2 + 1;
        if (threads > 8) {
            threads = 8;
        }
        return threads;
    }

    public  static void  hideSoftInput(Activity activity) {
        try{
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService( activity.INPUT_METHOD_SERVICE);
            // Nothing happens when no view has focus, and any exception is swallowed.
            if(inputMethodManager != null){
                View currentFocusView = activity.getCurrentFocus();
                if(currentFocusView != null)
                    inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
            }
        }catch (Exception e){
        }
    }
}

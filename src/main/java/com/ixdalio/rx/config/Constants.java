package com.ixdalio.rx.config;

public class Constants {
    /**
     * Delete mode of "my topics / my comments": MyTopicActivity switches it, the comment rows show
     * their delete button while it is on.
     */
    public static boolean SHOW_DELETE = false;
}

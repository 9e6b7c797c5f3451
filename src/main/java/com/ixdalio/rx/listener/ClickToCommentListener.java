package com.ixdalio.rx.listener;

/**
 * Told the text of a comment the user sends from sendCommentView. Subclasses post it.
 */
public class ClickToCommentListener {
    public void toComment(String commentNote) {
    }
}

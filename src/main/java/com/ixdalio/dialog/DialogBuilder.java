package com.ixdalio.dialog;

import android.view.View;

import java.io.Serializable;

/**
 * The texts of a CommonDialogFragment, kept in its arguments. Null or empty parts are left out of
 * the dialog. The custom view is not serialized, so it is lost when the fragment is recreated.
 */
public class DialogBuilder implements Serializable {
    public String title;
    public String message;
    public String positive;
    public String negative;
    public String neutral;
    public transient View mView;

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveText(String positive) {
        this.positive = positive;
        return this;
    }

    public DialogBuilder setNegativeText(String negative) {
        this.negative = negative;
        return this;
    }
}

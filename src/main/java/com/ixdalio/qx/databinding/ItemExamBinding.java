/*
 * Inflates the exam item layout and resolves its ten child views into public final fields held by
 * one immutable binding. Those views are two buttons, five text views, an image, a card and a
 * divider. Both inflate overloads lead to bind, which looks up each required id in turn and builds
 * the binding only if none is missing. Otherwise it throws a NullPointerException that names the
 * first absent id. getRoot returns the LinearLayout root that callers place into the view
 * hierarchy.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * The type Item exam binding.
 */
public final class ItemExamBinding implements ViewBinding {
    /**
     * The root LinearLayout; it is the same object passed to bind, not one of the looked-up
     * children.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Exam button.
     */
    @NonNull
    public final AppCompatButton examButton;

    /**
     * The Exam card view.
     */
    @NonNull
    public final CardView examCardView;

    /**
     * The Exam date.
     */
    @NonNull
    public final AppCompatTextView examDate;

    /**
     * The Exam divided line.
     */
    @NonNull
    public final View examDividedLine;

    /**
     * The Exam hours.
     */
    @NonNull
    public final AppCompatTextView examHours;

    /**
     * The Exam image view.
     */
    @NonNull
    public final AppCompatImageView examImageView;

    /**
     * The Exam results.
     */
    @NonNull
    public final AppCompatTextView examResults;

    /**
     * The Exam results label.
     */
    @NonNull
    public final AppCompatTextView examResultsLabel;

    /**
     * The Exam title.
     */
    @NonNull
    public final AppCompatTextView examTitle;

    /**
     * The Exam view analysis button.
     */
    @NonNull
    public final AppCompatButton examViewAnalysisButton;

    /**
     * Private, so construction goes through bind, which has already checked that all ten views
     * exist.
     */
    private ItemExamBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton examButton,
                            @NonNull CardView examCardView, @NonNull AppCompatTextView examDate,
                            @NonNull View examDividedLine, @NonNull AppCompatTextView examHours,
                            @NonNull AppCompatImageView examImageView, @NonNull AppCompatTextView examResults,
                            @NonNull AppCompatTextView examResultsLabel, @NonNull AppCompatTextView examTitle,
                            @NonNull AppCompatButton examViewAnalysisButton) {
        this.rootView = rootView;
        this.examButton = examButton;
        this.examCardView = examCardView;
        this.examDate = examDate;
        this.examDividedLine = examDividedLine;
        this.examHours = examHours;
        this.examImageView = examImageView;
        this.examResults = examResults;
        this.examResultsLabel = examResultsLabel;
        this.examTitle = examTitle;
        this.examViewAnalysisButton = examViewAnalysisButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item exam binding.
     *
     * @param inflater the inflater
     *
     * @return the item exam binding
     */
    @NonNull
    public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item exam binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item exam binding
     */
    @NonNull
    public static ItemExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Giving the parent while passing false lets the inflater derive layout params from it
        // without adding the view. The add happens on the next lines only when asked, and a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item exam binding.
     *
     * @param rootView the root view
     *
     * @return the item exam binding
     */
    @NonNull
    public static ItemExamBinding bind(@NonNull View rootView) {
        // Holds the id under test and is kept outside the labeled block, so the code after the
        // block can report which lookup failed.
        int id;
        missingId: {
            id = R.id.examButton;
            AppCompatButton examButton = ViewBindings.findChildViewById(rootView, id);
            if (examButton == null) {
                break missingId;
            }

            id = R.id.examCardView;
            CardView examCardView = ViewBindings.findChildViewById(rootView, id);
            if (examCardView == null) {
                break missingId;
            }

            id = R.id.examDate;
            AppCompatTextView examDate = ViewBindings.findChildViewById(rootView, id);
            if (examDate == null) {
                break missingId;
            }

            // Typed as plain View, so any view class that carries this id satisfies the lookup.
            id = R.id.examDividedLine;
            View examDividedLine = ViewBindings.findChildViewById(rootView, id);
            if (examDividedLine == null) {
                break missingId;
            }

            id = R.id.examHours;
            AppCompatTextView examHours = ViewBindings.findChildViewById(rootView, id);
            if (examHours == null) {
                break missingId;
            }

            id = R.id.examImageView;
            AppCompatImageView examImageView = ViewBindings.findChildViewById(rootView, id);
            if (examImageView == null) {
                break missingId;
            }

            id = R.id.examResults;
            AppCompatTextView examResults = ViewBindings.findChildViewById(rootView, id);
            if (examResults == null) {
                break missingId;
            }

            id = R.id.examResultsLabel;
            AppCompatTextView examResultsLabel = ViewBindings.findChildViewById(rootView, id);
            if (examResultsLabel == null) {
                break missingId;
            }

            id = R.id.examTitle;
            AppCompatTextView examTitle = ViewBindings.findChildViewById(rootView, id);
            if (examTitle == null) {
                break missingId;
            }

            // Last check in the sequence. If examTitle was found but examViewAnalysisButton was
            // not, id is R.id.examViewAnalysisButton when the block breaks.
            id = R.id.examViewAnalysisButton;
            AppCompatButton examViewAnalysisButton = ViewBindings.findChildViewById(rootView, id);
            if (examViewAnalysisButton == null) {
                break missingId;
            }

            // Only reached after all ten non-null checks; casting rootView to LinearLayout throws
            // ClassCastException if the layout root has another type.
            return new ItemExamBinding((LinearLayout) rootView, examButton, examCardView, examDate,
                    examDividedLine, examHours, examImageView, examResults, examResultsLabel, examTitle,
                    examViewAnalysisButton);
        }
        // Converts the failing id to its resource name for the exception. A layout that lacks a
        // required view therefore fails here, at bind time, rather than at a later field access.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the home_course_item layout. Its root is a CardView that also serves as homeCourseCard,
 * and it holds an AppCompatImageView plus four AppCompatTextViews: title, price, money character
 * and learn hours. inflate produces the root and hands it to bind. bind resolves those five
 * children by id in field order and throws with the first missing id's name. On success, rootView
 * and homeCourseCard both reference the same CardView.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

// 首页课程item
public final class HomeCourseItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * This is the same object as rootView: bind assigns it from the root cast, not from an id
     * lookup.
     */
    @NonNull
    public final CardView homeCourseCard;

    @NonNull
    public final AppCompatImageView homeCourseImage;

    @NonNull
    public final AppCompatTextView homeCourseLearnHours;

    @NonNull
    public final AppCompatTextView homeCourseMoneyCharacter;

    @NonNull
    public final AppCompatTextView homeCoursePrice;

    @NonNull
    public final AppCompatTextView homeCourseTitle;

    private HomeCourseItemBinding(@NonNull CardView rootView, @NonNull CardView homeCourseCard,
                                  @NonNull AppCompatImageView homeCourseImage,
                                  @NonNull AppCompatTextView homeCourseLearnHours,
                                  @NonNull AppCompatTextView homeCourseMoneyCharacter,
                                  @NonNull AppCompatTextView homeCoursePrice,
                                  @NonNull AppCompatTextView homeCourseTitle) {
        this.rootView = rootView;
        this.homeCourseCard = homeCourseCard;
        this.homeCourseImage = homeCourseImage;
        this.homeCourseLearnHours = homeCourseLearnHours;
        this.homeCourseMoneyCharacter = homeCourseMoneyCharacter;
        this.homeCoursePrice = homeCoursePrice;
        this.homeCourseTitle = homeCourseTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the card root rather than parent, while
        // parent still supplies layout params. attachToParent true then calls addView on parent,
        // so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.home_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCourseItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        missingId:
        {
            // This cast needs no id, so it sits before the first lookup and cannot trigger the
            // missing-id path. A root that is not a CardView throws ClassCastException here,
            // before any child is searched.
            CardView homeCourseCard = (CardView) rootView;

            id = R.id.homeCourseImage;
            AppCompatImageView homeCourseImage = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseImage == null) {
                break missingId;
            }

            id = R.id.homeCourseLearnHours;
            AppCompatTextView homeCourseLearnHours = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseLearnHours == null) {
                break missingId;
            }

            // Example: if the image and learn-hours views are found but homeCourseMoneyCharacter
            // is absent, id holds R.id.homeCourseMoneyCharacter at the break. Price and title are
            // then never checked, and the message names the money-character view.
            id = R.id.homeCourseMoneyCharacter;
            AppCompatTextView homeCourseMoneyCharacter = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseMoneyCharacter == null) {
                break missingId;
            }

            id = R.id.homeCoursePrice;
            AppCompatTextView homeCoursePrice = ViewBindings.findChildViewById(rootView, id);
            if (homeCoursePrice == null) {
                break missingId;
            }

            id = R.id.homeCourseTitle;
            AppCompatTextView homeCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeCourseTitle == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter; it is the same reference
            // already held in homeCourseCard.
            return new HomeCourseItemBinding((CardView) rootView, homeCourseCard, homeCourseImage,
                    homeCourseLearnHours, homeCourseMoneyCharacter, homeCoursePrice,
                    homeCourseTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

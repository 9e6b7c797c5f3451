/*
 * Shows one message in a single text view. The text lives in the fragment's arguments, so
 * newInstance is the way to create the fragment. onViewCreated reads the text from the arguments
 * each time the view is built. updateTips writes it there, and also to the view if one exists.
 */
package com.ixdalio.rx.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdalio.rx.payment.R;

/**
 * The page CreateOrderActivity shows instead of an order that cannot be made: one message.
 */
public class CreateOrderTipsFragment extends Fragment {
    private static final String ARG_TIPS = "Tips";

    /**
     * Null until onViewCreated runs, which is why updateTips checks it before setting text.
     */
    private TextView tipsView;

    public static CreateOrderTipsFragment newInstance(String tips) {
        CreateOrderTipsFragment fragment = new CreateOrderTipsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TIPS, tips);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the new text in the arguments, so a view made later shows it too.
     */
    public void updateTips(String tips) {
        // Arguments are null when the fragment was built without newInstance; then the new text is
        // not kept for a later view.
        if (getArguments() != null) {
            getArguments().putString(ARG_TIPS, tips);
        }
        if (tipsView != null) {
            tipsView.setText(tips);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_fragment_create_order_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipsView = view.findViewById(R.id.payment_tips);
        tipsView.setText(getArguments() != null ? getArguments().getString(ARG_TIPS) : null);
    }
}

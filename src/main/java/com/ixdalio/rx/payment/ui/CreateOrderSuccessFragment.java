/*
 * Shows the order-paid screen and, depending on the business key it was created with, offers
 * buttons that close the host activity with one of two result codes. onViewCreated first reports
 * the page to the customer service hook with an empty id and price, then binds the views and sets
 * up the buttons for the given business value. The caller tells the buttons apart by result code:
 * 176 comes from the start-study and view-plan buttons, and 177 from the select-course button.
 */
package com.ixdalio.rx.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixdalio.rx.payment.Payment;
import com.ixdalio.rx.payment.R;

public class CreateOrderSuccessFragment extends Fragment {
    /**
     * Must be non-null by the time onViewCreated runs, because a switch on a null String throws
     * NullPointerException; this is why the fragment is built through newInstance with a value.
     */
    private String business;

    private AppCompatTextView createOrderSuccessResult;
    private AppCompatButton createOrderSuccessStartStudyButton;

    private LinearLayout createOrderSuccessPlanButtonLayout;
    private AppCompatButton createOrderSuccessPlanViewButton;
    private AppCompatButton createOrderSuccessPlanSelectButton;

    public CreateOrderSuccessFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the business key under "Business" so that onCreate can read it back, including after
     * the system recreates the fragment.
     */
    public static CreateOrderSuccessFragment newInstance(String business) {
        CreateOrderSuccessFragment fragment = new CreateOrderSuccessFragment();
        Bundle args = new Bundle();
        args.putString("Business", business);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            business = getArguments().getString("Business");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.payment_fragment_create_order_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Payment.getCustomerServeiceInterface().page(
                "订单支付成功",
                "",
                ""
        );

        createOrderSuccessResult = view.findViewById(R.id.createOrderSuccessResult);
        createOrderSuccessStartStudyButton = view.findViewById(R.id.createOrderSuccessStartStudyButton);

        createOrderSuccessPlanButtonLayout = view.findViewById(R.id.createOrderSuccessPlanButtonLayout);
        createOrderSuccessPlanViewButton = view.findViewById(R.id.createOrderSuccessPlanViewButton);
        createOrderSuccessPlanSelectButton = view.findViewById(R.id.createOrderSuccessPlanSelectButton);

        // Any value other than the three cases below leaves the inflated layout as it is, with no
        // button handlers.
        switch (business) {
            // BusinessPlanCourse only changes the result text, then falls into the same
            // start-study setup as BusinessCourse.
            case "BusinessPlanCourse":
                createOrderSuccessResult.setText(R.string.payment_label_select_course_success);
                // falls through: plan courses also use the start-study button
            case "BusinessCourse":
                createOrderSuccessStartStudyButton.setOnClickListener((v) -> finishActivity());
                break;
            case "BusinessPlan":
                // INVISIBLE keeps the start-study button's space in the layout while the plan
                // button row is shown.
                createOrderSuccessStartStudyButton.setVisibility(View.INVISIBLE);
                createOrderSuccessPlanButtonLayout.setVisibility(View.VISIBLE);
                createOrderSuccessPlanViewButton.setOnClickListener((v) -> finishActivity());
                createOrderSuccessPlanSelectButton.setOnClickListener((v) -> finishActivityToSelectCourse());
                break;
        }
    }

    /**
     * Does nothing once the fragment is detached and getActivity() returns null;
     * finishActivityToSelectCourse behaves the same way.
     */
    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().setResult(176);
            getActivity().finish();
        }
    }

    private void finishActivityToSelectCourse() {
        if (getActivity() != null) {
            getActivity().setResult(177);
            getActivity().finish();
        }
    }
}

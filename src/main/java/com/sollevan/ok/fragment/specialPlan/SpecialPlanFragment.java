/*
 * Shows the special point plans the user can buy and, in a separate panel, the plan the current
 * contact already holds. Views are bound with ButterKnife once the view exists, and then a
 * SpecialPlanPresenter is created and started. The presenter receives this fragment as its
 * SpecialPlanContract.View2, and the View2 methods implemented here fill the screen. Buying runs
 * from a plan row's click, through a rule dialog, to presenter.buyPlan, and the text that call
 * returns is shown as a message. The drawer button and the special transaction button share one
 * click method that switches on the view id.
 */
package com.sollevan.ok.fragment.specialPlan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.PlanAdapter;
import com.sollevan.ok.activity.specialTransaction.SpecialTransactionActivity;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.manager.SessionManager;
import com.sollevan.ok.model.plan.SpecialPointPlan;
import com.sollevan.ok.model.plan.SpecialPointPlanForContact;
import com.sollevan.ok.utility.DateUtil;
import com.sollevan.ok.utility.IntentHelper;

import java.util.List;

public class SpecialPlanFragment extends BaseFragment implements SpecialPlanContract.View2 {


    private final String TAG = SpecialPlanFragment.class.getName();
    @BindView(R.id.recyclerview_plan)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name_me)
    CustomTextView tvNameMe;
    @BindView(R.id.tv_from_date)
    CustomTextView tvFromDate;
    @BindView(R.id.tv_to_date)
    CustomTextView tvToDate;
    @BindView(R.id.tv_name_family_me)
    CustomTextView tvNameFamilyMe;
    @BindView(R.id.ll_covering)
    View llCovering;
    @BindView(R.id.ll_memberOf)
    ImageView llMemberOf;

    @BindView(R.id.llContainer)
    View llContainer;

    @BindView(R.id.tv_duration_me)
    CustomTextView tvDurationMe;
    /**
     * Created in onViewCreated, so it is null until the view exists. showPlans, the rule dialog
     * text and the OK button all read from it.
     */
    private SpecialPlanContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the presenter is created and started, because every view method
        // below writes to these bound fields.
        ButterKnife.bind(this, view);

        presenter = new SpecialPlanPresenter(this);
        presenter.start();
    }

    @Override
    public void showPlans(final List<SpecialPointPlan> specialPointPlans) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The last argument is true only when the presenter reports no active plan. The adapter
        // receives it together with the two row listeners.
        recyclerView.setAdapter(new PlanAdapter(specialPointPlans,new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the clicked row view carrying its SpecialPointPlan as the
                // view tag.
                SpecialPointPlan specialPointPlan = (SpecialPointPlan) v.getTag();
                showRuleDialog(specialPointPlan);
            }
        }, !presenter.hasActivePlan()));
    }

    /**
     * Builds a dialog that shows the rule's name and body, with two buttons. Cancel only dismisses
     * the dialog, while OK asks the presenter to buy the given plan by id and amount and shows the
     * text it returns.
     */
    private void showRuleDialog(final SpecialPointPlan specialPointPlan) {
        View view = getLayoutInflater(null).inflate(R.layout.row_dialog_rule, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .a(true)
                .c();

        // Both text views are looked up through the dialog, so they are found in the custom view
        // passed to customView above.
        CustomTextView header = (CustomTextView) dialog.findViewById(R.id.header_rule_plan);
        CustomTextView body = (CustomTextView) dialog.findViewById(R.id.body_rule_plan);
        header.setText(presenter.getRule().getName());
        body.setText(presenter.getRule().getBody());

        dialog.findViewById(R.id.btn_cancel_plan_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismissal is posted to the main looper instead of running directly inside
                // the click callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.findViewById(R.id.btn_ok_plan_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The amount is sent as its String.valueOf text, so a value of 50000
                        // becomes "50000". The returned message is shown before the dialog is
                        // dismissed.
                        showMessage(presenter.buyPlan(specialPointPlan.getSpecialPointPlanId(),String.valueOf(specialPointPlan.getPlanAmount())));
                        dialog.dismiss();
                    }
                });

            }
        });
    }


    @Override
    public void setContentVisible(boolean isVisible) {
        // GONE, unlike INVISIBLE, also takes the container out of layout, so hidden content leaves
        // no blank space.
        if (isVisible) {
            llContainer.setVisibility(View.VISIBLE);
            return;
        }

        llContainer.setVisibility(View.GONE);

    }

    /**
     * Reads only the first contact plan, so that list must hold at least one entry. The plan list
     * supplies only the display name.
     */
    @Override
    public void showContactPlan(List<SpecialPointPlanForContact> specialPointPlanForContacts, List<SpecialPointPlan> specialPointPlans) {
        Color.parseColor(specialPointPlanForContacts.get(0).getColorCode());
        // Color.parseColor throws IllegalArgumentException for a code it cannot parse, so the
        // colour code must be in a form it accepts, such as #RRGGBB.
        llCovering.setBackgroundColor(Color.parseColor(specialPointPlanForContacts.get(0).getColorCode()));
        // Stays null when no plan id matches, and then the plan name is shown empty.
        Integer locationPlanName = null;

        // Position of the contact's current plan in the plan list
        for (int i = 0; i < specialPointPlans.size(); i++) {
            // Ids are compared with equals, so they match by value. For example, plan ids 5, 7 and
            // 9 with a contact id of 7 give index 1.
            if (specialPointPlanForContacts.get(0).getSpecialPointPlanId().equals(specialPointPlans.get(i).getSpecialPointPlanId())) {
                locationPlanName = i;
                break;
            }
        }
        // The suffix is appended with no space, so a period of 6 shows as 6 directly followed by
        // the suffix.
        tvDurationMe.setText(specialPointPlanForContacts.get(0).getPlanValidityPeriod() + "ماه");
        tvFromDate.setText("از تاریخ: " + DateUtil.formatDate(specialPointPlanForContacts.get(0).getBuyDate()));
        tvToDate.setText("تا تاریخ: " + DateUtil.formatDate(specialPointPlanForContacts.get(0).getExpireBuyDate()));
        tvNameMe.setText(locationPlanName != null ? specialPointPlans.get(locationPlanName).getName() : "");
        tvNameFamilyMe.setText(specialPointPlanForContacts.get(0).getFullName());

    }

    /**
     * Delegates to an IntentHelper built on the host activity. It also shows the result of a
     * purchase.
     */
    public void showMessage(String msg) {
        IntentHelper intentHelper = new IntentHelper(getActivity());
        intentHelper.showMessage(msg);
    }

    @OnClick({R.id.imageview_login_toolbar_drawer,R.id.ll_special_transaction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                // drawerListener is inherited from BaseFragment.
                drawerListener.openDrawer();
                break;
            case R.id.ll_special_transaction:
                // Only null blocks navigation, so an empty but non-null collection still opens
                // SpecialTransactionActivity. The host activity is finished right after the start,
                // so going back does not return to it.
                if (SessionManager.getInstance().getSpecialTransactions() != null) {
                    startActivity(new Intent(getContext(), SpecialTransactionActivity.class));
                    getActivity().finish();
                } else {
                    showNotice("هیچ آیتمی برای نمایش وجود ندارد.");
                }
        }
    }
}

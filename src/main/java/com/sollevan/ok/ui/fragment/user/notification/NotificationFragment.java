/*
 * Shows the notification settings: SMS, email and Telegram switches, a main switch, a radio group
 * for how reward points are redeemed, and a list of activity items with their own toggles. The
 * presenter fills these from the server and then calls setFirst(true). Until that call the switch
 * listeners do nothing, so the initial states set by initCategoryList are not sent back. Later
 * user changes call PresenterEditOffersClubMemberFromServer with the current switch states and
 * selectedPointStatus, and toggling a list item calls PresenterEventsTradingFromServer.
 */
package com.sollevan.ok.ui.fragment.user.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.repository.StringResources;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.notification.NotifyActiviteList;
import com.sollevan.ok.ui.adapter.NotificationAdapter;
import com.sollevan.ok.utility.FontManager;

import java.util.List;

public class NotificationFragment extends CustomMasterFragment<NotificationContract.Presenter> implements NotificationContract.View2 {

    @BindView(R.id.recyclerview_main_subcategory)
    RecyclerView rvNotifySubCategory;
    @BindView(R.id.switch_message)
    Switch switchMessage;
    @BindView(R.id.switch_email)
    Switch switchEmail;
    @BindView(R.id.switch_telegram)
    Switch switchTelegram;
    @BindView(R.id.main_switch)
    Switch switchMain;
    @BindView(R.id.point_usage_status)
    RadioGroup PointUsageStatus;
    @BindView(R.id.point_title)
    CustomTextView pointTitle;
    @BindView(R.id.cf)
    RadioButton RadioConfirm;
    @BindView(R.id.ncf)
    RadioButton RadioNConfirm;
    @BindView(R.id.ask)
    RadioButton RadioAsk;
    /**
     * Gate for the four switch listeners. It stays false until the presenter calls setFirst(true),
     * and the main switch clears it briefly while it sets the others.
     */
    private boolean isFirst = false;
    /**
     * Redeem status code: 1 for cf, 2 for ncf and 3 for ask, the same mapping that initPointStatus
     * uses.
     */
    private int selectedPointStatus = 1;

    @Override
    public NotificationContract.Presenter getPresenterInstance() {
        return new NotificationSettingsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initSwitches uses them. The listeners must exist before
        // viewCreated asks the presenter to load the settings.
        ButterKnife.bind(this, view);
        initSwitches();
        getPresenter().viewCreated();
    }

    public void initSwitches() {
        // The new SMS state is passed as the first argument, with the email and Telegram switches
        // read at the moment of the change.
        switchMessage.setOnCheckedChangeListener((compoundButton, b) -> {
            if (isFirst)
                getPresenter().PresenterEditOffersClubMemberFromServer(
                        b,
                        getIssEmail(),
                        getIsTelegram(),
                        null,
                        selectedPointStatus);
        });
        switchEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isFirst)
                getPresenter().PresenterEditOffersClubMemberFromServer(
                        getIsSMS(),
                        isChecked,
                        getIsTelegram(),
                        null,
                        selectedPointStatus
                );
        });
        switchTelegram.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isFirst)
                getPresenter().PresenterEditOffersClubMemberFromServer(
                        getIsSMS(),
                        getIssEmail(),
                        isChecked,
                        null,
                        selectedPointStatus
                );
        });
        // The main switch sets all three channel values to the same state in one request, and the
        // other switches are updated on screen without sending their own requests.
        switchMain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Without clearing the gate here, each setChecked call that changes a switch would
            // send its own request before the combined one.
            if (isFirst) {
                isFirst = false;
                switchMessage.setChecked(isChecked);
                switchEmail.setChecked(isChecked);
                switchTelegram.setChecked(isChecked);
                isFirst = true;
                getPresenter().PresenterEditOffersClubMemberFromServer(
                        isChecked,
                        isChecked,
                        isChecked,
                        null,
                        selectedPointStatus
                );
            }
        });
        RadioAsk.setText(StringResources.getString(R.string.ask_for_redeem));
        RadioConfirm.setText(StringResources.getString(R.string.redeem_confirmed));
        RadioNConfirm.setText(StringResources.getString(R.string.redeem_not_confirmed));
        pointTitle.setText(StringResources.getString(R.string.redeem_way_text));
        // Applies the font to each RadioButton child. An exception while getting or setting the
        // font is printed, and the loop goes on with the next child.
        for (int i = 0; i < PointUsageStatus.getChildCount(); i++) {
            View child = PointUsageStatus.getChildAt(i);
            try {
                if (child instanceof RadioButton)
                    ((RadioButton) child).setTypeface(FontManager.getInstance().getIranSans());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Maps the checked button id to a status code, and an unknown id keeps the previous code.
        // This listener has no isFirst check, so a selection change made by initPointStatus also
        // reaches the presenter.
        PointUsageStatus.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.cf:
                    selectedPointStatus = 1;
                    break;
                case R.id.ncf:
                    selectedPointStatus = 2;
                    break;
                case R.id.ask:
                    selectedPointStatus = 3;
                    break;
            }
            PointUsageStatus.check(i);
            getPresenter().PresenterEditOffersClubMemberFromServer(
                    getIsSMS(),
                    getIssEmail(),
                    getIsTelegram(),
                    null,
                    selectedPointStatus
            );
        });
    }

    @Override
    public void initSubCategoryList(List<NotifyActiviteList> activiteLists) {
        rvNotifySubCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click listener is empty, and only the checked-change listener acts. Each item's tag
        // must hold its Integer position, which is cast and used to index activiteLists.
        rvNotifySubCategory.setAdapter(new NotificationAdapter(activiteLists, view -> {
        }, (compoundButton, isChecked) -> {
            // A tag that is null or not an Integer throws at this cast.
            int position = (int) compoundButton.getTag();
            getPresenter().PresenterEventsTradingFromServer(activiteLists, isChecked, position);
        }));
    }

    @Override
    public void initPointStatus(int redeemPointStatus) {
        // The code is stored before a button is checked. Any value other than 2 or 3 falls through
        // to case 1 and selects cf.
        selectedPointStatus = redeemPointStatus;
        switch (redeemPointStatus) {
            default:
            case 1:
                PointUsageStatus.check(R.id.cf);
                break;
            case 2:
                PointUsageStatus.check(R.id.ncf);
                break;
            case 3:
                PointUsageStatus.check(R.id.ask);
                break;
        }
    }

    @Override
    public void initCategoryList(boolean offersViaTelegram, boolean offersViaEmail, boolean offersViaSms) {
        // When this runs while isFirst is false, the setChecked calls send no requests.
        switchMessage.setChecked(offersViaSms);
        switchEmail.setChecked(offersViaEmail);
        switchTelegram.setChecked(offersViaTelegram);
    }

    @Override
    public void initMainSwitch(boolean offersSwitchStatus) {
        // If isFirst is true and the state changes, this also sets the three channel switches and
        // sends one update.
        switchMain.setChecked(offersSwitchStatus);
    }

    @Override
    public void popBackStack() {
        getFragment().getFragmentManager().popBackStack();
    }

    @Override
    public boolean getIsTelegram() {
        return switchTelegram.isChecked();
    }

    @Override
    public boolean getIssEmail() {
        return switchEmail.isChecked();
    }

    @Override
    public boolean getIsSMS() {
        return switchMessage.isChecked();
    }

    @Override
    public int getStatus() {
        // Returns the code last set by the radio listener or by initPointStatus.
        return selectedPointStatus;
    }

    @Override
    public void setFirst(boolean b) {
        isFirst = b;
    }

}

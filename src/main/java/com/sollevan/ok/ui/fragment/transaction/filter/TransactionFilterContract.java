/*
 * Defines the contract that ties the filter screen's view, model and presenter together.
 * FilterPresenterImpl takes FilterPresenterEvents calls from the view and drives FilterView and
 * FilterModel. FilterModelImpl gets the presenter through FilterPresenter.
 */
package com.sollevan.ok.ui.fragment.transaction.filter;

import app.filter.TransactionFilter;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.text.Editable;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.Calendar;
import java.util.List;

final class TransactionFilterContract {


    /**
     * The presenter maps eight of these constants one-to-one onto TransactionFilter flags: BUY,
     * REFERRAL, GIF, TEMPORARY, CERTAIN, SURVEY, BUY_Package and OTHER.
     */
    enum CheckBoxType {
        BUY,
        REFERRAL,
        GIF,
        TEMPORARY,
        CERTAIN,
        TEMPORARY_CERTAIN,
        CERTAIN_TEMPORARY,
        PACKAGE,
        SURVEY,
        BUY_Package,
        OTHER ,

    }


    interface FilterView extends FragmentActivityView {

        /**
         * Takes android.view.View visibility constants; the presenter passes VISIBLE and GONE.
         */
        void setVisibilityProgressBar(int visibility);

        void setJointVentureName(String name);

        void setTrackingCode(String trackingCode);

        String getTrackingCode();

        /**
         * Opens the picker with a starting list, which is either empty or holds only the current
         * pick.
         */
        void showJointVentureChoosing(List<JointVentureSearch> list);

        /**
         * Called for each search response to replace the picker's list.
         */
        void resetJointVentureAdapter(List<JointVentureSearch> jointVentureEntityList);

        void setDateFrom(String date);

        void setDateTo(String date);

        /**
         * persian is true when the app language code is "fa".
         */
        void showDataToChoosingDialog(Calendar calendar, boolean persian);

        void showDataFromChoosingDialog(Calendar calendar, boolean persian);

        void setCheckBoxStatus(boolean status, CheckBoxType type);

        boolean getCheckBoxStatus(CheckBoxType type);

    }

    /**
     * Dates are kept as formatted strings, not Calendar values.
     */
    interface FilterModel extends LoggedInUserSession {

        String getOfoghKouroshId();

        JointVentureSearch getChosenJointVenture();

        void setChosenJointVenture(JointVentureSearch typeData);

        List<JointVenture> findJointVentureByName(String key);

        JointVenture findWelriTiaById(String jointVentureId);

        String getDateFrom();

        void setDateFrom(String dateFrom);

        String getDateTo();

        void setDateTo(String dateTo);

        TransactionFilter getTransactionPreferenceHelper();

        @Override
        User getUserInfo();

    }

    interface FilterPresenterEvents extends ViewLifecycle {

        void clickDateFromPicker();

        void clickDateToPicker();

        void buttonToolbarBackClicked();

        void userChooseDataFrom(Calendar calendar);

        void userChooseDataTo(Calendar calendar);

        void userChooseJointVenture(JointVentureSearch joinData);

        void JointVentureChoosingTextChanged(Editable s);

        void onClickClear();

        void clickJvPicker();

        void onClickFilter() ;

        @Override
        void viewCreated();

    }

    /**
     * Adds nothing beyond DialogHandle; FilterModelImpl receives the presenter through this type.
     */
    interface FilterPresenter extends DialogHandle {
    }
}

/*
 * Declares the interfaces for the request filter screen and the FilterField enum they share. The
 * presenter contract lists the events the view forwards: filter, clear, back, and date and joint
 * venture choices. The view contract lists the getters the presenter reads when applying the
 * filter and the setters it uses to show saved or chosen values. The model contract keeps the
 * choices still pending on screen, namely the chosen joint venture and the two dates, and gives
 * access to the stored RequestFilter.
 */
package com.sollevan.ok.ui.fragment.request.filter;

import app.answer.RequestCategories;
import android.text.Editable;

import app.filter.RequestFilter;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class RequestFilterContract {

    interface RequestFilterPresenterApi extends DialogHandle {

    }

    interface RequestFilterViewContract extends FragmentActivityView{

        String getRequestCode();
        String getSubjectEditText();

        RequestCategories.RequestType getChosenRequestType();

        /**
         * field picks which of the four text boxes receives s.
         */
        void setTextBox(String s, FilterField field);

        void setSubjectText(String s);

        void setWelriTia(String jointVenture);

        void showJointVentureChoosing(List<JointVentureSearch> jointVentureSearches);

        void resetJointVentureAdapter(List<JointVentureSearch> jointVentureSearches);

        /**
         * shownInPersian comes from the app language code. The presenter passes today as
         * currentDate when no date has been picked yet.
         */
        void showDateChoosingDialog(FilterField dateBox, Calendar currentDate, boolean shownInPersian);

        String getDescriptionFilter();

        int getChosenAnswerType();

        void setAnswerType(RequestCategories.AnswerFilter answerType);

        void initTypeSpinner(RequestCategories.RequestType[] requestTypes);

        void initAnswerTypeSpinner(ArrayList<String> answerTypeLabels);
    }

    interface RequestFilterPresenterContract extends ViewLifecycle {

        void onClickFilter();

        void onClickJVSelector();

        void userChooseJointVenture(JointVentureSearch jointVentureSearch);

        void JointVentureChoosingTextChanged(Editable s);

        void userChooseNewDate(Calendar newDate, FilterField dateBox);

        void buttonChooseDateClicked(FilterField dateBox);

        void onClickClearFiler();

        void buttonToolbarBackClicked();

        @Override
        void viewCreated();

    }

    interface RequestFilterModelContract extends LoggedInUserSession {
        JointVentureSearch getChosenJointVenture();

        RequestFilter getRequestPreferenceHelper();

        String getOfoghKouroshId();

        void setChosenJointVentureSelected(JointVentureSearch jointVentureSearch);

        int getPageNumber();

        int getRowNumber();

        Calendar getFromDate();

        void setFromDate(Calendar date);

        Calendar getToDate();

        void setToDate(Calendar date);

        RequestCategories.RequestType[] getRequestTypes();

        RequestCategories.AnswerFilter[] getAnswerTypes();

        @Override
        User getUserInfo();
    }

    /**
     * FROM selects the from date in userChooseNewDate, and any other value sets the to date.
     */
    enum FilterField{
        FROM, TO, ETCODE, DESCRIPTION
    }

}

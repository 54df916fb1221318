/*
 * Declares the contract of the news filter screen. The presenter receives view lifecycle and click
 * events, the model keeps the chosen joint venture and reads an id from settings, and the view
 * exposes a joint-venture search dialog plus reads and writes of inputs selected by FilterField.
 */
package com.sollevan.ok.ui.fragment.news.filter;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.text.Editable;

import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;

import java.util.List;

final class NewsFilterContract {

    interface NewsFilterPresenter extends ViewLifecycle {
        void buttonWelriTiaClicked();
        void JointVentureChoosingTextChanged(Editable editable);
        void userChooseJointVenture(JointVentureSearch jointVentureSearch);
        void buttonToolbarBackClicked();
        void onClickButtonFilter();
        void onClickClearFilter();
        void onClickButtonServiceGroup();
        void applyFilter();

        @Override
        void viewCreated();
    }

    interface NewsFilterModelHost extends DialogHandle {

    }

    interface NewsFilterModel extends LoggedInUserSession {
        JointVentureSearch getChosenJointVenture();

        void setChosenJointVenture(JointVentureSearch chosenJointVenture);

        String getOfoghKouroshId();
    }

    interface NewsFilterView extends FragmentActivityView {
        void showJointVentureChoosing(List<JointVentureSearch> searchResult);
        void setWelriTia(String text);
        void resetJointVentureAdapter(List<JointVentureSearch> searchResult);
        /**
         * The field argument selects the input; the fragment only reads text for SUBJECT and TEXT.
         */
        String getTextFromTextView(NewsFilterContract.FilterField field);
        void setEditText(String text,NewsFilterContract.FilterField field);
        void hideKeyboardEditText(NewsFilterContract.FilterField field);


    }

    /**
     * JOINTVENTURE refers to the chooser button, not to an edit text.
     */
    enum FilterField{
        SUBJECT,JOINTVENTURE,TEXT
    }
}

/*
 * Declares the interfaces that bind the per-category help list screen: the fragment as view, the
 * presenter that drives it, and a model holding the selected category, its title and paging state.
 * The presenter also implements the model-view dialog handle.
 */
package com.sollevan.ok.ui.fragment.help.helpList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.help.Help;

import java.util.List;

final class HelpListContract {

    interface HelpListViewContract extends FragmentActivityView {

        void InitView();

        void goBack();

        void reInitAdapter(List<Help> helpList);

        void showHelpDetailsFragment(Help help);

        void showVideoIntent(String url);

        void changeRetryViewVisibility(int visibility, String massage);

        void setTvToolbarTitle(String title);

    }

    interface HelpListModelViewContract extends DialogHandle {
    }

    interface HelpListModelContract extends LoggedInUserSession {
        /**
         * Receives the category id exactly as read from the fragment arguments, as a string.
         */
        void setHelpFunctianlity(String helpFunctianlity);

        String getHelpFunctionality();

        void addPagingIndex();

        int getRowNumber();

        /**
         * Becomes true once a page comes back with fewer rows than getRowNumber; after that,
         * scroll-triggered loads are skipped.
         */
        boolean isListReachEnd();

        void setListReachEnd(boolean b);

        void setHelpFunctianlityTitle(String title);

        String getTitle();
    }

    interface HelpListPresenterContract extends ViewLifecycle {

        void onClickItemHelpAdapter(Help help);

        void setHelpFunctionalityFromIntent(String string);

        /**
         * Triggers a further load only while isListReachEnd is false.
         */
        void userScrolledForHelpListData();

        void onClickVideoPlay(Help help);

        void onBackClick();

        void buttonRetryClicked();

        void setHelpFunctionalityTitleFromIntent(String string);

        void onRefreshList();

        @Override
        void viewCreated();
    }
}

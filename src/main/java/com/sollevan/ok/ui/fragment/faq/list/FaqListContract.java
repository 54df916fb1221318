/*
 * Declares the MVP contracts for the FAQ list screen. The fragment forwards the group id, title
 * and user clicks to the presenter. The presenter loads FAQs over the network and drives the view
 * through FaqListView. The model holds the group id plus paging state (page counter, page size and
 * end-of-list flag), which the presenter updates after each response.
 */
package com.sollevan.ok.ui.fragment.faq.list;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.help.FAQ;

import java.util.List;

final class FaqListContract {
    ///////////////////////////////////////////////////////////////////////////
    // VIEW
    ///////////////////////////////////////////////////////////////////////////
    interface FaqListView extends FragmentActivityView {
        void initView();

        void reInit(List<FAQ> FAQ_list);

        void onClickBackButton();

        void setToolbarTitle(String title);

        /**
         * visibility takes an android.view.View visibility constant; the implementation applies
         * the text only when the view is being shown.
         */
        void changeRetryViewVisibility(int visibility, String retry);
    }

    ///////////////////////////////////////////////////////////////////////////
    // PRESENTER
    ///////////////////////////////////////////////////////////////////////////
    interface FaqListPresenter extends ViewLifecycle {

        void userScrolledForData();

        void onClickBackButton();

        void setToolbarTitleFromIntent(String title);

        void setHelpFunctionalityFromIntent(String helpFunctionality);

        void buttonRetryClicked();

        @Override
        void viewCreated();
    }

    ///////////////////////////////////////////////////////////////////////////
    // MODEL
    ///////////////////////////////////////////////////////////////////////////
    interface FaqListModelContract extends LoggedInUserSession {

        /**
         * Called once per non-null page received, so the index counts the pages loaded.
         */
        void addPagingIndex();

        int getPagingIndex();

        int getRowNumber();

        /**
         * Becomes true once a page shorter than getRowNumber arrives.
         */
        boolean isListReachEnd();

        void setListReachEnd(boolean listReachEnd);

        void setHelpFunctionalityFromIntent(String helpFunctionality);

        String getHelpFunctionality();
    }

    interface FaqListModelOwner extends DialogHandle {
    }
}

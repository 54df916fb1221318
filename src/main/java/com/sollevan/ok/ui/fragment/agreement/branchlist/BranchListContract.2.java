package com.sollevan.ok.ui.fragment.agreement.branchlist;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import app.answer.RequestCategories;

import android.location.Location;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.Branch;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.List;

/**
 * Holder for the view, action, model and presenter interfaces of the branch list screen.
 */
final class BranchListContract {
    interface BranchListView extends FragmentActivityView {

        void addNewItemsToList(List<JointVenture> list, boolean isDirection);

        void setTvTitle(String format);

        void showCommentFragment(String welriTiaId, String name, RequestCategories.ContractType contractType);

        void init();

        void setTitle(String title);

        void showFragmentJointVentureDetail(JointVenture data);

    }

    interface BranchListActions extends DialogHandle {

    }

    interface BranchListModel extends LoggedInUserSession {
        String getOfoghId();

        void addList(List<JointVenture> branches);

        void setListReachEnd(boolean listReachEnd);

        /**
         * The list returned here is added to directly by the presenter, so it must be mutable.
         */
        List<JointVenture> getAllBranches();

        /**
         * Page size; a total below this value marks the end of the list.
         */
        int getRowNumber();

        int getPageNumber();

        void addPageNumber();

        void setPageNumber(int pageNumber);

        /**
         * May throw SecurityException when location permission is missing; callers fall back to
         * the user's city.
         */
        Location getLastUserLocationFromMasterApplication() throws SecurityException;

        void setGettingData(boolean gettingData);

        @Override
        User getUserInfo();

        void setIsDirection(boolean isDirection);

        boolean isIsDirection();

        /**
         * Boxed Boolean, so callers should not unbox it before it has been set.
         */
        Boolean isListReachEnd();
    }

    interface BranchListPresenter extends ViewLifecycle {
        @Override
        void viewCreated();

        void onClickComment(Branch branch);

        void onClickDirection(Branch branch);

        void setIsDirectionFromIntent(boolean isDirection);

        void onItemClick(JointVenture data);

    }
}

/*
 * Declares the presenter, view and model interfaces for a paged list of joint-venture branches, in
 * two parallel sets. BranchListPresenterContract, BranchListViewContract, BranchListModelContract
 * and BranchListPresenterCallback are implemented by BranchListPresenter, BranchListFragment and
 * BranchListModelImpl. The nested BranchListPresenter, BranchListView, BranchListModel and
 * BranchListActions are used by BrancheOnListFragment and BrancheOnListModel. In each set the
 * fragment forwards lifecycle events and clicks to the presenter. The presenter pushes results
 * back through the view methods and keeps paging state in the model, and the model is built with a
 * reference to the presenter typed as the callback interface.
 */
package com.sollevan.ok.ui.fragment.agreement.branchlist;

import android.location.Location;

import app.answer.RequestCategories;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.Branch;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.List;

final class BranchListContract {

    /**
     * The fragment calls setIsDirectionFromIntent before viewCreated, and only when its arguments
     * hold the flag, so the flag is already in the model when the first load starts.
     */
    interface BranchListPresenterContract  extends ViewLifecycle {
        void setIsDirectionFromIntent(boolean direction);

        void onItemClick(JointVenture branch);

        void onClickComment(Branch welriTia);

        void onClickDirection(Branch branch);

        @Override
        void viewCreated();
    }

    /**
     * Implemented by the fragment. init must run before addNewItemsToList, because init installs
     * the adapter that addNewItemsToList casts and fills.
     */
    interface BranchListViewContract  extends FragmentActivityView {

        void init();

        void addNewItemsToList(List<JointVenture> branches, boolean isDirection);

        void setTitle(String title);

        void setTvTitle(String title);

        void showCommentFragment(String id, String title, RequestCategories.ContractType type);

        void showFragmentJointVentureDetail(JointVenture branch);
    }

    /**
     * Keeps the paging state: current page number, end-of-list flag, in-flight flag and the
     * accumulated branches. getRowNumber is the page size that each response is measured against.
     * The location getter may throw SecurityException, which the caller catches.
     */
    interface BranchListModelContract extends LoggedInUserSession {
        int getPageNumber();

        void setPageNumber(int pageNumber);

        void setListReachEnd(boolean listReachEnd);

        Boolean isListReachEnd();

        void addPageNumber();

        void setGettingData(boolean gettingData);

        List<JointVenture> getAllBranches();

        void addList(List<JointVenture> immutableList);

        String getOfoghId();

        Location getLastUserLocationFromMasterApplication() throws SecurityException;

        @Override
        User getUserInfo();

        boolean isIsDirection();

        void setIsDirection(boolean direction);

        int getRowNumber();
    }


    /**
     * Adds nothing to DialogHandle; the model sees the presenter only through this type.
     */
    interface BranchListPresenterCallback extends DialogHandle {

    }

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

    /**
     * Same paging, location and session members as BranchListModelContract, in a different order.
     */
    interface BranchListModel extends LoggedInUserSession {
        String getOfoghId();

        void addList(List<JointVenture> branches);

        void setListReachEnd(boolean listReachEnd);

        List<JointVenture> getAllBranches();

        int getRowNumber();

        int getPageNumber();

        void addPageNumber();

        void setPageNumber(int pageNumber);

        Location getLastUserLocationFromMasterApplication() throws SecurityException;

        void setGettingData(boolean gettingData);

        @Override
        User getUserInfo();

        void setIsDirection(boolean isDirection);

        boolean isIsDirection();

        Boolean isListReachEnd();
    }

    /**
     * An interface nested here; the package also has a top-level class named BranchListPresenter,
     * and code outside this class that writes the bare name refers to that class.
     */
    interface BranchListPresenter extends ViewLifecycle {
        @Override
        void viewCreated();

        void onClickComment(Branch branch);

        void onClickDirection(Branch branch);

        void setIsDirectionFromIntent(boolean isDirection);

        void onItemClick(JointVenture data);

    }
}

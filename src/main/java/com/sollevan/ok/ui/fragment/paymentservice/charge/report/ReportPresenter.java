/*
 * Starts the report screen by calling the model's getUserInfo and asking the view to build its
 * pager. On request, it clears a given back stack and hides the loading dialog.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.report;

import androidx.fragment.app.FragmentManager;

import com.sollevan.ok.base.BasePresenter3;

final class ReportPresenter extends BasePresenter3<ReportContract.ReportView, ReportContract.ReportModelApi> implements ReportContract.ReportPresenterApi, ReportContract.ReportPresenterActions {

    ReportPresenter(ReportContract.ReportView mView) {
        super(mView);
    }

    @Override
    public final ReportContract.ReportModelApi getModelInstance() {
        return new ReportModel(this);
    }




    @Override
    public final void viewCreated() {
        mModel.getUserInfo();
        mView.initViewPager();
    }

    @Override
    public final ReportContract.ReportModelApi getModel() {
        return mModel;
    }

    @Override
    public final void onPageScrolled(FragmentManager fm) {
        if (fm != null) {
            // Clear the back stack before hiding the loading dialog
            if (fm.getBackStackEntryCount() > 0) {
                // popBackStack is asynchronous, so the count stays the same during the loop and
                // one pop is queued per entry; for example, three entries give three pops.
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }
            }

            getView().dismissLoadingDialog();

        }
    }




}

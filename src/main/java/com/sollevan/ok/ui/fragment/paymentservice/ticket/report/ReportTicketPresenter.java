/*
 * Presenter for the ticket report screen. When the view is created, it queries the model for the
 * user and then has the view build its pager. It can also pop the back stack of a given
 * FragmentManager and then dismiss the loading dialog.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.report;

import androidx.fragment.app.FragmentManager;

import com.sollevan.ok.base.BasePresenter3;

final class ReportTicketPresenter extends
        BasePresenter3<ReportTicketContract.View2, ReportTicketContract.Model>
        implements ReportTicketContract.ModelHolder, ReportTicketContract.Presenter {

    ReportTicketPresenter(ReportTicketContract.View2 view2) {
        super(view2);
    }

    /********************************* View callback *********************************************/

    @Override
    public final void viewCreated() {
        // The logged-in user is queried from the model before the view builds the pager.
        getModel().getUserInfo();
        mView.initViewPager();
    }

    @Override
    public final void onPageScrolled(FragmentManager fragmentManager) {
        if (fragmentManager != null){
            if (fragmentManager.getBackStackEntryCount()>0){
                // popBackStack only enqueues a pop, so the count read in the loop condition does
                // not drop during the loop; with 2 entries, two pops are requested.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
            }
            // The loading dialog is dismissed only when a manager is given; a null manager leaves
            // it as it is.
            getView().dismissLoadingDialog();
        }
    }

    @Override
    public final ReportTicketContract.Model getModel() {
        // Returns the model held in mModel rather than creating one; getModelInstance below builds
        // a new ReportTicketModel bound to this presenter.
        return mModel;
    }

    @Override
    public final ReportTicketContract.Model getModelInstance() {
        return new ReportTicketModel(this);
    }

}

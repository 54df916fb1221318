/*
 * Model for the report screen; it passes the presenter to its base class and adds nothing else.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.report;

import com.sollevan.ok.base.BasePresenter;

public final class ReportModel extends BasePresenter<ReportContract.ReportPresenterApi> implements ReportContract.ReportModelApi {

    ReportModel(ReportContract.ReportPresenterApi basePresenter) {
        super(basePresenter);
    }

}

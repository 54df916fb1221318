/*
 * Stores the charge report type for the presenter and supplies the paging values it sends with
 * each report request; both paging getters return 0.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.reportList;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListContract.ReportListModel;
import com.sollevan.ok.ui.fragment.paymentservice.charge.reportList.ReportListContract.ReportListPresenterMarker;

final class ChargeReportModel extends BasePresenter<ReportListPresenterMarker> implements ReportListModel {
    /**
     * Set from the fragment arguments before the first refresh and read on every request and list
     * rebuild; it stays null until then.
     */
    private String chargeReportType;

    ChargeReportModel(ReportListPresenterMarker presenter) {
        super(presenter);
    }


    @Override
    public int getPageNumber() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public String getChargeReportType() {
        return chargeReportType;
    }

    @Override
    public void setChargeReportType(String chargeReportType) {
        this.chargeReportType = chargeReportType;
    }

}

/*
 * Holds the paging and session state for the special-point plan screen between requests. This
 * covers the page size, the current page, a pending-request flag, an end-of-list flag, the account
 * id and the growing list of fetched items. The presenter reads and updates these fields around
 * each request; the methods shown here only read and write fields.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.plan;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanContract.PlanModel;
import com.sollevan.ok.ui.fragment.specialtransaction.plan.SpecialPointPlanContract.PlanModelHost;

import java.util.ArrayList;
import java.util.List;

final class SpecialPointPlanModelImpl extends BasePresenter<PlanModelHost> implements PlanModel {
    /**
     * Fixed at 20 rows per page; the presenter treats a reply with fewer rows as the last page.
     */
    private final int rowNumber = 20;
    private boolean waitForResponseServer;
    /**
     * Grows by one page for each non-empty reply and is never cleared here.
     */
    private List<SpecialPoint> transactionList = new ArrayList<>();
    /**
     * Pages are numbered from 1, and the presenter treats page 1 as the first page when deciding
     * whether to show the empty state.
     */
    private int pageNumber = 1;
    private String accountId;
    private boolean listReachEnd;
    private String jvId;

    SpecialPointPlanModelImpl(PlanModelHost host) {
        super(host);
    }

    @Override
    public final int getRowNumber() {
        return rowNumber;
    }

    @Override
    public final boolean isWaitForResponseServer() {
        return waitForResponseServer;
    }

    @Override
    public final void setWaitForResponseServer(boolean waitForResponseServer) {
        this.waitForResponseServer = waitForResponseServer;
    }

    @Override
    public final void addToTransactionList(List<SpecialPoint> transactionList) {
        this.transactionList.addAll(transactionList);
    }

    @Override
    public final int getPageNumber() {
        return pageNumber;
    }

    @Override
    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public final void addPagingIndex() {
        // Shares its counter with getPageNumber and getPagingIndex, so after each non-empty reply
        // both report the next page to fetch.
        pageNumber += 1;
    }

    @Override
    public final int getPagingIndex() {
        return pageNumber;
    }

    @Override
    public final boolean isListReachEnd() {
        return listReachEnd;
    }

    @Override
    public final void setListReachEnd(boolean listReachEnd) {
        this.listReachEnd = listReachEnd;
    }

    @Override
    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public final String getAccountId() {
        return accountId;
    }

    @Override
    public final String getJvId() {
        return jvId;
    }

    @Override
    public final void setJvId(String jvId) {
        this.jvId = jvId;
    }
}

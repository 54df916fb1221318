/*
 * Keeps the paging state for the special transaction list. This is a fixed page size of 20, a page
 * counter starting at 1, flags for end-of-list and an outstanding request, and a growing list of
 * received points. Filter access goes through the TransactionFilter singleton, and transaction
 * types come from RequestCategories. The presenter changes this state as pages arrive and filters
 * change.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.main;

import app.answer.RequestCategories;
import app.filter.TransactionFilter;
import welritia.JointVentureRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class SpecialTransactionModelImpl extends BasePresenter<SpecialTransactionContract.SpecialTransactionModelHost> implements SpecialTransactionContract.SpecialTransactionModel {

    /**
     * Fixed at 20; a page shorter than this marks the end of the list.
     */
    private final int rowNumber;
    /**
     * Only appended to; nothing in this class removes entries.
     */
    private List<SpecialPoint> transactionList;
    private boolean waitForResponseServer;
    private int pageNumber;
    private boolean listReachEnd;

    SpecialTransactionModelImpl(SpecialTransactionContract.SpecialTransactionModelHost presenter) {
        super(presenter);

        this.rowNumber = 20;
        this.transactionList = new ArrayList<>();
        // Pages start at 1, and the presenter treats page 1 as the first load.
        pageNumber = 1;
    }

    @Override
    public final boolean isWaitForResponseServer() {
        return waitForResponseServer;
    }

    @Override
    public final void setWaitForResponseServer(boolean exist) {
        this.waitForResponseServer = exist;
    }

    @Override
    public final void addToTransactionList(List<SpecialPoint> list) {
        // addAll throws on a null list; the presenter calls this only with a non-empty list.
        transactionList.addAll(list);
    }

    @Override
    public final int getPageNumber() {
        return pageNumber;
    }

    @Override
    public final void setPageNumber(int pageNumber){
        this.pageNumber = pageNumber;
    }

    @Override
    public final void addPagingIndex() {
        // Example: after the first full page of 20 rows, the counter goes from 1 to 2.
        pageNumber++;
    }

    @Override
    public final int getPagingIndex() {
        // Returns the same counter as getPageNumber.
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
    public final JSONArray getTransactionType() {
        return RequestCategories.PointTransactionType.toArray();
    }

    /**
     * Looks up a joint venture by id in the repository singleton.
     */
    public final JointVenture findJointVentureById(String jointVentureId) {
        return JointVentureRepository.getInstance().findByJointVentureId(jointVentureId);
    }

    @Override
    public final void clearFilter() {
        // Clears the shared singleton filter, so every reader of TransactionFilter sees it
        // cleared.
        TransactionFilter.getInstance().clear();
    }

    @Override
    public final TransactionFilter getTransactionPreferenceHelper() {
        return TransactionFilter.getInstance();
    }

    @Override
    public final int getRowNumber() {
        return rowNumber;
    }
}

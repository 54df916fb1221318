/*
 * Holds the paging and request state for the transaction list, read and written through the
 * presenter: the next page number, the page size, whether a request is in flight, whether the last
 * page has arrived, and the transaction type filter.
 */
package com.sollevan.ok.ui.fragment.jv.transaction.main;

import com.sollevan.ok.base.BasePresenter;

import java.util.ArrayList;

final class TransactionMainModelImpl extends BasePresenter<TransactionMainContract.PresenterRef>
        implements TransactionMainContract.TransactionMainModel {

    /**
     * Page size of 20, with no setter in this class. A returned page shorter than this marks the
     * list end.
     */
    private int rowNumber = 20;
    /**
     * 1-based. addPagingIndex moves it forward after each successful load, so it names the next
     * page to fetch.
     */
    private int pageNumber = 1;
    private boolean waitingForResponse;
    private boolean listEndReached;
    private ArrayList<Integer> typeList;

    TransactionMainModelImpl(TransactionMainContract.PresenterRef presenter) {
        super(presenter);
    }

    @Override
    public final ArrayList<Integer> getTypeList() {
        return typeList;
    }

    @Override
    public final void setTypeList(ArrayList<Integer> typeList) {
        this.typeList = typeList;
    }

    @Override
    public final boolean isWaitForResponseServer() {
        return waitingForResponse;
    }

    @Override
    public final void setWaitForResponseServer(boolean waitForResponseServer) {
        this.waitingForResponse = waitForResponseServer;
    }

    @Override
    public final boolean isListReachEnd() {
        return listEndReached;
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
    public final int getRowNumber() {
        return rowNumber;
    }

    @Override
    public final void setListEndReachIndex(boolean listEndReachIndex) {
        this.listEndReached = listEndReachIndex;
    }

    @Override
    public final void addPagingIndex() {
        ++pageNumber;
    }
}

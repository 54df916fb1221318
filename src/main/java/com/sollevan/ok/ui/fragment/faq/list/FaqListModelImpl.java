/*
 * Holds the FAQ list state for one presenter: the help group id sent with each request and the
 * paging values used to decide whether more pages exist.
 */
package com.sollevan.ok.ui.fragment.faq.list;

import com.sollevan.ok.base.BasePresenter;

final class FaqListModelImpl extends BasePresenter<FaqListContract.FaqListModelOwner> implements FaqListContract.FaqListModelContract {

    private String helpFunctionality;
    /**
     * Page size: a response with fewer than 20 items marks the end of the list.
     */
    private int rowNumber = 20;
    /**
     * Starts at 0 and is incremented once per non-null page.
     */
    private int pagingIndex;
    private boolean listReachEnd;

    FaqListModelImpl(FaqListContract.FaqListModelOwner owner) {
        super(owner);
    }

    @Override
    public final String getHelpFunctionality() {
        return helpFunctionality;
    }

    @Override
    public final void setHelpFunctionalityFromIntent(String helpFunctionality) {
        this.helpFunctionality = helpFunctionality;
    }

    @Override
    public final void addPagingIndex() {
        this.pagingIndex++;
    }

    @Override
    public final int getPagingIndex() {
        return this.pagingIndex;
    }

    @Override
    public final int getRowNumber() {
        return rowNumber;
    }

    @Override
    public final boolean isListReachEnd() {
        return listReachEnd;
    }

    @Override
    public final void setListReachEnd(boolean listReachEnd) {
        this.listReachEnd = listReachEnd;
    }

}

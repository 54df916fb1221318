/*
 * Holds the help list screen's request state: the selected category id and title, a fixed page
 * size of 20, a page counter, and a flag marking the last page. It performs no I/O; the presenter
 * reads and updates these values between requests.
 */
package com.sollevan.ok.ui.fragment.help.helpList;

import com.sollevan.ok.base.BasePresenter;

final class HelpListModel extends BasePresenter<HelpListContract.HelpListModelViewContract> implements HelpListContract.HelpListModelContract {
    /**
     * Serves as the last-page threshold; for example, a response of 12 entries is below 20, so the
     * presenter sets listReachEnd.
     */
    private int pageSize = 20;
    private boolean listReachEnd = false;
    /**
     * Starts at 1 and goes up by one after each response that has a non-null list.
     */
    private int pageIndex = 1;
    private String helpFunctionality;
    private String title;

    @Override
    public void setHelpFunctianlity(String helpFunctianlity) {
        this.helpFunctionality = helpFunctianlity;

    }

    @Override
    public String getHelpFunctionality() {
        return helpFunctionality;
    }

    @Override
    public void addPagingIndex() {
        pageIndex++;
    }

    @Override
    public int getRowNumber() {
        return pageSize;
    }

    @Override
    public boolean isListReachEnd() {
        return listReachEnd;
    }

    @Override
    public void setListReachEnd(boolean reach) {
        listReachEnd = reach;
    }

    @Override
    public void setHelpFunctianlityTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    HelpListModel(HelpListContract.HelpListModelViewContract _view) {

        super(_view);
    }



}

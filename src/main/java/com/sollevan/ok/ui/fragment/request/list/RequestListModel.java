/*
 * Keeps the request list screen's paging and loading state in plain fields, whose setters only
 * assign, for the presenter to read and change between requests.
 */
package com.sollevan.ok.ui.fragment.request.list;

import app.filter.RequestFilter;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.UserRequest;

import java.util.ArrayList;
import java.util.List;

final class RequestListModel extends BasePresenter<RequestListContract.RequestListBaseContract>
        implements RequestListContract.RequestListModelContract {

    private boolean listReachEnd;
    /**
     * True while a request is in flight; userScrolledForNewData will not start another load until
     * onLoadComplete clears it.
     */
    private boolean fetchingFromServer;
    /**
     * Case type used for requests; it stays 0 until set from the fragment arguments.
     */
    private int type = 0;
    private List<UserRequest> allRequests = new ArrayList<>();
    /**
     * Page size: a response with fewer items than this marks the end of the list, for example 12
     * items against 20.
     */
    private int rowNumber = 20;
    /**
     * Starts at 1 and rises by one for each non-empty page.
     */
    private int pageIndex = 1;
    private boolean waiting = false;

    RequestListModel(RequestListContract.RequestListBaseContract contract) {
        super(contract);
    }

    @Override
    public final void setAllRequests(List<UserRequest> requestList) {
        allRequests = requestList;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public final void addPagingIndex() {
        pageIndex++;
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

    @Override
    public final boolean isGetDataFromServer() {
        return fetchingFromServer;
    }

    @Override
    public final void setGetDataFromServer(boolean getDataFromServer) {
        this.fetchingFromServer = getDataFromServer;
    }

    @Override
    public final RequestFilter getRequestPreferenceHelper() {
        // Filter values are read from RequestFilter.getInstance() on each call rather than cached
        // in the model.
        return RequestFilter.getInstance();
    }

    @Override
    public final boolean isWaiting() {
        return waiting;
    }

    @Override
    public final void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }
}

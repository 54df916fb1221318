/*
 * Holds the favorites screen's state between requests: the current page (starting at 1), the last
 * received list, an end-of-list flag and a waiting-for-server flag. The presenter is its only
 * writer here. The model is built with that presenter and passes it to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.agreement.favorite;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.List;

final class FavoriteModelImpl extends BasePresenter<FavoriteContract.FavoritePresenterBase> implements FavoriteContract.FavoriteModelContract {

    private List<JointVenture> favoriteList;
    private boolean listReachEnd;
    /**
     * Page 1 is the first page. The presenter shows the empty state only while this is still 1.
     */
    private int pageNumber = 1;
    private boolean waitForResponseServer;

    FavoriteModelImpl(FavoriteContract.FavoritePresenterBase presenter) {
        super(presenter);
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void addToFavoriteList(List<JointVenture> list) {
        // This replaces the stored list rather than appending to it, so getFavoriteList returns
        // only the latest batch.
        this.favoriteList = list;
    }

    @Override
    public void addPagingIndex() {
        this.pageNumber++;
    }

    @Override
    public int getRowNumber() {
        // Fixed batch size of 4. A response with fewer rows makes the presenter mark the list as
        // ended.
        return 4;
    }

    @Override
    public List<JointVenture> getFavoriteList() {
        return favoriteList;
    }

    @Override
    public boolean isListReachEnd() {
        return listReachEnd;
    }

    @Override
    public void setListReachEnd(boolean listReachEnd) {
        this.listReachEnd = listReachEnd;
    }

    @Override
    public boolean isWaitForResponseServer() {
        return waitForResponseServer;
    }

    @Override
    public void setWaitForResponseServer(boolean waitForResponseServer) {
        this.waitForResponseServer = waitForResponseServer;
    }

}

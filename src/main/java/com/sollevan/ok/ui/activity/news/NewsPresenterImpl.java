/*
 * Presenter that, when the view is created, first clears every filter in the shared NewsFilter
 * instance and then asks the view to show the news fragment. The constructor also creates a
 * NewsStub holding this presenter.
 */
package com.sollevan.ok.ui.activity.news;

import app.filter.NewsFilter;

final class NewsPresenterImpl implements NewsContract.Presenter, NewsContract.PresenterMarker {
    private NewsContract.View2 view;
    private NewsContract.Marker2 marker;

    public NewsPresenterImpl(NewsContract.View2 view) {
        this.view = view;
        marker = new NewsStub(this);
    }

    public final NewsContract.View2 getView() {
        return view;
    }

    @Override
    public final void onViewCreated() {
        NewsFilter.getInstance().removeAllFilter();
        getView().showNewsFragment();
    }


}

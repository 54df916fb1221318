/*
 * Builds the news screen: once the layout is inflated and its views bound, a presenter is created
 * with this activity as its view and told the view exists. The presenter then calls back into
 * showNewsFragment, which places the main news fragment in the layout's container.
 */
package com.sollevan.ok.ui.activity.news;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.ui.fragment.news.main.NewsMainFragment;

/**
 * Hosts the news screen; the presenter clears the news filters and asks for the news fragment.
 */
public class NewsActivity extends MasterActivity implements NewsContract.View2 {

    FrameLayout container;

    private Unbinder mUnbinder;

    private NewsContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Binding must follow setContentView so the views exist; the returned Unbinder is kept for
        // onDestroy.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = new NewsPresenterImpl(this);
        mPresenter.onViewCreated();
    }

    @Override
    public void showNewsFragment() {
        goToFragment(NewsMainFragment.newInstance(), "NewsMainFragment", R.id.view_news_container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}

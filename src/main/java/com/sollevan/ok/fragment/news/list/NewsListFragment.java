/*
 * Shows one news group's items in a paged list with swipe refresh and a retry panel, and passes
 * every user action to a NewsListPresenterImpl. newInstance stores the group's id and name as
 * arguments, and onViewCreated hands them to the presenter before start. The presenter then drives
 * the view through setupList, addNews, clearNews, the refresh setters and showError. Scrolling to
 * the end of the list asks the presenter for more, and filter events received from EventBus are
 * forwarded to it. Apart from setRefreshColors, the view calls catch exceptions or check for null,
 * so they do nothing when the views are not bound.
 */
package com.sollevan.ok.fragment.news.list;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.news.NewsAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.fragment.news.list.contract.NewsListPresenter;
import com.sollevan.ok.fragment.news.list.contract.NewsListView;
import com.sollevan.ok.interfaces.NewsClickListener;
import com.sollevan.ok.model.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.news.NewsGroup;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsListFragment extends BaseFragment implements NewsListView {

    private NewsListPresenter presenter;
    private Unbinder viewUnbinder;

    @BindView(R.id.button_news_try_again_error)
    CustomTextView tvErrorRetry;

    @BindView(R.id.recyclerview_news_list)
    RecyclerView recyclerView;

    @BindView(R.id.view_news_connection_error)
    View retryView;

    @BindView(R.id.swiperefreshlayout_news_list)
    SwipyRefreshLayout swipeRefreshLayout;

    public static NewsListFragment newInstance(NewsGroup newsGroup) {
        Bundle args = new Bundle();
        args.putString("newsGroupId", newsGroup.getNewsGroupId());
        args.putString("newsGroupName", newsGroup.getNewsGroupName());
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);

        presenter = new NewsListPresenterImpl(this);
        // Without arguments, as when the fragment is made by the plain constructor, both setters
        // are skipped and start runs without a group id or name set.
        if (getArguments() != null) {
            presenter.setNewsGroupId(getArguments().getString("newsGroupId"));
            presenter.setNewsGroupName(getArguments().getString("newsGroupName"));
        }
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public void setRefreshColors(int... colorResIds) {
        swipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    @Override
    public void setupList() {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter starts empty; items arrive later through addNews and are removed by
            // clearNews.
            recyclerView.setAdapter(new NewsAdapter(new ArrayList<News>(), new NewsClickListener() {
                @Override
                public void onNewsClick(News news) {
                    presenter.onNewsClicked(news);
                }
            }));
            recyclerView.a(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Skips scroll events that arrive while the layout manager or adapter is
                    // unset.
                    if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null) {
                        return;
                    }

                    // For example, with 5 visible rows, 15 past rows and 20 in total, 5 + 15 >= 20
                    // and onLoadMore runs; every further scroll event at the end also passes this
                    // test, so onLoadMore can be called many times for one page.
                    int visibleItemCount = recyclerView.getLayoutManager().v();
                    int totalItemCount = recyclerView.getLayoutManager().F();
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).l();

                    // Request the next page once the end of the list is reached
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        presenter.onLoadMore();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void addNews(List<News> newsList) {
        // If setupList failed or has not run, the adapter is null, the call throws and the batch
        // is silently dropped.
        try {
            ((NewsAdapter) recyclerView.getAdapter()).addItems(newsList);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        viewUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void openNewsDetails(News news) {
        try {
            // Shows the details fragment in the news container under a fixed tag, using
            // BaseFragment's showFragment.
            showFragment(NewsDetailsFragment.newInstance(news), "NewsDetailsFragment", R.id.view_news_container);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        try {
            // The change is applied 50 ms later on the calling thread's looper, and the null check
            // inside covers the view being unbound in that gap; on a thread without a looper the
            // Handler constructor throws, and that exception is caught.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(refreshing);
                    }
                }
            }, 50);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setSwipeDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setDirection(direction);
        }
    }

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(refreshEnabled);
        }
    }

    @Override
    public void clearNews() {
        try {
            ((NewsAdapter) recyclerView.getAdapter()).clearItems();
        } catch (Exception ignored) {
        }
    }

    /**
     * Each EventBusNewsFilter delivered while this fragment is registered with EventBus goes
     * straight to the presenter.
     */
    @Subscribe public void onMessageRecived(EventBusNewsFilter filter) {
        presenter.onNewsFilterChanged(filter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.a().b(this)) {
            EventBus.a().a(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.a().b(this)) {
            EventBus.a().c(this);
        }
        super.onStop();
    }

    @Override
    public void showError(int visibility, String msg) {
        // The visibility value is applied as given; only VISIBLE also plays the fade-in and sets
        // the message, so hiding the panel keeps the last message text.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(msg);
            }
        }
    }

    @OnClick({R.id.button_news_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_news_try_again:
                presenter.onRetryClicked();
                break;
        }
    }
}

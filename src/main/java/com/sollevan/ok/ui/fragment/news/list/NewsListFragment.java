/*
 * Shows one news group's items as a paged, pull-to-refresh list inside a tab. newInstance stores
 * the group id and name as arguments, and onViewCreated hands them to the presenter before calling
 * viewCreated. initList and initSwipeRefreshLayout install the adapter, scroll listener and
 * refresh listener, so they must run before items are added or the list is refreshed. Taps, swipe
 * refreshes and end-of-list scrolls are forwarded to the presenter, and the fragment opens
 * details, comments, videos or a retry dialog when asked. While started it is registered on
 * EventBus so filter events reach the presenter, and each time the tab becomes visible the data is
 * refreshed.
 */
package com.sollevan.ok.ui.fragment.news.list;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.eventbus.EventBusNewsFilter;
import com.sollevan.ok.domain.entities.news.News;
import com.sollevan.ok.domain.entities.news.NewsGroup;
import com.sollevan.ok.interfaces.NewsClickListener;
import com.sollevan.ok.ui.adapter.news.NewsAdapter;
import com.sollevan.ok.ui.fragment.comment.main.CommentFragment;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.utility.FontManager;

import app.answer.RequestCategories;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsListFragment extends TabFragment<NewsListContract.NewsListEvents> implements NewsListContract.NewsListView {

    @BindView(R.id.fragment_news_list_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview_news_list)
    RecyclerView recyclerView; // for news list

    @BindView(R.id.view_news_connection_error)
    View retryView;

    @BindView(R.id.fragment_news_list_no_result)
    NoResultComponent ivNoResult;

    private Unbinder mUnbinder;

    /**
     * The bundle keys newsGroupId and newsGroupName must match the ones read back in
     * onViewCreated.
     */
    public static NewsListFragment newInstance(NewsGroup newsGroup) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newsGroupId", newsGroup.getNewsGroupId());
        bundle.putString("newsGroupName", newsGroup.getNewsGroupName());
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    public NewsListContract.NewsListEvents getPresenterInstance() {
        return new NewsListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before any presenter call because presenter callbacks use the bound
        // fields; the Unbinder is kept for onDestroy.
        mUnbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();

        if (bundle != null) {
            getPresenter().setNewsGroupIdFromIntent(bundle.getString("newsGroupId"));
            getPresenter().setNewsGroupNameFromIntent(bundle.getString("newsGroupName"));
        }

        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same fragment object, and with it the presenter, across configuration changes,
        // while the views are inflated and bound again.
        setRetainInstance(true);
    }


    @Override
    public void initSwipeRefreshLayout(int... refreshColorResources) {
        // The colors are resource ids passed straight through; a pull gesture calls refreshData.
        swipeRefreshLayout.setColorSchemeResources(refreshColorResources);
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refreshData());
    }

    @Override
    public void initList() {
        try {

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // The adapter starts empty; pages arrive later through addItems.
            List<News> news = new ArrayList<>();


            // Routes each of the four item callbacks to the matching presenter method.
            recyclerView.setAdapter(new NewsAdapter(news, new NewsClickListener() {


                @Override
                public void onItemNewsClick(News news) {
                    getPresenter().setOneItemNewsClick(news);
                }

                @Override
                public void clickCommentBox(News news) {
                    getPresenter().clickCommentList(news);
                }

                @Override
                public void clickLikeBox(News news) {
                    getPresenter().clickLikeBox(news);
                }

                @Override
                public void clickVideoBox(News news) {
                    getPresenter().clickVideoBox(news);
                }

            }));

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null)
                        return;

                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    // The cast relies on the LinearLayoutManager installed just above.
                    int firstVisibleItemPositions = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // Example: 5 children on screen, first visible position 15 and 20 items gives
                    // 5 + 15 >= 20, so the next page is requested. RecyclerView also calls
                    // onScrolled with 0, 0 after a layout change, so a short list that fits on
                    // screen (3 visible, first 0, total 3) requests a page without any scrolling.
                    // The check runs again on every later scroll event near the end, upward ones
                    // included, so userScrolledForNewData can be called repeatedly. On an empty
                    // list the first position is -1, so 0 + -1 >= 0 is false.
                    if (visibleItemCount + firstVisibleItemPositions >= totalItemCount) {
                        //user has reached end of list, ask for next page
                        getPresenter().userScrolledForNewData();
                    }

                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void addItems(List<News> items) {
        // Assumes initList has installed a NewsAdapter; otherwise the exception is swallowed and
        // nothing is added.
        try {
            ((NewsAdapter) recyclerView.getAdapter()).addNewItems(items);
        } catch (Exception ex) {
        }
    }

    @Override
    public void clearItems() {
        try {
            ((NewsAdapter) recyclerView.getAdapter()).clear();
        } catch (Exception ex) {
        }

    }

    @Override
    public void setNoResultVisibility(boolean visibility) {
        if (visibility) {
            ivNoResult.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the component takes no layout space when hidden.
            ivNoResult.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // Unbinding sets the bound fields to null, which is why setSwipeLayoutRefreshStatus and
        // setSwipeLayoutEnableStatus check swipeRefreshLayout for null.
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showNewsDetailsFragment(News news) {
        try {
            goToFragmentWithoutRemovingCurrent(NewsDetailsFragment.newInstance(news));
        } catch (Exception e) {

        }
    }

    @Override
    public void showRetryDialogForِNews(String msg) {
        // The dialog is cancelable. The retry button calls dialogNewsRetryButtonClicked and
        // autoDismiss closes the dialog, which does not count as a cancel. Back or an outside tap
        // cancels it and calls dialogNewsRetryCancelled. The content is the generic error string,
        // a newline, then msg, and everything is aligned to END.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .cancelable(true)
                .autoDismiss(true)
                .content(getStringFromResource(R.string.error_occurred) + "\n" + msg)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getStringFromResource(R.string.retry))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getPresenter().dialogNewsRetryButtonClicked();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        getPresenter().dialogNewsRetryCancelled();
                    }
                })
                .show();
    }

    @Override
    public void dialogNewsRetryCancelled() {
        try {
            // Uses the activity's fragment manager, so the pop applies to the activity-level back
            // stack rather than a child one.
            getActivity().getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
        }
    }

    @Override
    public void showFragmentComment(News news) {
        try {
            // Opens comments with the item's name and id, tagged as the News contract type.
            goToFragmentWithoutRemovingCurrent(CommentFragment.newInstance(
                    news.getNewsName(),
                    news.getNewsId(),
                    RequestCategories.ContractType.News));
        } catch (Exception e) {

        }
    }


    @Override
    public void setSwipeLayoutRefreshStatus(boolean status) {
        try {
            // The change runs 50 ms later. The runnable checks the field for null because the
            // views may be unbound by then. new Handler() binds to the calling thread's looper, so
            // this must be called on a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(status);
                }
            }, 50);
        } catch (Exception e) {
        }
    }

    @Override
    public void setSwipeLayoutEnableStatus(boolean status) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(status);
    }

    @Override
    public void notifyDataSetChangedList() {
        if (recyclerView != null) {
            // getAdapter() is not null-checked, so initList must have run before this is called.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public void intentShowVideo(String videoLink) throws ActivityNotFoundException {
        // A null link does nothing. Otherwise the URI is opened with MIME type video/mp4, and
        // startActivity throws ActivityNotFoundException to the caller when no app can handle it.
        if (videoLink != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(videoLink), "video/mp4");
            startActivity(intent);
        }
    }


    @Override
    public void LikeFailed() {

    }


    /**
     * EventBus defaults apply here: the method runs on the posting thread and is not sticky. A
     * filter event posted while this fragment is stopped is therefore not replayed when it
     * registers again in onStart.
     */
    @Subscribe
    public void onMessageRecived(EventBusNewsFilter event) {
        getPresenter().onFilterMessageReceive(event);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Every time the tab becomes visible the list is reloaded, in addition to pull-to-refresh.
        mPresenter.refreshData();
    }
}

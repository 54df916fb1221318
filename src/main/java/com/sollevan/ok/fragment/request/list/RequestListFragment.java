/*
 * Shows a list of user requests of one type, as the passive view of a RequestListPresenterImpl.
 * The type travels from newInstance through the fragment arguments to the presenter before the
 * presenter starts. Two subscriber methods pass bus events, a submitted request and a filter
 * change, on to the presenter. The presenter then drives the list contents, the pull-to-refresh
 * state, the error panel, and dialogs for a request's first attachment and its reply. onCreateView
 * binds the views; onDestroyView unbinds them and stops the presenter.
 */
package com.sollevan.ok.fragment.request.list;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.RequestListAdapter;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.request.list.RequestListContract.RequestListPresenter;
import com.sollevan.ok.fragment.request.list.RequestListContract.RequestListView;
import com.sollevan.ok.model.ImagePath;
import com.sollevan.ok.model.UserRequest;
import com.sollevan.ok.model.eventbus.EventBusRequestFilter;
import com.sollevan.ok.model.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.utility.DateUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Iterator;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestListFragment extends BaseFragment implements RequestListView {
    @BindView(R.id.recyclerView_fr_request_list)
    RecyclerView rvRequestList;
    @BindView(R.id.swipyRefresh_fragment_request)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.button_request_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.view_request_connection_error)
    View retryView;
    private RequestListPresenter presenter;
    /**
     * Held here so onDestroyView can release the views bound in onCreateView.
     */
    private Unbinder viewUnbinder;

    /**
     * Stores the type under "type", the key onViewCreated reads back; a fragment created without
     * this method never calls setRequestType.
     */
    public static RequestListFragment newInstance(int type) {
        Bundle arg = new Bundle();
        arg.putInt("type", type);

        RequestListFragment fragment = new RequestListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_list, container, false);
        viewUnbinder = ButterKnife.bind(RequestListFragment.this, view);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.a().c(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.a().a(this);
    }

    @Subscribe
    public void newRequestEventReceived(EventBusSubmitRequest event) {
        // Uses the default thread mode, so it runs on the posting thread, unlike onMessageRecived,
        // which is delivered on the main thread.
        presenter.onNewRequest(event);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One presenter is paired with each created view; onDestroyView stops it.
        presenter = new RequestListPresenterImpl(this);
        if (getArguments() != null) {
            presenter.setRequestType(getArguments().getInt("type"));
        }
        // setRequestType runs before start, so the presenter already has the type when it starts.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the presenter stops, so late presenter callbacks can find null
        // views; the null checks in the setters guard against this.
        viewUnbinder.unbind();
        presenter.stop();
    }

    @Override
    public void setRefreshColors(int... colors) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(colors);
            // Only pulls from the top trigger a refresh; a bottom-direction pull is ignored.
            swipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(SwipyRefreshLayoutDirection direction) {
                    if (direction == SwipyRefreshLayoutDirection.TOP)
                        presenter.onRefresh();
                }
            });
        }
    }

    @Override
    public void showRequests(List<UserRequest> requests) {
        try {

            if (rvRequestList != null) {
                // Each call installs a new layout manager and adapter, so the list is replaced
                // rather than merged. Adapter actions are passed to the presenter.
                rvRequestList.setLayoutManager(new LinearLayoutManager(getActivity()));

                RequestListAdapter adapter = new RequestListAdapter(requests, new RequestListAdapter.RequestActionListener() {
                    @Override
                    public void onAttachmentClicked(UserRequest request) {
                        presenter.onAttachmentClicked(request);
                    }

                    @Override
                    public void onResponseClicked(UserRequest request) {
                        presenter.onResponseClicked(request);
                    }
                });
                rvRequestList.setAdapter(adapter);
            }
        } catch (Exception ex) {
            // Any failure is printed and swallowed, leaving the previous list in place.
            ex.printStackTrace();
        }
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // The Handler binds to the calling thread's looper, so callers need a looper thread. The
        // 50 ms delay means the view may be gone by the time it runs, which the null check covers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(refreshing);

            }
        }, 50);
    }

    @Override
    public void setRefreshDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setDirection(direction);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void updateRequests(List<UserRequest> requests) {
        // A non-empty list replaces the rows and an empty one clears them. Both branches require
        // showRequests to have installed a RequestListAdapter first.
        if (requests.size() > 0)
            ((RequestListAdapter) rvRequestList.getAdapter()).setRequests(requests);

        else
            ((RequestListAdapter) rvRequestList.getAdapter()).clearRequests();
    }

    @Override
    public void showAttachment(UserRequest request) {
        View view = getLayoutInflater(null).inflate(R.layout.dialog_attachment, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .a(true)
                .c();
        // These views belong to the dialog's custom view, so they are looked up through the
        // dialog.
        final ImageView imageView = dialog.findViewById(R.id.imageView_dialog_attachment);
        final MaterialProgressBar bar = dialog.findViewById(R.id.matrialProgressBar_dialog_attachment);
        CustomTextView tvJVName = dialog.findViewById(R.id.customTextView_dialog_attach_jvName);
        View ivBack = dialog.findViewById(R.id.imageView_dialog_attachment_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvJVName.setText(request.getWelriTiaName());
        Iterator<ImagePath> iterator = request.getFileList().iterator();
        // An empty file list leaves the dialog with only the name and the back button, and no
        // image or progress bar activity.
        if (iterator.hasNext()) {
            ImagePath imagePath = iterator.next();

            // only the first attachment is shown
            ImageLoader.getInstance().loadImage(imagePath.getUrl(),
                    null,
                    MasterApplication.getInstance().getDisplayOptions(R.drawable.ic_placeholder_image),
                    new SimpleImageLoadingListener() {
                        @Override
                        public void a(String imageUri, View view) {
                            super.a(imageUri, view);
                            bar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            bar.setVisibility(View.GONE);
                            // The decoded bitmap is set directly, and the progress bar is hidden
                            // on completion.
                            imageView.setImageBitmap(loadedImage);
                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            // Only the raw current count is used and total is ignored, so how full
                            // the bar looks depends on the bar's own maximum.
                            bar.setProgress(current);
                        }
                    });
        }
    }

    @Override
    public void showResponse(UserRequest request) {
        View view = getLayoutInflater(null).inflate(R.layout.dialog_respons, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .a(true)
                .c();

        // Any exception while filling the dialog is printed and swallowed, and the dialog stays
        // open with whatever was already set.
        try {

            CustomTextView descriptionView = dialog.findViewById(R.id.customTextView_dialog_request_respon_desc);
            // Label text is prefixed to the reply; the same is done for the reply date on the next
            // line.
            descriptionView.setText("متن پاسخ : " + request.getIsssueReply());

            CustomTextView tvDate = dialog.findViewById(R.id.customTextView_dialog_request_respon_date);
            tvDate.setText("تاریخ پاسخ : " + DateUtil.formatDate(request.getIsssueReplyDate()));

            View ibClose = dialog.findViewById(R.id.imageview_dialog_respons_toolbar_back);
            ibClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRecived(EventBusRequestFilter evnet) {
        presenter.onRequestFilter(evnet);

    }

    @Override
    public void showError(int type, String message) {
        if (retryView != null) {
            // type is a View visibility constant applied directly. Only VISIBLE animates the panel
            // and sets the message; for example, GONE hides it and leaves the old text.
            retryView.setVisibility(type);
            if (type == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown)
                        .playOn(retryView);
                tvErrorRetry.setText(message);
            }
        }
    }

    @OnClick(R.id.button_request_try_again)
    public void onClick(View view) {
        // Only the retry button is bound to this handler; its click asks the presenter to retry.
        switch (view.getId()) {
            case R.id.button_request_try_again:
                this.presenter.onRetryClicked();
                break;
        }
    }
}

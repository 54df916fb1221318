/*
 * Shows the user's cases in a RecyclerView inside a SwipyRefreshLayout and turns taps, top pulls,
 * tab visibility and EventBus messages into presenter calls; the presenter answers through the
 * view contract. The case type arrives in the fragment arguments and reaches the model in
 * onViewCreated, before the presenter sets up the list. EventBus registration spans onStart to
 * onStop, so sticky update and filter events posted while the fragment was stopped arrive on the
 * next start. Views are bound in each onCreateView and released in onDestroyView, which is why the
 * view methods check the bound fields for null.
 */
package com.sollevan.ok.ui.fragment.request.list;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.tabFragment.TabFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.EventBusUpdateList;
import com.sollevan.ok.domain.entities.UserRequest;
import com.sollevan.ok.domain.entities.eventbus.EventBusRequestFilter;
import com.sollevan.ok.domain.entities.eventbus.EventBusSubmitRequest;
import com.sollevan.ok.domain.entities.webapiresponse.caseManagement.CasesResponse;
import com.sollevan.ok.ui.adapter.RequestListAdapter;
import com.sollevan.ok.ui.fragment.request.details.RequestManagerDetailsFragment;
import com.sollevan.ok.utility.PersianDateUtils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestListFragment extends TabFragment<RequestListContract.RequestListPresenterContract> implements
        RequestListContract.RequestListViewContract {

    @BindView(R.id.recyclerView_fr_request_list)
    RecyclerView rvRequestList;

    @BindView(R.id.swipyRefresh_fragment_request)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_no_result)
    NoResultComponent noResult;
    private RequestListAdapter requestListAdapter;
    private Unbinder unbinder;

    /**
     * Stores the type under the "type" key, which onViewCreated reads back with getInt; getInt
     * would yield 0 if the key were absent.
     */
    public static RequestListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RequestListFragment fragment = new RequestListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RequestListContract.RequestListPresenterContract getPresenterInstance() {
        return new RequestListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_request_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters so that no events reach a stopped fragment; onStart registers again, and any
        // sticky events are delivered at that point.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so an update posted before registration still triggers one refresh on start. The
     * flag must be true, and nothing happens while getPresenter() returns null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageRecived(EventBusUpdateList requesList) {
        if (requesList.update && getPresenter() != null) {
            getPresenter().onRefresh();
        }
    }

    /**
     * Uses the default thread mode, so the presenter call runs on whichever thread posted the
     * event. Because this handler is not sticky, submissions posted while the fragment is
     * unregistered are never seen here.
     */
    @Subscribe()
    public void newRequestEventReceived(EventBusSubmitRequest eventBusSubmitRequest) {
        getPresenter().newSubmitRequestItemReceived(eventBusSubmitRequest);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type must reach the model before viewCreated builds the list. Without arguments the
        // model keeps its default type of 0.
        if (getArguments() != null) {
            final int type = getArguments().getInt("type");
            getPresenter().setTypeFromIntent(type);
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so field values outlive the view,
        // which is recreated and rebound through onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; later callbacks, such as the delayed refresh runnable, rely on
        // their null checks.
        unbinder.unbind();
    }

    @Override
    public void initSwipeLayout(int... ints) {
        if (swipeRefreshLayout != null) {
            // ints are color resource ids; the presenter passes a single red.
            swipeRefreshLayout.setColorSchemeResources(ints);
            swipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(SwipyRefreshLayoutDirection direction) {
                    // Only a pull from the top refreshes; pulls in other directions do nothing
                    // here.
                    if (direction == SwipyRefreshLayoutDirection.TOP) {
                        getPresenter().onRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void initList(List<CasesResponse.DataBean.ItemsBean> mimportant) {
        // Any exception while building the adapter is printed and not rethrown, which leaves the
        // list without a new adapter.
        try {
            if (rvRequestList != null) {
                // Item taps open the response dialog through the presenter, and attachment taps
                // open the attachment dialog.
                requestListAdapter = new RequestListAdapter(mimportant, new RequestListAdapter.ItemActionListener() {
                    @Override
                    public void onClickItem(CasesResponse.DataBean.ItemsBean userRequest) {
                        getPresenter().listRequestItemClicked(userRequest);
                    }

                    @Override
                    public void onClickAttach(CasesResponse.DataBean.ItemsBean itemsBean) {
                        getPresenter().onAttachClick(itemsBean);
                    }
                });
                rvRequestList.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvRequestList.setAdapter(requestListAdapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showFragmentRequestDetails(UserRequest userRequest) {
        goToFragmentWithoutRemovingCurrent(RequestManagerDetailsFragment.newInstance(userRequest));
    }

    @Override
    public void setSwipeLayoutRefreshStatus(final boolean isRefreshing) {

        // Applies the state 50 ms later through a Handler on the calling thread's looper. Both
        // true and false go through the same delay, so a start followed by a finish keeps its
        // order.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(isRefreshing);
                }
            }
        }, 50);
    }

    @Override
    public void setSwipeListDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setDirection(direction);
        }
    }

    @Override
    public void setSwipeLayoutEnableStatus(boolean status) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(status);
        }
    }

    @Override
    public void reInitAdapter(List<CasesResponse.DataBean.ItemsBean> userRequestList) {
        // Does nothing when given null or before initList has created the adapter; otherwise the
        // adapter is cleared before the new items are handed to it.
        if (userRequestList != null && requestListAdapter != null) {
            requestListAdapter.clearData();
            requestListAdapter.updateList(userRequestList);
        }
    }

    @Override
    public void showAttachmentDialog(CasesResponse.DataBean.ItemsBean itemsBean) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View customView = inflater.inflate(R.layout.dialog_attachment, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(customView, false)
                .cancelable(true)
                .show();
        // A transparent window background means only the custom layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView_dialog_attachment);
        final MaterialProgressBar progressBar = (MaterialProgressBar) dialog.findViewById(R.id.matrialProgressBar_dialog_attachment);
        dialog.findViewById(R.id.customTextView_dialog_attach_jvName);
        View imgBack = dialog.findViewById(R.id.imageView_dialog_attachment_back);
        imgBack.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Only the first case file is shown. With no files, the dialog opens and no image load
        // starts.
        if (itemsBean.getCaseFiles().iterator().hasNext()) {
            CasesResponse.DataBean.ItemsBean.CaseFilesBean caseFilesBean
                    = itemsBean.getCaseFiles().iterator().next();
            // Loads into a Bitmap rather than into a view, so the listener sets the image itself.
            // The progress bar appears on start, is hidden on completion, and takes the current
            // count from each progress update.
            ImageLoader.getInstance().loadImage(caseFilesBean.getUrl(), null,
                    MasterApplication.getInstance().getDisplayImageOption(R.drawable.no_image), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {
                            super.onLoadingStarted(s, view);
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                            progressBar.setVisibility(View.GONE);
                            imageView.setImageBitmap(loadedImage);
                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String s, View view, int current, int total) {
                            progressBar.setProgress(current);
                        }
                    });
        }
    }


    @Override
    public void showResponse(CasesResponse.DataBean.ItemsBean itemsBean) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View customView = inflater.inflate(R.layout.dialog_response, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(customView, false)
                .cancelable(true)
                .show();
        // Labels are prefixed to the response text and to the date from PersianDateUtils.getDate.
        // A missing view or any other exception is printed and leaves the dialog open with the
        // back button unwired.
        try {
            CustomTextView customTextView_dialog_request_respon_desc = (CustomTextView) dialog.findViewById(R.id.customTextView_dialog_request_respon_desc);
            CustomTextView customTextView_dialog_request_respon_date = (CustomTextView) dialog.findViewById(R.id.customTextView_dialog_request_respon_date);
            customTextView_dialog_request_respon_desc.setText(getString(R.string.response_content) + " " + itemsBean.getResponse());
            customTextView_dialog_request_respon_date.setText(getString(R.string.response_date) + " " + PersianDateUtils.getDate(itemsBean.getResponseDateTime()));

            View imageViewBack = dialog.findViewById(R.id.imageview_dialog_respons_toolbar_back);
            imageViewBack.setOnClickListener(view -> {
                dialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sticky, so a filter posted while this fragment was stopped is applied on the next start; the
     * presenter then removes the sticky event so it is not applied twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageRecived(EventBusRequestFilter eventBusRequestFilter) {
        getPresenter().onMessageEventFilter(eventBusRequestFilter);
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String message) {
        // visibility is a View constant such as GONE or VISIBLE; the call is skipped once the
        // views are unbound.
        if (noResult != null) {
            noResult.setVisibility(visibility);
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the tab becomes visible, the list is cleared and the cases are requested
        // again.
        if (getPresenter() != null) {
            getPresenter().onRefresh();
        }
    }
}

/*
 * Shows a paged list of special points in a RecyclerView and forwards user actions to a
 * SpecialTransactionPresenterImpl, which is given this fragment as its SpecialTransactionView.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so callbacks
 * that may run after that check the views for null. The presenter is created and started in
 * onViewCreated, and the scroll listener asks it for more items as the list reaches its end.
 * Filter changes arrive as sticky EventBus events, and the filter and special plan screens open as
 * fragments in the transaction container.
 */
package com.sollevan.ok.fragment.specialtransaction.main;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.SpecialPointAdapter;
import com.sollevan.ok.adapter.TransactionAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.specialtransaction.page2.SpecialPlanPage2Fragment;
import com.sollevan.ok.fragment.transaction.filter.TransactionFilterFragment;
import com.sollevan.ok.model.SpecialPoint;
import com.sollevan.ok.model.eventbus.EventBusTransactionFilter;
import com.sollevan.ok.model.transaction.SumTransaction;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialTransactionFragment extends BaseFragment implements SpecialTransactionContract.SpecialTransactionView {
    @BindView(R.id.swiperefreshlayout_transaction)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview_transaction)
    RecyclerView recyclerView;
    /**
     * Not bound by ButterKnife; a new presenter replaces it each time the view is created.
     */
    private SpecialTransactionContract.SpecialTransactionPresenter presenter;
    @BindView(R.id.imageview_transaction_filter)
    ImageView icFilter;
    @BindView(R.id.button_transaction_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.view_transaction_connection_error)
    View retryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_transaction, container, false);
        // The returned unbinder is released in onDestroyView; the bound fields stay null until
        // this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the presenter can use the bound views as soon as it starts.
        presenter = new SpecialTransactionPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, but its view is rebuilt, and
        // onViewCreated builds a fresh presenter each time.
        setRetainInstance(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why later callbacks such as setRefreshing check
        // them for null.
        unbinder.unbind();
    }

    @Override
    public void setupRecyclerView() {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each row carries its SpecialPoint as the view tag, and the click handler casts that
            // tag back before handing it to the presenter.
            recyclerView.setAdapter(new SpecialPointAdapter(new ArrayList(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialPoint specialPoint = (SpecialPoint) v.getTag();
                    presenter.onSpecialPointClicked(specialPoint);
                }
            }));

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Both are checked because onScrolled can fire before a layout manager or
                    // adapter is attached.
                    if ((recyclerView.getLayoutManager() != null) && (recyclerView.getAdapter() != null)) {
                        // Ask for the next page once the last item comes into view
                        int visibleItemCount = recyclerView.getLayoutManager().v();
                        int totalItemCount = recyclerView.getLayoutManager().F();
                        int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .l();
                        // For example, 8 visible plus 42 past gives 50, which meets a total of 50
                        // and calls loadMore. Every further scroll event while this holds calls it
                        // again.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            presenter.loadMore();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void showSpecialPoints(List<SpecialPoint> specialPoints) {
        // Appends to the current adapter rather than replacing it, so pages build up until
        // clearAdapter installs an empty one.
        if (recyclerView != null) {
            ((SpecialPointAdapter) recyclerView.getAdapter()).addItems(specialPoints);
        }
    }

    /**
     * All four ids share this handler, and it dispatches on the clicked view's id; the drawer case
     * uses the drawerListener inherited from BaseFragment.
     */
    @OnClick({R.id.imageview_login_toolbar_drawer, R.id.imageview_transaction_chart, R.id.imageview_transaction_filter, R.id.button_transaction_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                drawerListener.openDrawer();
                break;
            case R.id.imageview_transaction_chart:
                presenter.onChartClicked();
                break;
            case R.id.imageview_transaction_filter:
                presenter.onFilterClicked();
                break;
            case R.id.button_transaction_try_again:
                presenter.onRetryClicked();
                break;
        }
    }

    @Override
    public void setRefreshColors(int... colors) {
        swipeRefreshLayout.setColorSchemeResources(colors);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        try {
            // Applies the state 50 ms later on the calling thread's looper; by then the view may
            // have been unbound, hence the null check inside.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(refreshing);
                }
            }, 50);
        } catch (Exception e) {

        }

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
    public void showTransactionInfoDialog(List<SumTransaction> sumTransactions) {

        // Only the first SumTransaction is used because the loop breaks after one pass; an empty
        // list builds no dialog.
        for (SumTransaction sumTransaction : sumTransactions) {

            View content_dialog = getLayoutInflater(null).inflate(R.layout.row_transaction_info, null);
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .customView(content_dialog, false)
                    .a(true)
                    .c();

            // Groups thousands with a dot and shows no fraction digits, so 1234567 becomes
            // "1.234.567", followed by the fixed currency suffix.
            DecimalFormat formatter = new DecimalFormat("#,###");
            DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator('.');
            formatter.setDecimalFormatSymbols(symbols);

            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_factorNumbers))
                    .setText(sumTransaction.getNumberOfFactor() + "");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NumberOfCustomer))
                    .setText(sumTransaction.getNumberOfCustomerOrJV() + "");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NUmberOfReturns))
                    .setText(sumTransaction.getNUmberOfReturns() + "");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalReceivePoint))
                    .setText("" + sumTransaction.getTotalReceivePoint());
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalExportPoint))
                    .setText("" + sumTransaction.getTotalExportPoint());

            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalAmont))
                    .setText(formatter.format(sumTransaction.getTotalAmont()) + " ریال ");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_DiscountAmont))
                    .setText(formatter.format(sumTransaction.getDiscountAmont()) + " ریال ");

            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NetPayAmont))
                    .setText(formatter.format(sumTransaction.getNetPayAmont()) + " ریال ");

            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalReturnedAmount))
                    .setText(formatter.format(sumTransaction.getTotalReturnedAmount()) + " ریال ");


            // The back icon inside the custom layout dismisses the dialog.
            dialog.findViewById(R.id.imageview_dashbord_toolbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            break;
        }


    }

    @Override
    public void showFilterPage() {
        // The tag given to showFragment is the new fragment's class name.
        showFragment(new TransactionFilterFragment(), "TransactionFilterFragment", R.id.view_transaction_container);
    }

    @Override
    public void clearAdapter() {
        // Installs a new empty adapter with the same tag-based click handling; the scroll listener
        // stays on the RecyclerView, so loading more still works.
        recyclerView.setAdapter(new SpecialPointAdapter(new ArrayList(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSpecialPointClicked((SpecialPoint) v.getTag());
            }
        }));
    }

    /**
     * Because the subscription is sticky, a filter event posted before registration is still
     * delivered. The handler ignores the event's contents and only tells the presenter that the
     * filter changed.
     */
    @Subscribe(sticky = true)
    public void onMessageRecived(EventBusTransactionFilter messageRecived) {
        presenter.onFilterChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is conditional on the check against this instance, and onStop makes the
        // matching conditional call, so events reach this fragment only between onStart and
        // onStop.
        if (!EventBus.getDefault().b(this)) {
            EventBus.getDefault().a(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().b(this)) {
            EventBus.getDefault().c(this);
        }
    }

    @Override
    public void setFilterIconFull(boolean filterIconFull) {
        // Chooses between the filled and outline filter icons.
        if (filterIconFull) {
            icFilter.setImageResource(R.drawable.vector_icon_filter_full);
        } else {
            icFilter.setImageResource(R.drawable.vector_icon_filter);
        }
    }

    @Override
    public void showConnectionError(int visibility, String message) {
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // The animation and message are applied only when the panel is shown. For hidden
            // states the message argument is ignored.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
            }
        }
    }

    @Override
    public void showSpecialPlanPage(String title, String singleSpecialId) {
        // The tag passed here is this fragment's class name, not that of the page being opened.
        showFragment(SpecialPlanPage2Fragment.newInstance(title,
                singleSpecialId),
                "SpecialTransactionFragment",
                R.id.view_transaction_container);
    }
}

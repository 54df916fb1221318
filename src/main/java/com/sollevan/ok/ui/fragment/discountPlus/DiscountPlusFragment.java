/*
 * Lists the user's special points in a paged, pull-to-refresh list, with a filter screen, a totals
 * dialog and a purchase-list dialog. SpecialTransactionPresenterImpl makes the decisions: the
 * init, update and dialog methods here are how it updates the screen. Clicks, scrolls, retries and
 * filter events go back to it through the presenter field. Views are bound in onCreateView and
 * unbound in onDestroyView, while the retained instance keeps its fields across configuration
 * changes. Filter changes arrive as EventBus events, and only while the fragment is started.
 */
package com.sollevan.ok.ui.fragment.discountPlus;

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
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.Factor;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.eventbus.EventBusTransactionFilter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.adapter.MyPurchasesAdapter;
import com.sollevan.ok.ui.adapter.PurchasesAdapter;
import com.sollevan.ok.ui.adapter.SpecialPointsAdapter;
import com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails.DiscountPlusDetailsFragment;
import com.sollevan.ok.ui.fragment.specialtransaction.main.SpecialTransactionContract;
import com.sollevan.ok.ui.fragment.specialtransaction.main.SpecialTransactionPresenterImpl;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterFragment;
import com.sollevan.ok.utility.FontManager;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for the special-points list. The presenter drives it, and this fragment only reflects
 * state and forwards clicks.
 */
public class DiscountPlusFragment extends CustomMasterFragment<SpecialTransactionContract.SpecialTransactionPresenter> implements SpecialTransactionContract.SpecialTransactionView {

    /**
     * Holds the presenter that every callback in this class uses. It is replaced each time
     * onViewCreated runs, because the view is recreated while the instance is kept.
     */
    private SpecialTransactionContract.SpecialTransactionPresenter presenter;

    @BindView(R.id.swiperefreshlayout_transaction)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview_transaction)
    RecyclerView recyclerView;
    @BindView(R.id.imageview_transaction_filter)
    ImageView icFilter;
    @BindView(R.id.button_transaction_try_again_error)
    CustomTextView tvErrorRetry;
    @BindView(R.id.view_transaction_connection_error)
    View retryView;

    public static DiscountPlusFragment newInstance() {
        // No arguments Bundle is set.
        return new DiscountPlusFragment();
    }

    @Override
    public SpecialTransactionContract.SpecialTransactionPresenter getPresenterInstance() {
        // Supplies the base class with a presenter, but the callbacks in this class use the
        // presenter field instead.
        return new SpecialTransactionPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_special_transaction, container, false);
        // Binding happens here, not in onViewCreated, so the fields exist before the presenter
        // starts in onViewCreated.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is a second presenter instance, separate from the one getPresenterInstance returns.
        // Every call in this class goes to this field, so it has to be set before viewCreated
        // runs.
        presenter = new SpecialTransactionPresenterImpl(this);
        presenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, fields outlive a configuration change. The views are
        // bound again in onCreateView and cleared in onDestroyView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. Callbacks that arrive later have to null-check
        // them, as the swipe and retry methods do.
        mUnBinder.unbind();
    }

    @Override
    public void initRecyclerView() {
        try {
            // A fresh empty adapter replaces any earlier items, and the scroll listener is added
            // on top of any already attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each row's view tag must hold its SpecialPoint. The cast fails for any other tag.
            recyclerView.setAdapter(new SpecialPointsAdapter(new ArrayList<>(), view -> {
                SpecialPoint item = (SpecialPoint) view.getTag();
                // The tapped item goes to the presenter, which decides what the coupon button
                // does.
                presenter.listButtonTransactionCouponClicked(item);
            }));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int totalItemCount = 0;
                    int pastVisibleItems = 0;
                    // The check is skipped while the recycler has no layout manager or no adapter.
                    if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null) {
                        // For example, 8 rows visible, a first visible position of 42 and 50 rows
                        // in total give 50 ≥ 50, so a page is requested. This fires on every
                        // scroll callback while the end stays visible, so the presenter can be
                        // called several times in a row.
                        int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                        totalItemCount = recyclerView.getLayoutManager().getItemCount();
                        pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        // Ask for the next page once the end of the list is visible
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            presenter.userScrolledForNewData();
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Any failure while setting up the list is only printed, and the list stays as far as
            // setup got.
            e.printStackTrace();
        }
    }

    /**
     * New items are appended to the current adapter, so paging adds rows. ClearAdapter is what
     * empties the list before a fresh load.
     */
    @Override
    public void updateList(List<SpecialPoint> specialPointList) {
        // After onDestroyView the recycler is null, so late results are dropped.
        if (recyclerView != null)
            ((SpecialPointsAdapter) recyclerView.getAdapter()).addNewItems(specialPointList);
    }

    @OnClick({R.id.imageview_transaction_filter, R.id.imageview_transaction_chart, R.id.imageview_login_toolbar_drawer, R.id.button_transaction_try_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                // The drawer field comes from the base class, and this opens it.
                drawer.openDrawer();
                break;
            case R.id.imageview_transaction_chart:
                presenter.onClickShowInfo();
                break;
            case R.id.imageview_transaction_filter:
                presenter.onClickTransactionFilter();
                break;
            case R.id.button_transaction_try_again:
                presenter.buttonRetryClick();
                break;
        }
    }

    @Override
    public void initSwipeLayout(int... colors) {
        // colors are color resource ids, applied in the given order to the refresh spinner.
        swipeRefreshLayout.setColorSchemeResources(colors);
    }

    @Override
    public void setSwipeLayoutRefreshStatus(boolean status) {
        try {
            // The state change is posted 50 ms later on the main looper. That lets it land after
            // the layout pass, and the null check covers a view destroyed in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(status);
                    }
                }
            }, 50);
        } catch (Exception e) {}
    }

    @Override
    public void setSwipeListDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null) {
            // The direction decides whether a pull at the top, the bottom or both ends starts a
            // refresh.
            swipeRefreshLayout.setDirection(direction);
        }
    }

    @Override
    public void setSwipeLayoutEnableStatus(boolean status) {
        // Disabling stops pull-to-refresh gestures, and the null check covers calls that arrive
        // after unbind.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(status);
        }
    }


    @Override
    public void retryTransactionList(String message) {
        try {
            // The dialog's texts and buttons are aligned to the end side, and the presenter's
            // message follows the generic error text on a new line. A failure to build the dialog,
            // such as one with no activity attached, is swallowed and nothing is shown.
            new MaterialDialog.Builder(getActivity())
                    .title(getStringFromResource(R.string.bug))
                    .titleGravity(GravityEnum.END)
                    .buttonsGravity(GravityEnum.END)
                    .contentGravity(GravityEnum.END)
                    .cancelable(true)
                    .autoDismiss(true)
                    .content(getStringFromResource(R.string.error_occurred) + "\n" + message)
                    .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                    .positiveText(getStringFromResource(R.string.retry))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Only the positive button is wired, so cancelling the dialog triggers
                            // nothing.
                            presenter.dialogTransActionRetryButtonClicked();
                        }
                    })
                    .show();
        } catch (Exception e) {

        }

    }


    @Override
    public void showSumTransactionDialog(List<SumTransaction> sumTransactions) {
        // Only the first summary is shown, because the loop breaks after one pass. An empty list
        // shows no dialog.
        for (SumTransaction t : sumTransactions) {
            // getLayoutInflater(null) inflates the summary layout with no parent, because the
            // dialog hosts it as its custom view.
            View view = getLayoutInflater(null).inflate(R.layout.fragment_my_actions_history, null);
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .customView(view, false)
                    .cancelable(true)
                    .show();

            // Groups thousands with '.'. For example, 1234567 becomes "1.234.567", followed by the
            // currency string.
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            // The symbols are taken from the format, changed and set back, because changing them
            // alone does not affect the format.
            DecimalFormatSymbols otherSymbols = decimalFormat.getDecimalFormatSymbols();
            otherSymbols.setGroupingSeparator('.');
            // Below, counts and points are shown as plain numbers, and only the four amounts use
            // the grouped format with the currency suffix.
            decimalFormat.setDecimalFormatSymbols(otherSymbols);

            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_factorNumbers)).setText(t.getNumberOfFactor() + "");
            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_NumberOfCustomer)).setText(t.getNumberOfCustomerOrJV() + "");
            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_NUmberOfReturns)).setText(t.getNUmberOfReturns() + "");
            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_TotalReceivePoint)).setText(t.getTotalReceivePoint() + "");
            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_TotalExportPoint)).setText(t.getTotalExportPoint() + "");
            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_TotalAmont)).setText(decimalFormat.format(t.getTotalAmont()) + getStringFromResource(R.string.currency));
            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_DiscountAmont)).setText(decimalFormat.format(t.getDiscountAmont()) + getStringFromResource(R.string.currency));
            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_NetPayAmont)).setText(decimalFormat.format(t.getNetPayAmont()) + getStringFromResource(R.string.currency));
            ((CustomTextView) materialDialog.findViewById(R.id.customTextView_fr_transaction_TotalReturnedAmount)).setText(decimalFormat.format(t.getTotalReturnedAmount()) + getStringFromResource(R.string.currency));
            // The dialog dismisses itself, so this listener is its close button.
            materialDialog.findViewById(R.id.imageview_dashbord_toolbar_back).setOnClickListener(view1 -> {
                materialDialog.dismiss();
            });
            break;
        }

    }

    @Override
    public void showTransactionFilter() {
        // The filter screen is added into view_transaction_container under its class-name tag, and
        // this list stays underneath it.
        goToFragmentWithoutRemovingCurrent(new TransactionFilterFragment(), "TransactionFilterFragment", R.id.view_transaction_container);
    }

    /**
     * Empties the current adapter's items, and the next updateList call fills it again.
     */
    @Override
    public void ClearAdapter() {
        ((SpecialPointsAdapter) recyclerView.getAdapter()).clear();
    }


    /**
     * Sticky, so a filter event posted while stopped is delivered on the next register in onStart.
     */
    @Subscribe(sticky = true)
    public void onMessageRecived(EventBusTransactionFilter eventBusTransactionFilter) {
        // The event's content is not read, so the presenter is only told that the filter changed.
        presenter.onMessageTransactionFilter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard stops EventBus from throwing on a double register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means events are only received between onStart and onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setFilterColor(boolean isEnable) {
        if (isEnable) {
            // The full filter icon appears when isEnable is true, and the outline icon when it is
            // false.
            icFilter.setImageResource(R.drawable.vector_icon_filter_full);
        } else {
            icFilter.setImageResource(R.drawable.vector_icon_filter);
        }
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String message) {
        // After the view is destroyed this does nothing.
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // The animation and message only run when showing. Hiding leaves the old text in
            // place.
            if (visibility == View.VISIBLE) {
                // The fade-in from above plays every time the view is shown.
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                // The message is written into the retry button's text.
                tvErrorRetry.setText(message);
            }
        }
    }

    @Override
    public void showSaleDialog(List<Factor> factorList) {
        // Opens a dialog that lists each Factor through PurchasesAdapter, and its back icon closes
        // the dialog.
        View view = getLayoutInflater(null).inflate(R.layout.dialog_purchase_list, null);
        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .cancelable(true)
                .show();

        // This local shadows the fragment's list. It refers only to the dialog's own recycler.
        RecyclerView recyclerView = (RecyclerView) materialDialog.findViewById(R.id.recyclerView_row_invoice_list);
        materialDialog.findViewById(R.id.imageview_row_invoice_toolbar_back).setOnClickListener(view1 -> {
            materialDialog.dismiss();
        });
        // The dialog's list gets its own vertical layout manager and a new adapter over
        // factorList.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new PurchasesAdapter(factorList));
    }

    @Override
    public void gotoFragmentSpecialPointPlan(String fileName, String ajname) {
        // Both strings are passed unchanged to the details screen, which opens on top of this one.
        goToFragmentWithoutRemovingCurrent(DiscountPlusDetailsFragment.newInstance(fileName, ajname));
    }


}

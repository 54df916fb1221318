/*
 * Shows a paged list of purchase transactions and acts as the view side of a list contract whose
 * presenter comes from getPresenterInstance. The title and type arguments are passed to the
 * presenter before viewCreated, and the presenter then calls back into initRecyclerView,
 * updateList, the swipe, retry and no-result methods, and the dialog methods. Scrolling to the end
 * of the list and tapping a row go to the presenter, which decides what to load or show. Filter
 * changes arrive as a sticky EventBus event, received only between onStart and onStop. View fields
 * are bound in onCreateView and nulled in onDestroyView, so callbacks that can arrive later check
 * them for null first.
 */
package com.sollevan.ok.ui.fragment.transaction.main;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.answer.AgreementEnums;
import app.repository.DictionaryRepository;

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
import com.sollevan.ok.base.MasterActivity;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.domain.entities.eventbus.EventBusTransactionFilter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.adapter.MyPurchasesAdapter;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterFragment;
import com.sollevan.ok.ui.fragment.transaction.saleDetail.SaleDetailFragment;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.PersianDateUtils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPurchasesFragment extends CustomMasterFragment<TransactionListContract.TransactionListActions> implements TransactionListContract.TransactionListView {

    private static final String FRAGMENT_TITLE = "FRAGMENT_TITLE";
    private static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    @BindView(R.id.swiperefreshlayout_transaction) SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview_transaction) RecyclerView recyclerView;
    @BindView(R.id.imageview_transaction_filter) ImageView icFilter;
    @BindView(R.id.button_transaction_try_again_error) CustomTextView tvErrorRetry;
    @BindView(R.id.view_transaction_connection_error) View retryView;
    @BindView(R.id.view_no_result) View noResult;

    /**
     * Title and type go into the arguments bundle rather than fields, so they survive the
     * framework re-creating the fragment; onViewCreated reads them back under the same two keys.
     */
    public static MyPurchasesFragment newInstance(String title, int fragmentType) {
        Bundle arguments = new Bundle();
        arguments.putString(FRAGMENT_TITLE, title);
        arguments.putInt(FRAGMENT_TYPE, fragmentType);
        MyPurchasesFragment mainFragment = new MyPurchasesFragment();
        mainFragment.setArguments(arguments);
        return mainFragment;
    }

    @Override
    public TransactionListContract.TransactionListActions getPresenterInstance() {
        return new TransactionListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my_purchases, container, false);
        // The returned unbinder is kept so onDestroyView can null every bound field and detach the
        // click listeners.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each key is checked on its own, so a missing title or type leaves the presenter's
        // current value unchanged rather than passing a default.
        if (getArguments() != null) {
            if (getArguments().containsKey(FRAGMENT_TITLE)) {
                getPresenter().setFragmentTitleFromIntent(getArguments().getString(FRAGMENT_TITLE));
            }
            if (getArguments().containsKey(FRAGMENT_TYPE)) {
                getPresenter().setFragmentTypeFromIntent(getArguments().getInt(FRAGMENT_TYPE));
            }
        }
        // Called last so the presenter already holds the title and type when it starts setting up
        // the view.
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes while its views are destroyed
        // and rebuilt, so bindings are redone in each onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null)
            mUnBinder.unbind();
    }

    @Override
    public void initRecyclerView(int fragmentType) {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // The adapter starts empty and pages are appended through updateList. The first
            // listener handles buy tracking info and the second handles sale info, and both expect
            // the clicked view's tag to hold the row's Transaction.
            recyclerView.setAdapter(new MyPurchasesAdapter(fragmentType, new ArrayList<>(), view -> {
                Transaction info = (Transaction) view.getTag();
                getPresenter().onShowInfoBuyTrackingCode(info);
            }, view -> {
                Transaction info = (Transaction) view.getTag();
                getPresenter().showSaleInfo(info);
            }));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if ((recyclerView.getLayoutManager() != null) && (recyclerView.getAdapter() != null)) {
                        int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                        // The cast holds because a LinearLayoutManager is set just above.
                        int pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        // The end counts as reached when the visible children plus the first
                        // visible position cover the total. Example: 8 visible, first visible 12,
                        // total 20 gives 20 >= 20, so more data is requested. This runs on every
                        // scroll callback while the end is in view, so the presenter can get
                        // repeated calls.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            getPresenter().userScrolledForNewData();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Setup errors are only printed, which leaves the list without an adapter or scroll
            // listener.
            ex.printStackTrace();
        }
    }

    @Override
    public void updateList(List<Transaction> responseListTransaction) {
        // Appends to the rows already shown; ClearAdapter is what empties the list before a fresh
        // load.
        if (recyclerView != null)
            ((MyPurchasesAdapter) recyclerView.getAdapter()).addNewItems(responseListTransaction);
    }

    @Override
    public void showPurchaseList() {
    }

    @OnClick({R.id.imageview_login_toolbar_drawer, R.id.imageview_transaction_chart, R.id.imageview_transaction_filter, R.id.button_transaction_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                // drawer comes from the base fragment.
                drawer.openDrawer();
                break;
            case R.id.imageview_transaction_chart:
                getPresenter().onClickShowInfo();
                break;
            case R.id.imageview_transaction_filter:
                getPresenter().onClickTransactionFilter();
                break;
            case R.id.button_transaction_try_again:
                getPresenter().buttonRetryClick();
                break;
        }
    }

    @Override
    public void initSwipeLayout(int... colors) {
        swipeRefreshLayout.setColorSchemeResources(colors);
    }

    @Override
    public void setSwipeLayoutRefreshStatus(final boolean state) {
        try {
            // The Handler uses the calling thread's looper, so this must run on a thread that has
            // one, the main thread in practice. Any failure here is swallowed.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked inside the runnable because the view can be destroyed during the 50
                    // ms delay.
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(state);
                }
            }, 50);
        } catch (Exception ex) {

        }
    }

    @Override
    public void setSwipeListDirection(SwipyRefreshLayoutDirection direction) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setDirection(direction);
    }

    @Override
    public void setSwipeLayoutEnableStatus(boolean state) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(state);
    }

    @Override
    public void setFilterColor(boolean filterColor) {
        if (icFilter == null) return;
        if (filterColor) {
            icFilter.setImageResource(R.drawable.vector_icon_filter_full);
        } else {
            icFilter.setImageResource(R.drawable.vector_icon_filter);
        }
    }

    @Override
    public void changeRetryViewVisibility(int visibility, String message) {
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // Only the visible case hides the empty-state view, plays the fade-in and sets the
            // message. Any other visibility just applies it to the retry view.
            if (visibility == View.VISIBLE) {
                if (noResult != null)
                    noResult.setVisibility(View.GONE);
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                if (tvErrorRetry != null)
                    tvErrorRetry.setText(message);
            }
        }
    }


    @Override
    public void retryTransactionList(String information) {
        try {
            // The content joins the generic error text and the passed information on separate
            // lines. Any exception while building or showing the dialog is swallowed, so no dialog
            // appears.
            new MaterialDialog.Builder(getActivity())
                    .title(getStringFromResource(R.string.bug))
                    .titleGravity(GravityEnum.END)
                    .buttonsGravity(GravityEnum.END)
                    .contentGravity(GravityEnum.END)
                    .cancelable(true)
                    .autoDismiss(true)
                    .content(getStringFromResource(R.string.error_occurred) + "\n" + information)
                    .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                    .positiveText(getStringFromResource(R.string.retry))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            getPresenter().dialogTransActionRetryButtonClicked();
                        }
                    })
                    .show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void showBuyInfoDialog(Transaction info) {
        // The row layout and the adapter's ViewHolder are reused so the dialog shows the same
        // fields as a list row. The separator line is then hidden.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.row_my_purchases_buy, null);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());
        dialogBuilder.customView(dialogView, false);
        dialogBuilder.cancelable(true);
        MaterialDialog dialog = dialogBuilder.show();
        View lineMine = dialog.findViewById(R.id.line1_row_transaction);
        if (lineMine != null)
            lineMine.setVisibility(View.GONE);
        MyPurchasesAdapter.ViewHolder viewHolder = new MyPurchasesAdapter.ViewHolder(dialogView);
        viewHolder.jvName.setText(info.getWelriTiaName());
        viewHolder.customViewTransactionJvOperator.setText(getStringFromResource(R.string.buyer_name) + ": " + info.getUserName());
        viewHolder.date.setText("تاریخ : " + PersianDateUtils.getDate(info.getFactorDate()));
        viewHolder.factor.setText("" + info.getFactorNumber());
        viewHolder.tvDiamondName.setText(info.getDiamondInfo().getDiamondName());
        // A tier that matches none of the five cases leaves the layout's default background.
        switch (AgreementEnums.MembershipTier.getDiamondByType(info.getDiamondInfo().getDiamondTypeCode())) {
            case BRONZ:
                viewHolder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_bronz);
                break;
            case SILVER:
                viewHolder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_grey);
                break;
            case GOLD:
                viewHolder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_golden);
                break;
            case BLACK:
                viewHolder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_black);
                break;
            case BLUE:
                viewHolder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_b);
                break;
        }
        viewHolder.GetScore.setText("" + info.getGetScore());
        viewHolder.UseScore.setText("" + info.getUseScore());
        // Each of the three score strings is parsed with Long.parseLong, so a null or non-numeric
        // value throws NumberFormatException and the rest of the dialog is not filled.
        viewHolder.ScoreBed.setText(DictionaryRepository.getString(R.string.remained_score_in_dept, CurrencyFormatter.getCurrencyFormat(Long.parseLong(info.getSumPendingPointBed()))));
        viewHolder.ScoreBes.setText(DictionaryRepository.getString(R.string.remained_score_debit, CurrencyFormatter.getCurrencyFormat(Long.parseLong(info.getSumPendingPointBes()))));
        viewHolder.RemainScore.setText(DictionaryRepository.getString(R.string.remained_score_available, CurrencyFormatter.getCurrencyFormat(Long.parseLong(info.getRemainScore()))));

        // Grouping by thousands with '.' as the separator, e.g. 1234567 is shown as "1.234.567".
        DecimalFormat formatter = new DecimalFormat("#,###");
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        // The image loads only when there is at least one linked image; otherwise the layout's
        // default stays.
        if (info.getLinkEntityImage().size() > 0)
            ImageLoader.getInstance().displayImage(info.getLinkEntityImage().get(0).getUrl(), viewHolder.imageViewJv);
        formatter.setDecimalFormatSymbols(symbols);
        viewHolder.tvTrackingCode.setText(DictionaryRepository.getString(R.string.tracking_code_label) + info.getTrackingCode());
        // A zero amount passes the integer 0 instead of a formatted string, so the resource shows
        // a plain 0.
        viewHolder.tvTotalAmount.setText(getStringFromResource(R.string.price_currency, (info.getTotalAmont() == 0) ? 0 : formatter.format(info.getTotalAmont())));
        viewHolder.tvNetPayAmount.setText(getStringFromResource(R.string.price_currency, (info.getNetPayAmont() == 0) ? 0 : formatter.format(info.getNetPayAmont())));
        viewHolder.tvDiscountAmount.setText(getStringFromResource(R.string.price_currency, (info.getDiscountAmont() == 0) ? 0 : formatter.format(info.getDiscountAmont())));
    }

    @Override
    public void showSaleDialog(Transaction info) {
        goToFragmentWithoutRemovingCurrent(SaleDetailFragment.newInstance(info));
    }

    @Override
    public void ClearAdapter() {
        ((MyPurchasesAdapter) recyclerView.getAdapter()).clear();
    }

    @Override
    public void showSumTransactionDialog(List<SumTransaction> sumTransactions) {

        // only the first summary item is shown
        for (SumTransaction tmpSumTransactionItem : sumTransactions) {
            // Each summary dialog builds its own formatter with '.' grouping, the same as the buy
            // dialog.
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_actions_history, null);
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());
            dialogBuilder.customView(dialogView, false);
            dialogBuilder.cancelable(true);
            MaterialDialog dialog = dialogBuilder.show();
            DecimalFormat formatter = new DecimalFormat("#,###");
            DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator('.');
            formatter.setDecimalFormatSymbols(symbols);
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_factorNumbers)).setText("" + tmpSumTransactionItem.getNumberOfFactor());
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NumberOfCustomer)).setText("" + tmpSumTransactionItem.getNumberOfCustomerOrJV());
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NUmberOfReturns)).setText("" + tmpSumTransactionItem.getNUmberOfReturns());
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalReceivePoint)).setText("" + tmpSumTransactionItem.getTotalReceivePoint());
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalExportPoint)).setText("" + tmpSumTransactionItem.getTotalExportPoint());
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalAmont)).setText(formatter.format(tmpSumTransactionItem.getTotalAmont()) + "" + getStringFromResource(R.string.currency));
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_DiscountAmont)).setText(formatter.format(tmpSumTransactionItem.getDiscountAmont()) + "" + getStringFromResource(R.string.currency));
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NetPayAmont)).setText(formatter.format(tmpSumTransactionItem.getNetPayAmont()) + "" + getStringFromResource(R.string.currency));
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalReturnedAmount)).setText(formatter.format(tmpSumTransactionItem.getTotalReturnedAmount()) + "" + getStringFromResource(R.string.currency));
            // The layout's back image closes the dialog; it is also cancelable by touching outside
            // or pressing back.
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
    public void showTransactionFilter() {
        // The filter screen opens on top of this one under a fixed tag, in the activity's main
        // frame.
        goToFragmentWithoutRemovingCurrent(new TransactionFilterFragment(), "TransactionFilterFragment", MasterActivity.getFrameLayoutId());
    }


    /**
     * Sticky delivery means a filter event posted while this fragment was stopped is still
     * delivered when it registers in onStart. Removing it afterwards stops it from being applied
     * again on the next start.
     */
    @Subscribe(sticky = true)
    public void onMessageRecived(EventBusTransactionFilter eventBusTransactionFilter) {
        getPresenter().onMessageTransactionFilter();
        EventBus.getDefault().removeStickyEvent(eventBusTransactionFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showNoResult(int visibility) {
        // Affects only the empty-state view; the retry view keeps its current visibility.
        noResult.setVisibility(visibility);
    }
}

/*
 * Shows a paged list of transactions in a swipe-refresh RecyclerView and a detail dialog for one
 * transaction, acting as the view for TransactionMainPresenterImpl. Creation arguments carry a
 * header label and a list of transaction type codes. onViewCreated binds the views, hands the type
 * list to the presenter and then calls viewCreated, which installs an empty list and requests the
 * model's current page. Scrolling to the end asks the presenter for the next page, and the
 * presenter pushes each page through updateList and toggles the refresh indicator. Item taps go
 * back through the presenter, either to a tracking-code lookup or to showBuyInfoDialog.
 */
package com.sollevan.ok.ui.fragment.jv.transaction.main;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.ui.adapter.JvPurchasesAdapter;
import com.sollevan.ok.ui.fragment.transaction.filter.TransactionFilterFragment;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import app.answer.AgreementEnums;
import app.repository.DictionaryRepository;

public class TransactionMainFragment extends CustomMasterFragment<TransactionMainContract.TransactionMainPresenter>
        implements TransactionMainContract.TransactionMainView {

    public static final String KEY_LABEL = "KEY_LABEL";
    public static final String TYPE_LIST = "TYPE_LIST";
    @BindView(R.id.fragment_sale_list_refresh)
    SwipyRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_sale_list_list)
    RecyclerView rvSaleList;
    @BindView(R.id.fragment_sale_list_no_result)
    NoResultComponent noResultComponent;
    private Unbinder mUnbinder;

    /**
     * Both arguments may be null. onViewCreated only reads a key whose stored value is non-null,
     * so a null label leaves the header unchanged and a null type list leaves the filter unset.
     */
    public static TransactionMainFragment newInstance(String keyLabel, ArrayList<Integer> typeList) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LABEL, keyLabel);
        bundle.putIntegerArrayList(TYPE_LIST, typeList);
        TransactionMainFragment fragment = new TransactionMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TransactionMainPresenterImpl getPresenterInstance() {
        return new TransactionMainPresenterImpl(this);
    }

    @Override
    public void setNoResultComponentVisibility(int visibility) {
        noResultComponent.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_sale_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills the three @BindView fields, and onDestroyView unbinds and nulls them
        // again, which is why later callbacks check them for null.
        mUnbinder = ButterKnife.bind(this, view);

        // The type list must reach the presenter before viewCreated, because viewCreated sends the
        // first request with whatever type list the model holds at that moment.
        if (getArguments().get(TYPE_LIST) != null)
            mPresenter.setTypeList(getArguments().getIntegerArrayList(TYPE_LIST));
        if (getArguments().get(KEY_LABEL) != null) {
            setHeaderLabel(getArguments().getString(KEY_LABEL));
        }
        mPresenter.viewCreated();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, and with it its presenter, is kept across configuration changes,
        // while the view is recreated and bound again.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void initSaleList(List<Transaction> saleItemBeans, int pageIndex) {
        // Called from the presenter's viewCreated with an empty list. Each later page is appended
        // through updateList on this same adapter.
        rvSaleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row carries its Transaction as the view tag. The first callback asks the presenter
        // for the tracking-code lookup, and the second pulses the row and opens the detail dialog
        // for that transaction.
        rvSaleList.setAdapter(new JvPurchasesAdapter(saleItemBeans, view -> {
                    Transaction dataModel = (Transaction) view.getTag();
                    getPresenter().onShowInfoBuyTrackingCode(dataModel);
                },
                view -> {
                    YoYo.with(Techniques.Pulse).playOn(view);
                    Transaction dataModel = (Transaction) view.getTag();
                    getPresenter().showSaleInfo(dataModel);
                }));

        rvSaleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null) {
                    int visibleItem = recyclerView.getLayoutManager().getChildCount();
                    int totalItem = recyclerView.getLayoutManager().getItemCount();
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Fires once the last item is on screen. For example, with 20 items, 8
                    // attached children and the first visible item at position 12, the sum 8 + 12
                    // >= 20 calls the presenter. It fires on every scroll step past that point, so
                    // the presenter's in-flight and end-of-list flags are what stop duplicate
                    // requests.
                    if (visibleItem + firstVisibleItemPosition >= totalItem) {
                        mPresenter.userScrolledForNewData();
                    }
                }
            }
        });
    }

    @Override
    public void updateList(List<Transaction> saleItemBeans) {
        // rvSaleList is null after unbinding, so a page that arrives after the view is gone is
        // dropped. The cast relies on initSaleList having installed a JvPurchasesAdapter.
        if (rvSaleList != null)
            ((JvPurchasesAdapter) rvSaleList.getAdapter()).addNewItems(saleItemBeans);
    }

    @Override
    public void showSaleListFilterFragment() {
        goToFragment(TransactionFilterFragment.newInstance());
    }

    @Override
    public void showBuyInfoDialog(Transaction dataModel) {

        // The dialog reuses the list row layout and the adapter's ViewHolder to find its views,
        // with the row's separator line hidden.
        View customView = getActivity().getLayoutInflater().inflate(R.layout.row_my_purchases_buy, null);
        MaterialDialog infoDialog = new MaterialDialog.Builder(getContext())
                .customView(customView, false)
                .cancelable(true)
                .show();
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View line1 = infoDialog.findViewById(R.id.line1_row_transaction);
        if (line1 != null)
            line1.setVisibility(View.GONE);
        JvPurchasesAdapter.ViewHolder holder = new JvPurchasesAdapter.ViewHolder(customView);

        holder.jvName.setText(dataModel.getWelriTiaName());
        holder.customViewTransactionJvOperator.setText(getStringFromResource(R.string.buyer_name) + ": " + dataModel.getUserName());
        holder.date.setText(getStringFromResource(R.string.date_) + " " + PersianDateUtils.getDate(dataModel.getFactorDate()));
        holder.factor.setText("" + dataModel.getFactorNumber());

        holder.tvDiamondName.setText(dataModel.getDiamondInfo().getDiamondName());

        AgreementEnums.MembershipTier diamondTypeCode = AgreementEnums.MembershipTier.getDiamondByType(dataModel.getDiamondInfo().getDiamondTypeCode());

        // Any tier value without a case leaves the colour circle's background as inflated.
        switch (diamondTypeCode) {
            case SILVER:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_grey);
                break;
            case GOLD:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_golden);

                break;
            case BLUE:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_b);
                break;
            case BLACK:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_black);
                break;
            case BRONZ:
                holder.ivDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_bronz);
                break;
        }
        holder.GetScore.setText(dataModel.getGetScore() + "");
        holder.UseScore.setText(dataModel.getUseScore() + "");

        // The pending and remaining score fields are strings that must parse as long values before
        // currency formatting; a non-numeric value makes Long.parseLong throw.
        holder.ScoreBed.setText(DictionaryRepository.getString(R.string.remained_score_in_dept,
                CurrencyFormatter.getCurrencyFormat(Long.parseLong(dataModel.getSumPendingPointBed()))));
        holder.ScoreBes.setText(DictionaryRepository.getString(R.string.remained_score_debit,
                CurrencyFormatter.getCurrencyFormat(Long.parseLong(dataModel.getSumPendingPointBes()))));
        holder.RemainScore.setText(DictionaryRepository.getString(R.string.remained_score_available,
                CurrencyFormatter.getCurrencyFormat(Long.parseLong(dataModel.getRemainScore()))));

        // Groups thousands with a dot, so 1234567 is shown as 1.234.567.
        final DecimalFormat formatter = new DecimalFormat("#,###");
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        // Only the first linked image is loaded, and only when the list has one.
        if (dataModel.getLinkEntityImage().size() > 0)
            ImageLoader.getInstance().displayImage(dataModel.getLinkEntityImage().get(0).getUrl(), holder.imageViewJv);
        formatter.setDecimalFormatSymbols(symbols);

        holder.tvTrackingCode.setText(DictionaryRepository.getString(R.string.tracking_code_label) + dataModel.getTrackingCode());
        // A zero amount passes the integer 0 to the price string instead of a formatted value.
        holder.tvTotalAmount.setText(getStringFromResource(R.string.price_currency, dataModel.getTotalAmont() == 0 ? 0 : formatter.format(dataModel.getTotalAmont())));
        holder.tvNetPayAmount.setText(getStringFromResource(R.string.price_currency, dataModel.getNetPayAmont() == 0 ? 0 : formatter.format(dataModel.getNetPayAmont())));
        holder.tvDiscountAmount.setText(getStringFromResource(R.string.price_currency, dataModel.getDiscountAmont() == 0 ? 0 : formatter.format(dataModel.getDiscountAmont())));

    }

    @Override
    public void initSwipeLayout(int... colors) {
        swipeRefreshLayout.setColorSchemeResources(colors);
    }

    @Override
    public void setSwipeLayoutRefreshStatus(final boolean refreshing) {
        try {
            // The refresh state is applied 50 ms later through this thread's Handler. The runnable
            // checks the field again because the view may have been unbound in between. An
            // exception while posting, such as on a thread without a Looper, is ignored.
            Handler h1 = new Handler();
            h1.postDelayed(new Runnable() {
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
    public void setSwipeListDirection(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // The presenter sets BOTTOM after each loaded page. The null check covers calls that
        // arrive after onDestroyView.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setDirection(swipyRefreshLayoutDirection);
    }

    @Override
    public void setSwipeLayoutEnableStatus(boolean isEnabled) {
        // The presenter enables the layout only while a next-page request runs, and disables it
        // again once that page loads.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(isEnabled);
    }
}

/*
 * Shows a paged list of transactions, plus dialogs for one transaction, for totals and for
 * invoices, acting as the view half of TransactionContract. It renders data and forwards user
 * actions. TransactionPresenter, created in onViewCreated, decides what to load and calls back
 * into the methods here. ButterKnife fills the view fields in onCreateView and clears them in
 * onDestroyView, so several callbacks that may arrive later check those fields for null first.
 * Scrolling to the end of the list asks the presenter for the next page. A sticky filter event
 * received between onStart and onStop tells the presenter the filter changed.
 */
package com.sollevan.ok.fragment.transaction.main;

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
import com.sollevan.ok.adapter.InvoiceAdapter;
import com.sollevan.ok.adapter.TransactionAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.transaction.filter.TransactionFilterFragment;
import com.sollevan.ok.model.Factor;
import com.sollevan.ok.model.Transaction;
import com.sollevan.ok.model.eventbus.EventBusTransactionFilter;
import com.sollevan.ok.model.transaction.SumTransaction;
import com.sollevan.ok.utility.DateUtil;
import com.sollevan.ok.utility.NumberFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransactionFragment extends BaseFragment implements TransactionContract.TransactionView {

    /**
     * Replaced by a new presenter each time the view is created. Because the instance is retained,
     * that can happen more than once for the same fragment object.
     */
    private TransactionContract.Presenter presenter;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        // unbinder is kept so onDestroyView can release the views. bind fills the @BindView fields
        // and wires the @OnClick handler before the view is returned.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is created and started only after binding, so any call it makes back into
        // this view finds the bound fields already set.
        presenter = new TransactionPresenter(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes such as rotation. Only the view
        // is rebuilt, so onCreateView and onViewCreated run again on the same instance.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners. Delayed work such as the
        // runnable posted by setRefreshing then sees null fields rather than a detached view.
        unbinder.unbind();
    }

    @Override
    public void setupList() {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // The adapter gets two listeners: the first for a row click, the second for the
            // invoice control. Both read the Transaction from the clicked view's tag, so the
            // adapter must store it there.
            recyclerView.setAdapter(new TransactionAdapter(new ArrayList<>(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Transaction transaction = (Transaction) view.getTag();
                    presenter.onTransactionClicked(transaction);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pulses the tapped view as feedback, then asks the presenter for invoices
                    // using the row's tracking code.
                    YoYo.with(Techniques.Pulse).playOn(view);
                    Transaction transaction = (Transaction) view.getTag();
                    presenter.onInvoiceClicked(transaction.getTrackingCode());
                }
            }));

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null)
                        return;

                    // Example: with 8 rows on screen, the first visible at position 12 and 20
                    // items in total, 8 + 12 >= 20, so the next page is requested. The test
                    // repeats on every scroll callback while the end stays visible, so
                    // loadNextPage may be called more than once in a row.
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // request the next page once the end of the list is visible
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        presenter.loadNextPage();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while wiring the list is only printed, so the list may be left without its
            // adapter or scroll listener.
            e.printStackTrace();
        }
    }

    @Override
    public void showTransactions(List<Transaction> transactions) {
        // Skipped once the view has been unbound. Otherwise the whole list is handed to the
        // adapter installed by setupList.
        if (recyclerView != null)
            ((TransactionAdapter) recyclerView.getAdapter()).setTransactions(transactions);
    }

    @OnClick({R.id.imageview_login_toolbar_drawer, R.id.imageview_transaction_filter,
            R.id.imageview_transaction_chart, R.id.button_transaction_try_again})
    public void onClick(View view) {
        // Handles only the ids listed in @OnClick. The drawer toggle goes to drawerListener; every
        // other action goes to the presenter.
        switch (view.getId()) {
            case R.id.imageview_login_toolbar_drawer:
                drawerListener.toggleDrawer();
                break;
            case R.id.imageview_transaction_filter:
                presenter.onFilterClicked();
                break;
            case R.id.imageview_transaction_chart:
                presenter.onChartClicked();
                break;
            case R.id.button_transaction_try_again:
                presenter.onRetryClicked();
                break;
        }
    }

    @Override
    public void setRefreshColors(int... colors) {
        // Expects color resource ids, not color values, because they are passed to
        // setColorSchemeResources.
        swipeRefreshLayout.setColorSchemeResources(colors);
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        try {
            // Applies the change 50 ms later through a Handler on the calling thread's Looper, not
            // immediately. The null check inside covers the view being unbound during that delay.
            // If the calling thread has no Looper, the Handler constructor throws and the empty
            // catch drops the request.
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
    public void showSumDialog(List<SumTransaction> sumTransactions) {
        // Only the first SumTransaction is shown. An empty list shows no dialog, and later entries
        // are ignored.
        Iterator<SumTransaction> iterator = sumTransactions.iterator();
        if (iterator.hasNext()) {
            SumTransaction sumTransaction = iterator.next();
            View row = getLayoutInflater(null).inflate(R.layout.row_transaction_info, null);

            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .customView(row, false)
                    .a(true)
                    .c();

            // Groups digits in threes with '.' as the separator, so 1234567 prints as 1.234.567.
            // Only the four amounts use this formatter, each followed by a fixed suffix string.
            // Counts and points are shown as plain numbers.
            DecimalFormat formatter = new DecimalFormat("#,###");
            DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
            symbols.setGroupingSeparator('.');
            formatter.setDecimalFormatSymbols(symbols);

            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_factorNumbers)).
                    setText(sumTransaction.getNumberOfFactor() + "");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NumberOfCustomer)).
                    setText(sumTransaction.getNumberOfCustomerOrJV() + "");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NUmberOfReturns)).
                    setText(sumTransaction.getNUmberOfReturns() + "");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalReceivePoint)).
                    setText(sumTransaction.getTotalReceivePoint() + "");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalExportPoint)).
                    setText(sumTransaction.getTotalExportPoint() + "");


            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalAmont)).
                    setText(formatter.format(sumTransaction.getTotalAmont()) + " \u0631\u06cc\u0627\u0644 ");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_DiscountAmont)).
                    setText(formatter.format(sumTransaction.getDiscountAmont()) + " \u0631\u06cc\u0627\u0644 ");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_NetPayAmont)).
                    setText(formatter.format(sumTransaction.getNetPayAmont()) + " \u0631\u06cc\u0627\u0644 ");
            ((CustomTextView) dialog.findViewById(R.id.customTextView_fr_transaction_TotalReturnedAmount)).
                    setText(formatter.format(sumTransaction.getTotalReturnedAmount()) + " \u0631\u06cc\u0627\u0644 ");

            // Wired after the dialog is built so the listener can dismiss that same dialog
            // instance.
            dialog.findViewById(R.id.imageview_dashbord_toolbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showFilterScreen() {
        // Placed into view_transaction_container from this fragment's layout, under the tag
        // TransactionFilterFragment.
        showFragment(new TransactionFilterFragment(), "TransactionFilterFragment", R.id.view_transaction_container);
    }

    /**
     * Unlike showTransactions, this does not check for an unbound view, so callers must invoke it
     * only while the view exists.
     */
    @Override
    public void clearList() {
        ((TransactionAdapter) recyclerView.getAdapter()).clear();
    }

    @Override
    public void showTransactionDialog(Transaction transaction) {
        // The dialog reuses the list row layout and TransactionAdapter.ViewHolder, so the row's
        // fields are filled here the same way the list shows them.
        View row = getLayoutInflater(null).inflate(R.layout.row_transaction_buy, null);

        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(row, false)
                .a(true)
                .c();

        final View lineOne = dialog.findViewById(R.id.line1_row_transaction);
        // The view line1_row_transaction is hidden in the dialog copy of the row.
        lineOne.setVisibility(View.GONE);
        TransactionAdapter.ViewHolder viewHolder = new TransactionAdapter.ViewHolder(row);

        viewHolder.tvWelriTiaName.setText(transaction.getWelriTiaName());
        viewHolder.tvSellerName.setText("\u0646\u0627\u0645 \u0641\u0631\u0648\u0634\u0646\u062f\u0647: " + transaction.getUserName());
        viewHolder.tvFactorDate.setText("\u062a\u0627\u0631\u06cc\u062e : " + DateUtil.formatDate((transaction.getFactorDate())));
        viewHolder.tvFactorNumber.setText(transaction.getFactorNumber() + "");
        viewHolder.tvDiamondName.setText(transaction.getDiamondInfo().getDiamondName());
        // Picks the badge circle from the diamond type code. A type not listed in these cases
        // keeps the row's default background.
        DiamondConstants.DiamondType diamondType = DiamondConstants.DiamondType.fromCode(transaction.getDiamondInfo().getDiamondTypeCode());
        switch (diamondType) {
            case SILVER:
                viewHolder.viewDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_grey);
                break;
            case BRONZ:
                viewHolder.viewDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_bronz);
                break;
            case GOLD:
                viewHolder.viewDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_golden);
                break;
            case BLUE:
                viewHolder.viewDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_b);
                break;
            case BLACK:
                viewHolder.viewDiamondColor.setBackgroundResource(R.drawable.shape_drawable_circle_black);
                break;
        }
        viewHolder.tvGetScore.setText(transaction.getGetScore() + "");
        viewHolder.tvUseScore.setText(transaction.getUseScore() + "");

        // Each of the three point strings must hold a whole number, because Long.parseLong throws
        // NumberFormatException otherwise and nothing in this method catches it. Each value is
        // formatted by NumberFormatter and placed after a fixed label.
        viewHolder.tvPendingPointBed.setText(String.format("\u0645\u0627\u0646\u062f\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0645\u0639\u0644\u0642 \u0628\u062f\u0647\u06a9\u0627\u0631 \u062f\u0631 \u0632\u0645\u0627\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634 : " +
                "%s", NumberFormatter.format(Long.parseLong(transaction.getSumPendingPointBed()))));

        viewHolder.tvPendingPointBes.setText(String.format("\u0645\u0627\u0646\u062f\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0645\u0639\u0644\u0642 \u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631 \u062f\u0631 \u0632\u0645\u0627\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634 : " +
                "%s", NumberFormatter.format(Long.parseLong(transaction.getSumPendingPointBes()))));

        viewHolder.tvRemainScore.setText(String.format("\u0645\u0627\u0646\u062f\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0642\u0627\u0628\u0644 \u062f\u0633\u062a\u0631\u0633 \u062f\u0631 \u0632\u0645\u0627\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634 : " +
                "%s", NumberFormatter.format(Long.parseLong(transaction.getRemainScore()))));

        // Same grouping as in showSumDialog: 2500000 becomes 2.500.000.
        DecimalFormat formatter = new DecimalFormat("#,###");
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        // Only the first linked image is loaded. With none, the image view keeps what the layout
        // gives it.
        if (transaction.getLinkEntityImage().size() > 0) {
            ImageLoader.getInstance().displayImage(transaction.getLinkEntityImage().get(0).getUrl(),
                    viewHolder.ivEntityImage);

        }
        formatter.setDecimalFormatSymbols(symbols);
        viewHolder.tvTrackingCode.setText("\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc :" + (transaction.getTrackingCode()));
        // A zero amount goes through the ternary as the int 0 and prints as 0. Any other amount is
        // grouped, for example 2500000 as 2.500.000. The fixed suffix string is then appended.
        viewHolder.tvTotalAmount.setText((transaction.getTotalAmont() == 0 ? 0 : formatter.format(transaction.getTotalAmont())) + " \u0631\u06cc\u0627\u0644");
        viewHolder.tvNetPayAmount.setText((transaction.getNetPayAmont() == 0 ? 0 : formatter.format(transaction.getNetPayAmont())) + " \u0631\u06cc\u0627\u0644");
        viewHolder.tvDiscountAmount.setText((transaction.getDiscountAmont() == 0 ? 0 : formatter.format(transaction.getDiscountAmont())) + " \u0631\u06cc\u0627\u0644");

    }

    /**
     * Sticky subscription: on register in onStart, EventBus delivers the last posted filter event
     * at once, so a filter chosen while this fragment was stopped still reaches the presenter. The
     * event's contents are not read here.
     */
    @Subscribe(sticky = true)
    public void onMessageRecived(EventBusTransactionFilter filter) {
        presenter.onFilterChanged();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered guard avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop means no filter events arrive while the fragment is stopped. The
        // sticky delivery on the next onStart catches up instead.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void setFilterIconActive(boolean isActive) {
        if (isActive)
            icFilter.setImageResource(R.drawable.vector_icon_filter_full);
        else
            icFilter.setImageResource(R.drawable.vector_icon_filter);
    }

    @Override
    public void showErrorView(int visibility, String message) {
        if (retryView != null) {
            retryView.setVisibility(visibility);
            // The fade-in and message are applied only when showing. Hiding changes visibility
            // alone and leaves the previous message in place.
            if (visibility == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown).playOn(retryView);
                tvErrorRetry.setText(message);
            }
        }
    }

    @Override
    public void showInvoiceList(List<Factor> factors) {
        // Builds a new dialog on each call, lists the factors with InvoiceAdapter, and lets the
        // back icon in its layout dismiss it.
        View row = getLayoutInflater(null).inflate(R.layout.row_invoice_list, null);

        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(row, false)
                .a(true)
                .c();
        RecyclerView invoiceRecyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView_row_invoice_list);

        dialog.findViewById(R.id.imageview_row_invoice_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        invoiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        invoiceRecyclerView.setAdapter(new InvoiceAdapter(factors));

    }

}

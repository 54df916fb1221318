/*
 * Shows a ticket report list in a RecyclerView and switches to an error or empty-result panel when
 * the presenter asks. It reads the report type from its arguments, hands it to the presenter, and
 * then calls viewCreated, which starts the load. The presenter later pushes results back through
 * initList. Adapter callbacks for share, details and refund are routed to the presenter. The
 * fragment instance is retained, so the adapter field survives configuration changes and is
 * reattached to each new view.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.reportList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;
import com.sollevan.ok.ui.adapter.TicketReportListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportListFragment extends CustomMasterFragment<ReportListContract.ReportListPresenterActions> implements ReportListContract.ReportListViewContract {

    @BindView(R.id.ticket_list_grid)
    RecyclerView gridView;

    @BindView(R.id.button_news_try_again_error)
    CustomTextView customTextViewError;

    @BindView(R.id.view_news_connection_error)
    LinearLayout linearLayoutError;

    private TicketReportListAdapter adapter;

    private Unbinder mUnbinder;

    /**
     * The report type travels in the arguments bundle under TICKET_REPORT_TYPE, and onViewCreated
     * reads it back under the same key.
     */
    public static ReportListFragment newInstance(final String ticketReportType) {
        Bundle args = new Bundle();
        args.putString("TICKET_REPORT_TYPE", ticketReportType);
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ReportListContract.ReportListPresenterActions getPresenterInstance() {
        // Creates the presenter with this fragment as its view.
        return new ReportListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the container receives the returned view from the fragment
        // machinery, not from the inflater.
        return inflater.inflate(R.layout.fragment_ticket_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any use of gridView or the error views; mUnbinder releases
        // them in onDestroy.
        mUnbinder = ButterKnife.bind(this, view);
        // adapter is non-null here only when this retained instance built it for an earlier view,
        // so it is attached to the freshly inflated RecyclerView.
        if (adapter != null) {
            gridView.setLayoutManager(new LinearLayoutManager(getContext()));
            gridView.setAdapter(adapter);
        }


        // The report type must reach the model before viewCreated, which reads it to build the
        // request.
        if(getArguments() != null){
            mPresenter.setTicketReportTypeFromIntent(getArguments().getString("TICKET_REPORT_TYPE"));
        }

        mPresenter.viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the adapter, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void clearAdapterTickets() {

    }

    @Override
    public void initList(List<GetTicketReportResponse.DataEntity> ticketList, String ticketReportType) {
        // A null list is ignored and the current items stay.
        if(ticketList == null){
            return;
        }
        // The first call only builds the adapter with the report type and wires its callbacks;
        // ticketList is not added here, so rows come from the second call onward.
        if (adapter == null) {
            gridView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new TicketReportListAdapter(ticketReportType);
            adapter.setShareListener((view) -> mPresenter.onShareButtonClicked(view));
            adapter.setDetailsListener(item -> mPresenter.showTicketDetail(item));
            adapter.setTicketRefundListener(entity -> mPresenter.refundTicket(entity));
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // Items are replaced by a copy of the list. An empty list, for example a response with
            // 0 entries, shows the no_data_found message, and any other list hides the error
            // panel.
            adapter.clearItems();
            adapter.setItems(new ArrayList<>(ticketList));
            if (ticketList.size() == 0) {
                mPresenter.changeRetryViewVisibility(View.VISIBLE, getStringFromResource(R.string.no_data_found));
            } else {
                mPresenter.changeRetryViewVisibility(View.INVISIBLE, "");
            }
        }
    }

    @Override
    public void notifyDataSetChangedList() {
        // gridView is null after unbind, so calls arriving once bindings are cleared do nothing.
        if (gridView != null) {
            gridView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initSwipeLayout(int... colorResIds) {

    }

    @Override
    public void changeRetryViewVisibility(int visibility, String ERROR_MASSAGE) {
        if (gridView != null) {
            // VISIBLE shows the error panel with the message and hides the list; any other value
            // shows the list, hides the panel and ignores the message.
            if (visibility == View.VISIBLE) {
                linearLayoutError.setVisibility(visibility);
                gridView.setVisibility(View.GONE);
                YoYo.with(Techniques.FadeInDown).playOn(gridView);
                customTextViewError.setText(ERROR_MASSAGE);
            } else {
                gridView.setVisibility(View.VISIBLE);
                linearLayoutError.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideKeyboard(Activity activity) {
        // The keyboard is hidden only when some view holds focus, because the window token comes
        // from that view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void updateList() {
        mPresenter.onRefreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Sets the bound view fields to null; later view calls rely on the null checks above.
        mUnbinder.unbind();
        super.onDestroy();
    }

}

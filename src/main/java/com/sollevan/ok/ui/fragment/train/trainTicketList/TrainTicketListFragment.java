/*
 * Shows the available trains for a search. newInstance puts the search result in the arguments
 * bundle. onViewCreated binds the views, passes that object to the presenter and then calls
 * viewCreated, which comes back to initView. initView puts the going date into the date label
 * after converting its digits with CurrencyFormatter and formatting it with
 * PersianDateUtils.getPersianShortDate. Taps on filter and sort reach onViewClicked.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.domain.entities.train.GetAvailableTrainsObject;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;

public class TrainTicketListFragment extends CustomMasterFragment<TicketListContract.Presenter> implements TicketListContract.View2 {

    /**
     * Holds the fully qualified name of this class.
     */
    private final String FragmentName = TrainTicketListFragment.class.getName();

    @BindView(R.id.fragment_flight_list_destination_city_name)
    CustomTextView destinationTitle;
    @BindView(R.id.fragment_flight_list_origin_city_name)
    CustomTextView originTitle;
    @BindView(R.id.fragment_train_ticket_list_return_line)
    View returnLine;
    @BindView(R.id.fragment_train_ticket_list_return_icon)
    FrameLayout returnIconTarget;
    @BindView(R.id.fragment_flight_time_recycler_view)
    PagingRecyclerView recyclerView;
    @BindView(R.id.fragment_train_ticket_list_departure_and_return_date)
    CustomTextView tvDepartureAndReturnDate;

    /**
     * The "TRAINS_OBJECT" key must match the key that onViewCreated checks and reads, or the
     * object is never delivered.
     */
    public static TrainTicketListFragment newInstance(GetAvailableTrainsObject trainsObject) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TRAINS_OBJECT", trainsObject);
        TrainTicketListFragment fragment = new TrainTicketListFragment();
        // Arguments set here are kept when the system re-creates the fragment, which plain
        // constructor parameters are not.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TicketListContract.Presenter getPresenterInstance() {
        return new TicketListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_train_ticket_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding must happen before the presenter runs, since initView writes to the bound
        // tvDepartureAndReturnDate field.
        ButterKnife.bind(this, view);

        // If the key is missing, the model's object stays null; viewCreated still runs, and
        // initView then returns without changes.
        if (getArguments() != null && getArguments().containsKey("TRAINS_OBJECT")) {
            mPresenter.setTrainsObject((GetAvailableTrainsObject) getArguments().getParcelable("TRAINS_OBJECT"));
        }

        // Must come after setTrainsObject so the presenter finds the stored object when it calls
        // initView.
        mPresenter.viewCreated();
    }

    @Override
    public void initView(GetAvailableTrainsObject trainsObject) {
        // Covers the case where the arguments held no trains object, so the date label is left as
        // it is.
        if (trainsObject == null) {
            return;
        }
        tvDepartureAndReturnDate.setText(PersianDateUtils.getPersianShortDate(CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(trainsObject.getGoingDate())));
    }

    @OnClick({R.id.fragment_flight_list_filter, R.id.fragment_flight_list_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_flight_list_filter:

                break;
            case R.id.fragment_flight_list_sort:

                break;
        }
    }
}

/*
 * Shows four sort options for a flight list, marks the active one with a check image, and returns
 * the chosen option to the fragment that opened it. The arguments may carry a starting SortType
 * under "SORT_TYPE". That value is pushed into the presenter and the check marks before the
 * presenter is told the view exists. A row click goes to the presenter, which calls back
 * onApplySort with the matching SortType. That call closes this screen and hands the choice to the
 * target fragment's onActivityResult.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListSort;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.Objects;

public class FlightListSortFragment
        extends CustomMasterFragment<FlightListSortContract.SortPresenterContract>
        implements FlightListSortContract.SortViewContract {

    @BindView(R.id.fragment_flight_list_sort_default_image)
    ImageView ivSortDefault;
    @BindView(R.id.fragment_flight_list_sort_flight_time_image)
    ImageView ivSortTime;
    @BindView(R.id.fragment_flight_list_sort_min_price_image)
    ImageView ivSortMinPrice;
    @BindView(R.id.fragment_flight_list_sort_max_price_image)
    ImageView ivSortMaxPrice;

    private final String FragmentName = FlightListSortFragment.class.getName();

    @Override
    public FlightListSortContract.SortPresenterContract getPresenterInstance() {
        // Builds the presenter with this fragment as its view, so presenter clicks come back
        // through onApplySort.
        return new SortPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_flight_list_sort, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because changeSortView below touches the image views and they
        // are null until bound.
        ButterKnife.bind(this, view);

        if (getArguments() != null && getArguments().containsKey("SORT_TYPE")) {
            // Only the presence of the key is checked, so the stored value must be a non-null
            // SortType; changeSortView switches on it.
            SortType activeSortType = (SortType) getArguments().getSerializable("SORT_TYPE");
            mPresenter.setActiveSort(activeSortType);
            changeSortView(activeSortType);
        }

        mPresenter.viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @OnClick({R.id.fragment_flight_list_sort_default
            , R.id.fragment_flight_list_sort_min_price
            , R.id.fragment_flight_list_sort_flight_time
            , R.id.fragment_flight_list_sort_max_price})
    public void onViewClicked(View view) {
        // Each row id maps to one presenter method, and ids not listed are ignored.
        switch (view.getId()) {
            case R.id.fragment_flight_list_sort_default:
                mPresenter.onSortDefaultClicked();
                break;
            case R.id.fragment_flight_list_sort_min_price:
                mPresenter.onSortMinPriceClicked();
                break;
            case R.id.fragment_flight_list_sort_max_price:
                mPresenter.onSortMaxPriceClicked();
                break;
            case R.id.fragment_flight_list_sort_flight_time:
                mPresenter.onSortTimeClicked();
                break;
        }
    }

    @Override
    public void onApplySort(Enum<SortType> sort) {
        Intent returnIntent = new Intent();
        // The enum travels as a Serializable extra under "SEARCHED_ITEM", so the receiver must
        // read it back with that key.
        returnIntent.putExtra("SEARCHED_ITEM", sort);

        popBackStack();
        // Delivers the result by calling the target fragment's onActivityResult directly with its
        // request code and RESULT_OK. requireNonNull throws if no target fragment was set.
        Objects.requireNonNull(getFragment().getTargetFragment())
                .onActivityResult(getFragment().getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void changeSortView(SortType sort) {
        // Hiding all four first leaves exactly one check visible; for example, MIN_PRICE shows
        // only ivSortMinPrice.
        ivSortDefault.setVisibility(View.GONE);
        ivSortTime.setVisibility(View.GONE);
        ivSortMinPrice.setVisibility(View.GONE);
        ivSortMaxPrice.setVisibility(View.GONE);
        switch (sort) {
            case DEFAULT:
                ivSortDefault.setVisibility(View.VISIBLE);
                break;
            case TIME:
                ivSortTime.setVisibility(View.VISIBLE);
                break;
            case MIN_PRICE:
                ivSortMinPrice.setVisibility(View.VISIBLE);
                break;
            case MAX_PRICE:
                ivSortMaxPrice.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*for detect active sort in order to display a check image*/
    public enum SortType {
        DEFAULT,
        TIME,
        MAX_PRICE,
        MIN_PRICE
    }

}

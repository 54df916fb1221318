/*
 * Shows the discount filter screen, with a city label, a searchable group spinner and a name
 * field, and passes clicks, spinner selections and city-picker results on to its presenter. It is
 * created through newInstance with the current filter as arguments, and onViewCreated hands these
 * to the presenter before the first load. The presenter calls back into it to fill the spinner,
 * set texts and show or hide the remove-city icon, while the finished filter goes to the
 * fragment's target fragment.
 */
package com.sollevan.ok.ui.fragment.packageservice.discountFilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.SLAService;

import java.util.ArrayList;
import java.util.Objects;

public class DiscountFilterFragment extends CustomMasterFragment<DiscountFilterContract.DiscountFilterPresenter>
implements DiscountFilterContract.DiscountFilterView {

    @BindView(R.id.fragment_discount_city_txt)
    CustomTextView fragmentDiscountCity;
    @BindView(R.id.fragment_discount_group)
    SearchableSpinner fragmentDiscountGroup;
    @BindView(R.id.fragment_discount_name)
    CustomEditText fragmentDiscountName;
    @BindView(R.id.fragment_discount_remove_city)
    ImageView ivRemoveCityName;

    private Unbinder mUnbinder;

    @Override
    public DiscountFilterContract.DiscountFilterPresenter getPresenterInstance() {
        return new DiscountFilterPresenterImpl(this);
    }

    @OnClick({R.id.fragment_discount_apply, R.id.fragment_discount_city, R.id.fragment_discount_remove, R.id.fragment_discount_remove_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_discount_apply:
                getPresenter().onApplyClicked(false);
                break;
            case R.id.fragment_discount_city:
                getPresenter().onClickChooseCity();
                break;
            case R.id.fragment_discount_remove:
                getPresenter().onClickRemove();
                break;
            case R.id.fragment_discount_remove_city:
                getPresenter().onClickRemoveCityName();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without attaching to the container, which the fragment manager does itself.
        return inflater.inflate(R.layout.fragment_discount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Arguments reach the presenter before viewCreated, which reads them back from the model;
        // a missing parcelable or string gives null, and a missing position gives 0 from getInt.
        if (getArguments() != null) {
            getPresenter().setCityFromIntent(getArguments().getParcelable(DiscountFilterContract.FILTER_CITY));
            getPresenter().setGroupFromIntent(getArguments().getParcelable(DiscountFilterContract.FILTER_GROUP));
            getPresenter().setNameFromIntent(getArguments().getString(DiscountFilterContract.FILTER_NAME));
            getPresenter().setPositionIntent(getArguments().getInt(DiscountFilterContract.FILTER_GROUP_POSITION));
        }
        getPresenter().viewCreated();

        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps its arguments across configuration changes; the presenter
        // and model are rebuilt with each view, so the presenter writes the picks into them.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onViewCreated, since the retained fragment outlives its
        // views.
        mUnbinder.unbind();
    }

    @Override
    public void initGroupAdapter(ArrayList<String> accountsList) {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.layout_simple_spinner_item, accountsList);
        fragmentDiscountGroup.setAdapter(arrayAdapter);

        fragmentDiscountGroup.setTitle(getStringFromResource(R.string.all));
        fragmentDiscountGroup.setPositiveButton(getString(R.string.close));

        fragmentDiscountGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Forwards the raw adapter index, where 0 is the "all" entry the presenter places
                // first.
                getPresenter().onChooseGroup(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only city-list results carry REQUEST_CODE; a result without a "KEY_CITY" extra leaves
        // the filter unchanged.
        if (requestCode == DiscountFilterContract.REQUEST_CODE && data != null) {
            if (data.getParcelableExtra("KEY_CITY") != null)
                getPresenter().onCityPicked(data.getParcelableExtra("KEY_CITY"));
        }
    }

    /**
     * Builds the fragment with the current filter as arguments; the position is stored only when
     * non-null, so a fresh filter reads back as 0, the "all" entry.
     */
    public static DiscountFilterFragment newInstance(City city, SLAService slaService, String name, Integer adapterPosition) {
        Bundle bundle = new Bundle();

        bundle.putString(DiscountFilterContract.FILTER_NAME, name);
        bundle.putParcelable(DiscountFilterContract.FILTER_GROUP, slaService);
        bundle.putParcelable(DiscountFilterContract.FILTER_CITY, city);

        if (adapterPosition != null)
            bundle.putInt(DiscountFilterContract.FILTER_GROUP_POSITION, adapterPosition);

        DiscountFilterFragment fragment = new DiscountFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setCityName(String cityName) {
        fragmentDiscountCity.setText(cityName);

        // Empty text hides the remove-city icon, as after clearing the city; cityName must not be
        // null because equals is called on it.
        showRemoveCityNameIcon(!cityName.equals(""));
    }

    @Override
    public String getName() {
        return fragmentDiscountName.getText().toString();
    }

    @Override
    public void setName(String name) {
        fragmentDiscountName.setText(name);
    }

    @Override
    public void setGroupName(Integer adapterPosition) {
        // Position 0 selects the "all" entry.
        fragmentDiscountGroup.setSelectedItem(adapterPosition);
    }

    @Override
    public void showRemoveCityNameIcon(Boolean show) {
        // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
        ivRemoveCityName.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

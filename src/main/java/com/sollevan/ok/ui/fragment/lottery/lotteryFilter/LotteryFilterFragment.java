/*
 * Shows the lottery filter form with a city field, a searchable group spinner and a name field,
 * and hands every user action to a presenter. newInstance packs the starting filter into
 * arguments. onViewCreated binds the views, passes each argument to the presenter and then calls
 * viewCreated. The presenter drives the screen back through the FilterView methods, for example
 * initGroupAdapter and setCityName. A city chosen on another screen comes back through
 * onActivityResult and is passed to onCityPicked.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryFilter;

import static com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.FILTER_CITY;
import static com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.FILTER_GROUP;
import static com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.FILTER_GROUP_POSITION;
import static com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.FILTER_NAME;
import static com.sollevan.ok.ui.fragment.lottery.lotteryFilter.LotteryFilterContract.REQUEST_CODE;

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

public class LotteryFilterFragment extends CustomMasterFragment<LotteryFilterContract.PresenterActions>
        implements LotteryFilterContract.FilterView {

    @BindView(R.id.fragment_discount_city_txt)
    CustomTextView fragmentDiscountCity;

    @BindView(R.id.fragment_discount_group)
    SearchableSpinner fragmentDiscountGroup;

    @BindView(R.id.fragment_discount_name)
    CustomEditText fragmentDiscountName;

    @BindView(R.id.fragment_discount_remove_city)
    ImageView ivRemoveCityName;

    private Unbinder mUnbinder;

    public static LotteryFilterFragment newInstance(City city, SLAService group, String name, Integer groupPosition) {

        Bundle bundle = new Bundle();
        bundle.putString(FILTER_NAME, name);
        bundle.putParcelable(FILTER_GROUP, group);
        bundle.putParcelable(FILTER_CITY, city);
        // The position is stored only when it is non-null, because putInt takes a primitive int.
        if (groupPosition != null) {
            bundle.putInt(FILTER_GROUP_POSITION, groupPosition);
        }

        LotteryFilterFragment fragment = new LotteryFilterFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public LotteryFilterContract.PresenterActions getPresenterInstance() {
        // The presenter type comes from here, and getPresenter() returns it from then on.
        return new LotteryFilterPresenter2(this);
    }

    @OnClick({R.id.fragment_discount_remove_city, R.id.fragment_discount_city, R.id.fragment_discount_apply,
            R.id.fragment_discount_remove})
    public void onClick(View view) {
        // Each case maps one bound view to one presenter action; any id not listed is ignored.
        switch (view.getId()) {
            case R.id.fragment_discount_remove_city:
                getPresenter().onClickRemoveCityName();
                break;
            case R.id.fragment_discount_city:
                getPresenter().onClickChooseCity();
                break;
            case R.id.fragment_discount_apply:
                getPresenter().onApplyClicked(false);
                break;
            case R.id.fragment_discount_remove:
                getPresenter().onClickRemove();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_discount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come before the presenter calls below, because the FilterView methods use
        // the bound widget fields.
        mUnbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            getPresenter().setCityFromIntent(getArguments().getParcelable(FILTER_CITY));
            getPresenter().setGroupFromIntent(getArguments().getParcelable(FILTER_GROUP));
            getPresenter().setNameFromIntent(getArguments().getString(FILTER_NAME));
            // Bundle.getInt returns 0 when the key is absent, so a null position from newInstance
            // arrives here as 0.
            getPresenter().setPositionIntent(getArguments().getInt(FILTER_GROUP_POSITION));
        }

        // This runs after the four setters, so the presenter already holds the argument values
        // when it sets up the screen.
        getPresenter().viewCreated();

        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept when the activity is recreated after a configuration
        // change.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners; calling unbind a second time throws, so this
        // runs once for each bind.
        mUnbinder.unbind();
    }

    @Override
    public void initGroupAdapter(ArrayList<String> groupNames) {
        // requireNonNull throws if the fragment is not attached to an activity when the presenter
        // calls this.
        ArrayAdapter groupAdapter = new ArrayAdapter(Objects.requireNonNull(getActivity()), R.layout.layout_simple_spinner_item, groupNames);
        fragmentDiscountGroup.setAdapter(groupAdapter);
        fragmentDiscountGroup.setTitle(getStringFromResource(R.string.all));
        fragmentDiscountGroup.setPositiveButton(getString(R.string.close));
        fragmentDiscountGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter position i is passed unchanged, so it indexes the groupNames list
                // given to this method.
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

        if (requestCode == REQUEST_CODE) {
            // A result without data, for example a cancelled picker, or one without a KEY_CITY
            // extra leaves the current city unchanged.
            if (data != null && data.getParcelableExtra("KEY_CITY") != null)
                getPresenter().onCityPicked(data.getParcelableExtra("KEY_CITY"));
        }
    }

    @Override
    public void setCityName(String city) {
        fragmentDiscountCity.setText(city);
        // An empty string hides the remove-city icon and any other text shows it; city must not be
        // null, because equals is called on it.
        showRemoveCityNameIcon(!city.equals(""));
    }

    @Override
    public String getName() {
        // Reads the text currently in the field rather than any stored value.
        return fragmentDiscountName.getText().toString();
    }

    @Override
    public void setName(String name) {
        fragmentDiscountName.setText(name);
    }

    @Override
    public void setGroupName(Integer groupName) {
        // The Integer is passed directly to the spinner's setSelectedItem.
        fragmentDiscountGroup.setSelectedItem(groupName);
    }

    @Override
    public void showRemoveCityNameIcon(Boolean isShown) {
        ivRemoveCityName.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }
}

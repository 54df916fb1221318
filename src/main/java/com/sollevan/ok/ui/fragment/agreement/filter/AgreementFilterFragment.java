/*
 * Runs a filter screen as the view side of a presenter: it inflates and binds the layout, reads
 * the FilterOptions from its arguments and passes them to the presenter in viewCreated. After that
 * the presenter drives the screen through the FilterView methods: it sets up the widgets, fills in
 * button texts and shows or hides the filter sections. The user's clicks, seek bar and checkbox
 * changes, dialog typing and list picks all flow back to the presenter. The city, joint venture
 * and service group pickers are dialogs built on demand from lists the presenter supplies, and
 * each closes itself when the user picks an item. The city and joint venture dialogs keep their
 * RecyclerView in a field, so later presenter results can refresh the open list.
 */
package com.sollevan.ok.ui.fragment.agreement.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appyvet.rangebar.RangeBar;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.ui.adapter.CityAdapter;
import com.sollevan.ok.ui.adapter.JointVentureSearchAdapter;
import com.sollevan.ok.ui.adapter.serviceGroup.ServiceGroupAdapter;
import com.sollevan.ok.utility.FontManager;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AgreementFilterFragment extends CustomMasterFragment<AgreementFilterContracts.FilterPresenterContract> implements AgreementFilterContracts.FilterView {

    @BindView(R.id.customButton_fr_map_city)
    CustomButton btnCityButton;
    @BindView(R.id.discreteSeekBar_fr_map)
    DiscreteSeekBar seekBar;
    @BindView(R.id.customButton_fr_map_service_group)
    CustomButton btnServiceGroup;
    @BindView(R.id.customButton_fr_map_jv)
    CustomButton btnWelriTia;
    @BindView(R.id.CustomTextView_fr_map_radius)
    CustomTextView tvRadius;
    @BindView(R.id.max_rangBar_row_filter)
    CustomTextView tvMaxRangeBar;
    @BindView(R.id.min_rangBar_row_filter)
    CustomTextView tvMinRangeBar;
    @BindView(R.id.rangebar_row_map_filter)
    RangeBar rangeBar;
    @BindView(R.id.appCompatCheckBox_map_filter)
    AppCompatCheckBox checkBoxBestPlan;
    /**
     * Not bound by ButterKnife; assigned only when the joint venture dialog is built, so it stays
     * null until then and changeVisibilityProgressDialogBarChooser checks for that.
     */
    private MaterialProgressBar progressBarJointVentureList;

    /**
     * Each is set when its dialog is built and keeps pointing at the most recent dialog's list,
     * even after that dialog is dismissed; updateCityChoosingAdapter does not null-check, so it
     * needs showCityChoosingDialog to have run first.
     */
    private RecyclerView rvWelriTiaList, rvCityChoosingList;

    /**
     * Section containers the presenter shows or hides through the change*Visibility methods and
     * reads back through the isVisible* methods; sortTarget can only be toggled, not queried.
     */
    @BindView(R.id.fragment_map_filter_vote_target)
    View voteTarget;
    @BindView(R.id.fragment_map_filter_joint_venture_target)
    View jointVentureTarget;
    @BindView(R.id.fragment_map_filter_group_target)
    View groupTarget;
    @BindView(R.id.fragment_map_filter_city_target)
    View cityTarget;
    @BindView(R.id.fragment_map_filter_sort_target)
    View sortTarget;

    public AgreementFilterFragment() {
    }

    @Override
    public AgreementFilterContracts.FilterPresenterContract getPresenterInstance() {
        // Builds a new presenter with this fragment as its view; getPresenter() later returns the
        // instance the base class obtained here.
        return new AgreementFilterPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base result is ignored; this fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_map_filter, container, false);
        // Fills every @BindView field and wires the @OnClick ids through the generated binding;
        // the returned Unbinder is released in onDestroyView.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The defaults show all five sections; a FilterOptions stored under PARCELABLE_NAME
        // replaces them, and this method reads no other argument key.
        FilterOptions options = new FilterOptions();
        if (getArguments() != null && getArguments().containsKey(FilterOptions.PARCELABLE_NAME))
            options = getArguments().getParcelable(FilterOptions.PARCELABLE_NAME);

        // Runs after binding, so the presenter can safely call initView, initSeekBar and the other
        // view methods from viewCreated.
        getPresenter().viewCreated(options);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment and its presenter across configuration changes; only the view is
        // rebuilt, which is why binding happens in every onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbinding, all bound widget fields are null, so any presenter code in
        // onDestroyView that calls back into widget methods would hit null references.
        mUnBinder.unbind();

        getPresenter().onDestroyView();
    }

    @OnClick({
            R.id.customButton_fr_map_city,
            R.id.customButton_fr_map_jv,
            R.id.customButton_fr_map_service_group,
            R.id.customTextView_fr_map_filter_clear,
            R.id.imageview_news_toolbar_back,
            R.id.imageview_news_toolbar_btnFilter
    })
    public void onClick(View view) {
        // Each bound id maps to a single presenter call, except back, which pops the back stack
        // without involving the presenter.
        switch (view.getId()) {
            case R.id.customButton_fr_map_city:
                getPresenter().buttonCityClicked();
                break;
            case R.id.customButton_fr_map_jv:
                getPresenter().buttonWelriTiaClicked();
                break;
            case R.id.customButton_fr_map_service_group:
                getPresenter().buttonServiceGroupClick();
                break;
            case R.id.customTextView_fr_map_filter_clear:
                getPresenter().buttonClearClicked();
                break;
            case R.id.imageview_news_toolbar_back:
                popBackStack();
                break;
            case R.id.imageview_news_toolbar_btnFilter:
                getPresenter().buttonOkFilterClicked();

                break;
        }
    }

    @Override
    public void initView() {
        // Range Bar
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                                              int rightPinIndex, String leftPinValue, String rightPinValue) {
                // The pin values arrive as strings; after the first drag the labels show these
                // values, whereas the two lines below seed them with pin indices.
                tvMaxRangeBar.setText(String.valueOf(rightPinValue));
                tvMinRangeBar.setText(String.valueOf(leftPinValue));
            }
        });

        tvMaxRangeBar.setText("" + rangeBar.getRightIndex());
        tvMinRangeBar.setText("" + rangeBar.getLeftIndex());

        // best price checkBox
        checkBoxBestPlan.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().changeBestPlan(isChecked));
    }

    @Override
    public void showCityChoosingDialog(List<City> cityList) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, so the layout's root parameters are not applied; the dialog
        // owns this view.
        View view = inflater.inflate(R.layout.dialog_city, null);

        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .cancelable(true)
                .show();

        EditText editText = view.findViewById(R.id.edittext_dialog_city);
        editText.setTypeface(FontManager.getInstance().getIranSans());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit and passes the live Editable; the presenter is expected to
                // answer through updateCityChoosingAdapter.
                getPresenter().cityChoosingTextChanged(s);
            }
        });

        // Stored so updateCityChoosingAdapter can later swap the list of this dialog.
        rvCityChoosingList = view.findViewById(R.id.recyclerview_dialog_city);
        rvCityChoosingList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCityChoosingList.setAdapter(new CityAdapter(cityList, view1 -> {
            // Expects the adapter to tag each row view with its City; the dialog is closed before
            // the choice is reported to the presenter.
            City city = (City) view1.getTag();
            dialog.dismiss();

            // on user city choice
            getPresenter().userChooseACity(city);
        }));
    }


    @Override
    public void showRetryDialogForCity(String errorMessage) {
        // error retry dialog
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.bug))
                .titleGravity(GravityEnum.START)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.START)
                .cancelable(true)
                .autoDismiss(true)
                .content(getString(R.string.problem_in_information_rate) + "\n" + errorMessage)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getString(R.string.button_web_api_error_try_again))
                .onPositive((dialog, which) -> getPresenter().dialogCityRetryButtonClicked())
                .cancelListener(dialog -> getPresenter().dialogCityRetryCancelled())
                .show();
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the base class runs its own teardown.
        getPresenter().onDestroy();
        super.onDestroy();
    }



    @Override
    public void initSeekBar() {
        // fromUser is ignored, so a programmatic change through setRadiusSeekBar that reaches this
        // listener is reported exactly like a drag.
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int newProgress, boolean fromUser) {
                getPresenter().onProgressChanged(newProgress);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    @Override
    public void showJointVentureChoosing(List<JointVentureSearch> jointVentureSearchList) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_jointventure, null);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .cancelable(true)
                .show();

        EditText editText = view.findViewById(R.id.edittext_dialog_joint_venture);
        // Captured so the presenter can show or hide this dialog's loading indicator while it
        // searches.
        progressBarJointVentureList = view.findViewById(R.id.progress_dialog_joint_venture);

        editText.setTypeface(FontManager.getInstance().getIranSans());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the city dialog, this one hands the presenter a String copy of the text.
                getPresenter().JointVentureChoosingTextChanged(s.toString());
            }
        });

        // Stored so resetJointVentureAdapter can renew this list when new results arrive.
        rvWelriTiaList = view.findViewById(R.id.recyclerview_dialog_joint_venture);
        rvWelriTiaList.setLayoutManager(new LinearLayoutManager(getContext()));

        rvWelriTiaList.setAdapter(new JointVentureSearchAdapter(jointVentureSearchList, view1 -> {
            JointVentureSearch jointVentureSearch = (JointVentureSearch) view1.getTag();
            dialog.dismiss();
            // for sending user choice back to presenter
            getPresenter().userChooseJointVenture(jointVentureSearch);
        }));
    }

    @Override
    public void setTextView(AgreementFilterContracts.FilterSection section, String text) {
        // Any section other than these three leaves all buttons unchanged.
        switch (section){
            case CITY:
                btnCityButton.setText(text);
                return;
            case JOINTVENTURE:
                btnWelriTia.setText(text);
                return;
            case SERVICE_GROUP:
                btnServiceGroup.setText(text);
                return;
        }
    }

    @Override
    public void resetJointVentureAdapter(List<JointVentureSearch> jointVentureSearchList ) {
        // The null check only covers the time before the first dialog; afterwards it renews the
        // last dialog's list, even if that dialog is closed.
        if (rvWelriTiaList != null) {
            ((JointVentureSearchAdapter) rvWelriTiaList.getAdapter()).renewList(jointVentureSearchList);
        }
    }

    @Override
    public void updateCityChoosingAdapter(List<City> cityList) {
        // Posted to the UI thread so the presenter may call this from a background thread; this
        // requires the fragment to be attached, since getActivity() is used directly.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CityAdapter) rvCityChoosingList.getAdapter()).renewList(cityList);
            }
        });
    }

    @Override
    public void setRadiusTextBox(int progress) {
        String radiusText = String.valueOf(progress);
        // The number is put into the radius string resource; for example, progress 5 becomes "5"
        // placed in that template.
        tvRadius.setText(getString(R.string.radius, radiusText));
    }

    @Override
    public void setRadiusSeekBar(int progress) {
        // Feeds back into the seek bar listener above, which calls presenter.onProgressChanged
        // again.
        seekBar.setProgress(progress);
    }

    @Override
    public RangeBar getRangeBar() {
        // Hands out the widget itself so the presenter can read or set the pins directly.
        return rangeBar;
    }

    @Override
    public int getRadius() {
        // The seek bar is the only store of the radius; nothing else keeps a copy.
        return seekBar.getProgress();
    }

    @Override
    public void setBestPlan(boolean state) {
        checkBoxBestPlan.setChecked(state);
    }

    @Override
    public void changeVisibilityProgressDialogBarChooser(int visibility) {
        // Does nothing until a joint venture dialog has been built.
        if (progressBarJointVentureList != null)
            progressBarJointVentureList.setVisibility(visibility);
    }

    @Override
    public void changeVoteTargetVisibility(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden section also frees its layout space.
        voteTarget.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeJointVentureTargetVisibility(boolean isVisible) {
        jointVentureTarget.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeGroupTargetVisibility(boolean isVisible) {
        groupTarget.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeCityTargetVisibility(boolean isVisible) {
        cityTarget.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeSortTargetVisibility(boolean isVisible) {
        sortTarget.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isVisibleVoteTarget() {
        // Only VISIBLE counts as shown; the change methods only ever set VISIBLE or GONE.
        return voteTarget.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleJointVenture() {
        return jointVentureTarget.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleGroupTarget() {
        return groupTarget.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisibleCityTarget() {
        return cityTarget.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showServiceGroupChoosing(List<SLAService> serviceList) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_service_group, null);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .cancelable(true)
                .show();

        // Found through the dialog rather than the inflated view and not stored in a field, so the
        // service group list cannot be refreshed after it is shown.
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView_dialog_service_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ServiceGroupAdapter(serviceList, view1 -> {
            // The dialog closes first; the SLAService is then taken from the row's tag and sent to
            // the presenter.
            dialog.dismiss();
            SLAService slaService = (SLAService) view1.getTag();
            getPresenter().selectServiceGroup(slaService);
        }));
    }
}

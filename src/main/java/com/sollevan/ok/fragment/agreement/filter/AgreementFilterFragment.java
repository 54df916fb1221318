/*
 * Shows the agreement filter screen and acts as the passive view for AgreementFilterContract.
 * Clicks, slider moves, checkbox toggles, search edits and list picks are all forwarded to a
 * presenter, and the presenter calls back through the Ui methods to fill dialogs, set texts and
 * progress, and show or hide sections. On each view creation a new AgreementFilterPresenter is
 * built and set up with section visibility flags taken from the arguments, which default to all
 * visible. The city and joint venture dialogs keep their list references in fields, so later
 * search results can replace their data while the dialog is open. The instance is retained, so
 * views are bound and released per view, the presenter is detached when the view is destroyed, and
 * it is destroyed with the fragment.
 */
package com.sollevan.ok.fragment.agreement.filter;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appyvet.rangebar.RangeBar;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.CityAdapter;
import com.sollevan.ok.adapter.JointVentureAdapter;
import com.sollevan.ok.adapter.service.ServiceGroupAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.model.agreement.JointVentureSearch;
import com.sollevan.ok.model.agreement.SLAService;
import com.sollevan.ok.utility.FontManager;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AgreementFilterFragment extends BaseFragment implements AgreementFilterContract.Ui {

    /**
     * Fields below are assigned by AgreementFilterFragment_ViewBinding when ButterKnife.bind runs
     * and set back to null by unbind, so they are usable only between onCreateView and
     * onDestroyView.
     */
    @BindView(R.id.discreteSeekBar_fr_map)
    DiscreteSeekBar seekBar;
    @BindView(R.id.customButton_fr_map_service_group)
    CustomButton btnServiceGroup;
    @BindView(R.id.customButton_fr_map_jv)
    CustomButton btnWelriTia;
    @BindView(R.id.customButton_fr_map_city)
    CustomButton btnCityButton;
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
     * Containers for the optional filter sections; the set*Visible methods switch them between
     * VISIBLE and GONE, and the is*Visible methods read that state back.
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

    /**
     * Rebuilt in every onViewCreated, so it belongs to the current view rather than to the
     * retained fragment as a whole.
     */
    private AgreementFilterContract.Presenter presenter;
    /**
     * Held from the latest showCityDialog so updateCityList can push new search results into its
     * adapter; null until the first city dialog is built.
     */
    private RecyclerView cityList;
    /**
     * Held from the latest showJointVentureDialog; updateJointVentureList skips its update while
     * this is still null.
     */
    private RecyclerView jointVentureList;
    /**
     * Progress bar inside the latest joint venture dialog; setProgressVisibility ignores calls
     * made before that dialog exists.
     */
    private MaterialProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map_filter, container, false);
        // The returned Unbinder is kept so onDestroyView can null the view fields and remove the
        // click listeners set up by this bind.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // A fresh presenter per view, because the retained fragment outlives its views and the
        // previous presenter was detached in onDestroyView.
        presenter = new AgreementFilterPresenter(this);
        AgreementFilterVisibility filterVisibility=new AgreementFilterVisibility();
        // Without the PARCELABLE_NAME argument every section stays visible, because the default
        // AgreementFilterVisibility has all five flags set to true.
        if (getArguments() != null && getArguments().containsKey("PARCELABLE_NAME") ) {
            filterVisibility = getArguments().getParcelable("PARCELABLE_NAME");
        }
        // Runs after the views are bound, so any Ui call the presenter makes during setup finds
        // the fields set.
        presenter.setup(filterVisibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so onCreate and onDestroy run once
        // while onCreateView, onViewCreated and onDestroyView repeat for each new view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pair with the single bind in onCreateView, because calling unbind a second time on
        // the same binding throws IllegalStateException.
        unbinder.unbind();
        presenter.detachView();
    }

    @OnClick({R.id.imageview_news_toolbar_back, R.id.customButton_fr_map_city, R.id.customButton_fr_map_service_group, R.id.customTextView_fr_map_filter_clear, R.id.imageview_news_toolbar_btnFilter, R.id.customButton_fr_map_jv})
    public void onClick(View view) {
        // One handler for all six bound click targets, dispatched by view id; any id not listed
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.imageview_news_toolbar_back:
                presenter.onBackClicked();
                break;
            case R.id.customButton_fr_map_city:
                presenter.onCityClicked();
                break;
            case R.id.customButton_fr_map_service_group:
                presenter.onServiceGroupClicked();
                break;
            case R.id.customButton_fr_map_jv:
                presenter.onJointVentureClicked();
                break;
            case R.id.customTextView_fr_map_filter_clear:
                presenter.onClearClicked();
                break;
            case R.id.imageview_news_toolbar_btnFilter:
                presenter.onFilterClicked();
                break;
        }
    }

    @Override
    public void setupFilterControls() {

        // The two labels follow the pin values each time the user drags a pin.
        rangeBar.setOnRangeBarChangeListener(new  RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                          int rightPinIndex, String leftPinValue, String rightPinValue) {
                tvMaxRangeBar.setText("" + rightPinValue);
                tvMinRangeBar.setText("" + leftPinValue);
            }
        });
        // set initial text of min/max range
        tvMaxRangeBar.setText("" + rangeBar.getRightIndex());
        tvMinRangeBar.setText("" + rangeBar.getLeftIndex());

        // best plan check box
        checkBoxBestPlan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Forwards the new state only. Because setChecked fires this listener when the
                // state changes, setBestPlanChecked also reaches the presenter.
                presenter.onBestPlanChecked(checked);
            }
        });
    }

    @Override
    public void showCityDialog(final List<City> cities) {
        // The dialog content is inflated without a parent and handed to the dialog builder, which
        // lays it out.
        View dialogView = getLayoutInflater(null).inflate(R.layout.dialog_city, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).a(dialogView, false).a(true).c();
        final EditText editText = (EditText) dialogView.findViewById(R.id.edittext_dialog_city);
        editText.setTypeface(FontManager.getInstance().getTypeface());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                   // Each edit, including deletions, is sent to the presenter; updateCityList is
                   // the path by which new data reaches this dialog's adapter.
                   presenter.onCitySearchChanged(s);
            }
        });
        // Stored in the field so later searches can replace the adapter data while this dialog is
        // open.
        cityList = (RecyclerView) dialogView.findViewById(R.id.recyclerview_dialog_city);
        cityList.setLayoutManager(new LinearLayoutManager(getContext()));
        cityList.setAdapter(new CityAdapter(cities, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row carries its City as the view tag; the dialog closes before the
                // presenter handles the pick.
                City city = (City) view.getTag();
                dialog.dismiss();
                AgreementFilterFragment.this.presenter.onCitySelected(city);
            }
        }));

    }

    @Override
    public void showJointVentureDialog(final List<JointVentureSearch> jointVentures) {
        View dialogView = getLayoutInflater(null).inflate(R.layout.dialog_jointventure, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).a(dialogView, false).a(true).c();
        final EditText editText = (EditText) dialogView.findViewById(R.id.edittext_dialog_joint_venture);
        // Kept so setProgressVisibility can show or hide loading for searches typed into this
        // dialog.
        progressBar = (MaterialProgressBar) dialogView.findViewById(R.id.progress_dialog_joint_venture);
        editText.setTypeface(FontManager.getInstance().getTypeface());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onJointVentureSearchChanged(s);
            }
        });
        jointVentureList = (RecyclerView) dialogView.findViewById(R.id.recyclerview_dialog_joint_venture);
        jointVentureList.setLayoutManager(new LinearLayoutManager(getContext()));
        jointVentureList.setAdapter(new JointVentureAdapter(jointVentures, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row tag holds the JointVentureSearch for that row, which is passed on after
                // the dialog closes.
                JointVentureSearch city = (JointVentureSearch) view.getTag();
                dialog.dismiss();
                AgreementFilterFragment.this.presenter.onJointVentureSelected(city);
            }
        }));
    }

    @Override
    public void updateJointVentureList(List<JointVentureSearch> data) {
        // If no joint venture dialog has been built yet, the update is dropped.
        if (jointVentureList != null)
            ((JointVentureAdapter) jointVentureList.getAdapter()).updateData(data);
    }

    @Override
    public void updateCityList(List<City> data) {
        final List<City> cities = data;
        // The adapter update is run on the UI thread, so callers may invoke this from a background
        // thread; the cast relies on the CityAdapter set in showCityDialog.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CityAdapter) cityList.getAdapter()).updateData(cities);
            }
        });

    }

    @Override
    public void showCityLoadError(String message) {
        // The body is a fixed line, a newline and then the given message. The button callback
        // calls onRetryClicked and the cancel listener calls onErrorDialogCanceled, so the
        // presenter decides what follows either choice.
        new MaterialDialog.Builder(getActivity())
                .a("اشکال")
                .a(GravityEnum.START)
                .c(GravityEnum.END)
                .b(GravityEnum.START)
                .a(true)
                .b(true)
                .b("در روند دریافت اطلاعات شهرها مشکلی پیش آمد\n" + message)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("تلاش مجدد")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onRetryClicked();
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        presenter.onErrorDialogCanceled();
                    }
                })
                .c();
    }

    @Override
    public void onDestroy() {
        // Runs before the superclass call; with the retained instance this happens once when the
        // fragment really goes away, not on rotation.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setupSeekBar() {
        // Every progress change goes to onRadiusChanged, whether it came from the user or not,
        // because fromUser is not checked.
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                presenter.onRadiusChanged(value);
            }

            @Override
            public void a(DiscreteSeekBar seekBar) {

            }

            @Override
            public void b(DiscreteSeekBar seekBar) {

            }
        });
    }

    @Override
    public void setRadiusText(int value) {
        // For example, a value of 5 shows as (5Km).
        tvRadius.setText("(" + value + "Km)");
    }

    @Override
    public void setRadiusProgress(int progress) {
        seekBar.setProgress(progress);
    }

    @Override
    public RangeBar getRangeBar() {
        // Exposes the bound RangeBar itself so the presenter can read or move its pins directly;
        // it is null after onDestroyView.
        return rangeBar;
    }

    @Override
    public int getRadiusProgress() {
        return seekBar.getProgress();
    }

    @Override
    public void setBestPlanChecked(boolean bestPlan) {
        checkBoxBestPlan.setChecked(bestPlan);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Does nothing until a joint venture dialog has created the progress bar; the argument is
        // a View visibility constant such as VISIBLE or GONE.
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    @Override
    public void setVoteVisible(boolean show) {
        // Hidden sections use GONE, so they take no layout space.
        voteTarget.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setJointVentureVisible(boolean show) {
        jointVentureTarget.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGroupVisible(boolean show) {
        groupTarget.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCityVisible(boolean show) {
        cityTarget.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSortVisible(boolean show) {
        sortTarget.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isVoteVisible() {
        // True only for VISIBLE, so both GONE and INVISIBLE count as hidden.
        return voteTarget.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isJointVentureVisible() {
        return jointVentureTarget.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isGroupVisible() {
        return groupTarget.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isCityVisible() {
        return cityTarget.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showServiceGroupDialog(final List<SLAService> slaServices) {
        View dialogView = getLayoutInflater(null).inflate(R.layout.dialog_service_group, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).a(dialogView, false).a(true).c();
        // Unlike the other two dialogs, this list is looked up on the dialog and not kept in a
        // field, so it cannot be refreshed after it opens.
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView_dialog_service_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ServiceGroupAdapter(slaServices, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the row tag is read; that order does not change
                // the selected value.
                SLAService selected = (SLAService) view.getTag();
                presenter.onServiceGroupSelected(selected);
            }
        }));
    }

    @Override
    public void setButtonText(AgreementFilterContract.ButtonType buttonType, String text) {
        // Only the three picker buttons take text; any other ButtonType value changes nothing.
        switch (buttonType) {
            case CITY:
                btnCityButton.setText(text);
                break;
            case JOINTVENTURE:
                btnWelriTia.setText(text);
                break;
            case SERVICE_GROUP:
                btnServiceGroup.setText(text);
                break;
        }
    }

}

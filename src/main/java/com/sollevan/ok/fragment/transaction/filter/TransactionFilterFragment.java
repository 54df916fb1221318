/*
 * Shows a transaction filter screen and hands its clicks and search input to a
 * TransactionFilterPresenter, which calls back into the view methods here to fill in dates, the
 * joint-venture label, checkbox states and the tracking code. Views are bound to the fields each
 * time the view is created and released in onDestroyView, while the fragment object itself is kept
 * across configuration changes. Each date field opens a picker whose selection goes to the
 * presenter. The joint-venture field opens a searchable dialog: typed text goes to the presenter,
 * and results come back through updateJointVentureList. The presenter reads the filter state back
 * through isFilterChecked and getTrackingCode.
 */
package com.sollevan.ok.fragment.transaction.filter;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.alirezaafkar.sundatepicker.a_2.a_3;
import com.alirezaafkar.sundatepicker.c.b_2;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.JointVentureAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.agreement.JointVentureSearch;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Calendar;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TransactionFilterFragment extends BaseFragment implements TransactionFilterContract.View {

    @BindView(R.id.CustomTextView_transaction_filter_date_to)
    CustomTextView tvDateTo;
    @BindView(R.id.CustomTextView_transaction_filter_date_from)
    CustomTextView tvDateFrom;
    @BindView(R.id.customTextView_transaction_jv)
    CustomTextView tvJointVenture;

    /**
     * Each filter checkbox matches one FilterType case in isFilterChecked and setFilterChecked;
     * chReferral is bound to the "returned" id.
     */
    @BindView(R.id.appCompatCheckBox_transaction_filter_buy)
    AppCompatCheckBox chBuy;
    @BindView(R.id.appCompatCheckBox_transaction_filter_returned)
    AppCompatCheckBox chReferral;
    @BindView(R.id.appCompatCheckBox_transaction_filter_certain)
    AppCompatCheckBox chCertain;
    @BindView(R.id.appCompatCheckBox_transaction_filter_temporary)
    AppCompatCheckBox chTemporary;
    @BindView(R.id.appCompatCheckBox_transaction_filter_gif)
    AppCompatCheckBox chGif;

    /**
     * Read and written as plain text through getTrackingCode and setTrackingCode.
     */
    @BindView(R.id.matrialEditText_fr_agreement_trackingCode)
    MaterialEditText etTrackingCode;

    @BindView(R.id.appCompatCheckBox_transaction_filter_package)
    AppCompatCheckBox chPackage;

    @BindView(R.id.appCompatCheckBox_transaction_filter_survay)
    AppCompatCheckBox chSurvey;

    @BindView(R.id.appCompatCheckBox_transaction_filter_buy_package)
    AppCompatCheckBox chBuyPackage;


    /**
     * Built anew in onViewCreated, so every rebuilt view gets a fresh presenter whose start() runs
     * again; all click, date and search handlers call through it.
     */
    private TransactionFilterContract.Presenter presenter;
    /**
     * progressBar and jointVentureRecycler stay null until showJointVentureDialog first runs, and
     * afterwards point to the views of the most recently built dialog.
     */
    private MaterialProgressBar progressBar;
    private RecyclerView jointVentureRecycler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_agreemant_filter, container, false);
        // bind fills the @BindView fields and wires @OnClick; the returned Unbinder is kept so
        // onDestroyView can clear them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already bound the fields at this point, so start() may call back into
        // view methods that touch them.
        presenter = new TransactionFilterPresenter(this);
        presenter.start();
        // "certain" and "temporary" exclude each other
        chCertain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only checking a box clears the other one; unchecking leaves the other alone, so
                // both may be off. setFilterChecked also goes through setChecked, so the presenter
                // turning one on clears the other as well.
                if (b) chTemporary.setChecked(false);
            }
        });
        chTemporary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) chCertain.setChecked(false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object survives a configuration change, but its view is still destroyed and
        // rebuilt, which is why binding and presenter set-up happen per view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null and removes the click listeners; those fields stay null
        // until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showFromDatePicker(Calendar calendar) {
        // Builds a date picker seeded with calendar; the values picked by the user go unchanged to
        // presenter.onFromDateSelected.
        new a_3()
                .a(1)
                .a(false)
                .b(1300)
                .b(true)
                .c(true)
                .a(calendar)
                .a(new b_2() {
                    @Override
                    public void a(int DayOfWeek, Calendar calendar, int Day, int Month, int Year) {
                        presenter.onFromDateSelected(DayOfWeek, calendar, Day, Month, Year);

                    }
                })
                .a(getActivity().e(), "");
    }

    @Override
    public void showToDatePicker(Calendar calendar) {
        // Same picker set-up as showFromDatePicker; the only difference is that the selection goes
        // to onToDateSelected.
        new a_3()
                .a(1)
                .a(false)
                .b(1300)
                .b(true)
                .c(true)
                .a(calendar)
                .a(new b_2() {
                    @Override
                    public void a(int DayOfWeek, Calendar calendar, int Day, int Month, int Year) {
                        presenter.onToDateSelected(DayOfWeek, calendar, Day, Month, Year);

                    }
                })
                .a(getActivity().e(), "");
    }

    /**
     * setDateTo and setDateFrom only display text that the caller has already formatted.
     */
    @Override
    public void setDateTo(String formatted) {
        tvDateTo.setText(formatted);
    }

    @Override
    public void setDateFrom(String formatted) {
        tvDateFrom.setText(formatted);
    }

    @Override
    public void showJointVentureDialog(List<JointVentureSearch> jointVenture) {

        // A new dialog layout is inflated on every call, so no search state carries over from an
        // earlier dialog.
        View view = getLayoutInflater(null).inflate(R.layout.dialog_jointventure, null);
        final MaterialDialog dialog;
        // final so that the row click listener below can dismiss this dialog.
        dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .a(true)
                .c();

        EditText editText = (EditText) view.findViewById(R.id.edittext_dialog_joint_venture);
        // The field is replaced on each call, so setProgressVisibility and the search listener act
        // on the newest dialog.
        progressBar = (MaterialProgressBar) view.findViewById(R.id.progress_dialog_joint_venture);
        editText.setTypeface(FontManager.getInstance().getTypeface());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit shows the progress bar and sends the full current text to the
                // presenter; the matching items come back through updateJointVentureList.
                progressBar.setVisibility(View.VISIBLE);
                presenter.onJointVentureSearch(editable);

            }
        });
        jointVentureRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_dialog_joint_venture);
        jointVentureRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with the list passed in; each row carries its JointVentureSearch in
        // the view tag, which the click handler reads back.
        jointVentureRecycler.setAdapter(new JointVentureAdapter(jointVenture, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JointVentureSearch jointVentureSearch = (JointVentureSearch) view.getTag();
                // The dialog is dismissed first, then the presenter learns of the choice, then the
                // account name is shown on the joint-venture label.
                dialog.dismiss();
                presenter.onJointVentureSelected(jointVentureSearch);
                setJointVenture(jointVentureSearch.getAccountName());

            }
        }));
    }

    /**
     * One handler serves all six ids; an id must appear both here and in a case below to do
     * anything.
     */
    @OnClick({R.id.CustomTextView_transaction_filter_date_to, R.id.CustomTextView_transaction_filter_date_from, R.id.customTextView_fr_transaction_filter_clear, R.id.customTextView_transaction_jv, R.id.imageview_transaction_filter_toolbar_back, R.id.imageview_transaction_toolbar_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CustomTextView_transaction_filter_date_to:
                presenter.onDateToClicked();
                break;
            case R.id.CustomTextView_transaction_filter_date_from:
                presenter.onDateFromClicked();
                break;
            case R.id.customTextView_fr_transaction_filter_clear:
                presenter.onClearClicked();
                break;
            case R.id.customTextView_transaction_jv:
                presenter.onJointVentureClicked();
                break;
            case R.id.imageview_transaction_filter_toolbar_back:
                presenter.onBackClicked();
                break;
            case R.id.imageview_transaction_toolbar_filter:
                presenter.onFilterClicked();
                break;
        }
    }

    @Override
    public void updateJointVentureList(List<JointVentureSearch> jointVentures) {
        // Does nothing until a dialog has been built; after that, it swaps the items of the
        // existing adapter rather than creating a new one.
        if (jointVentureRecycler != null && progressBar != null)
            ((JointVentureAdapter) jointVentureRecycler.getAdapter()).updateItems(jointVentures);

    }

    @Override
    public void setJointVenture(String jointVenture) {
        tvJointVenture.setText(jointVenture);
    }

    @Override
    public boolean isFilterChecked(TransactionFilterContract.FilterType type) {
        // A type with no case below leaves the default false.
        boolean isChecked = false;
        switch (type) {
            case BUY:
                isChecked = chBuy.isChecked();
                break;
            case GIF:
                isChecked = chGif.isChecked();
                break;
            case REFERRAL:
                isChecked = chReferral.isChecked();
                break;
            case TEMPORARY:
                isChecked = chTemporary.isChecked();
                break;
            case CERTAIN:
                isChecked = chCertain.isChecked();
                break;
            case PACKAGE:
                isChecked = chPackage.isChecked();
                break;
            case SURVEY:
                isChecked = chSurvey.isChecked();
                break;
            case BUY_Package:
                isChecked = chBuyPackage.isChecked();
                break;
        }
        return isChecked;
    }

    @Override
    public void setFilterChecked(boolean isChecked, TransactionFilterContract.FilterType type) {
        // Calls setChecked, so the certain/temporary listeners set up in onViewCreated fire here
        // too.
        switch (type) {
            case BUY:
                chBuy.setChecked(isChecked);
                break;
            case GIF:
                chGif.setChecked(isChecked);
                break;
            case REFERRAL:
                chReferral.setChecked(isChecked);
                break;
            case TEMPORARY:
                chTemporary.setChecked(isChecked);
                break;
            case CERTAIN:
                chCertain.setChecked(isChecked);
                break;
            case PACKAGE:
                chPackage.setChecked(isChecked);
                break;
            case SURVEY:
                chSurvey.setChecked(isChecked);
                break;
            case BUY_Package:
                chBuyPackage.setChecked(isChecked);
                break;
        }
    }

    @Override
    public String getTrackingCode() {
        // Returns the raw field text without trimming, so a blank field gives an empty string.
        return etTrackingCode.getText().toString();
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        etTrackingCode.setText(trackingCode);
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before super.onDestroy, while getActivity() is still available.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void setProgressVisibility(int visible) {
        // Acts on the progress bar of the latest dialog and takes a View visibility constant such
        // as View.VISIBLE or View.GONE.
        progressBar.setVisibility(visible);
    }
}

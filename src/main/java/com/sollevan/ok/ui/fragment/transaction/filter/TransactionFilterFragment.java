/*
 * Drives the transaction filter screen: a from/to date range, a joint venture picker, a set of
 * transaction-type checkboxes and a tracking code field. The fragment acts as a passive view.
 * onClick forwards each tap to the presenter, and the presenter calls back into the setters,
 * getters and dialog builders declared by TransactionFilterContract.FilterView. Views are bound in
 * onCreateView and released in onDestroyView, so presenter callbacks that touch bound fields only
 * work between those two calls. The joint venture dialog stores its list and progress bar in
 * fields so that later search results can be pushed into the open dialog.
 */
package com.sollevan.ok.ui.fragment.transaction.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.ui.adapter.JointVentureSearchAdapter;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.PersianDateUtils;
import com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig;
import com.golrangsystem.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Calendar;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The presenter type parameter ties this view to TransactionFilterContract.FilterPresenterEvents,
 * which is what getPresenter() and mPresenter return.
 */
public class TransactionFilterFragment extends CustomMasterFragment<TransactionFilterContract.FilterPresenterEvents> implements TransactionFilterContract.FilterView {

    @BindView(R.id.CustomTextView_transaction_filter_date_to)
    CustomTextView tvDateTo;
    @BindView(R.id.CustomTextView_transaction_filter_date_from)
    CustomTextView tvDateFrom;
    @BindView(R.id.customTextView_transaction_jv)
    CustomTextView tvJointVenture;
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
    @BindView(R.id.matrialEditText_fr_agreement_trackingCode)
    MaterialEditText etTrackingCode;
    @BindView(R.id.appCompatCheckBox_transaction_filter_package)
    AppCompatCheckBox chPackage;
    @BindView(R.id.appCompatCheckBox_transaction_filter_survay)
    AppCompatCheckBox chSurvey;
    @BindView(R.id.appCompatCheckBox_transaction_filter_buy_package)
    AppCompatCheckBox chBuyPackage;
    @BindView(R.id.appCompatCheckBox_transaction_filter_other)
    AppCompatCheckBox chOther;

    /**
     * Holds the list of the most recently opened joint venture dialog. It stays null until
     * showJointVentureChoosing first runs, which is why resetJointVentureAdapter checks it before
     * use.
     */
    private RecyclerView rvWelriTiaList;
    /**
     * Set by showJointVentureChoosing and made visible on every search edit; each new dialog
     * overwrites it.
     */
    private MaterialProgressBar progressBarJointVentureList;


    /**
     * Passes an empty argument Bundle, so the fragment needs no input to start.
     */
    public static TransactionFilterFragment newInstance() {
        Bundle args = new Bundle();
        TransactionFilterFragment fragment = new TransactionFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TransactionFilterContract.FilterPresenterEvents getPresenterInstance() {
        // Each call builds a fresh FilterPresenterImpl that holds this fragment as its view.
        return new FilterPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class result is ignored; the filter layout inflated below becomes the
        // fragment's root.
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_agreemant_filter, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; every @BindView field
        // stays null until this line runs.
        mUnBinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is told only after binding, so it may immediately call setters such as
        // setDateFrom or setCheckBoxStatus.
        getPresenter().viewCreated();

        getMasterActivity().setupUI(true, view);

        // certain and temporary are mutually exclusive
        chCertain.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                chTemporary.setChecked(false);
            }
        });

        chTemporary.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                chCertain.setChecked(false);
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields and presenter across configuration changes, while
        // the views are rebuilt through onCreateView each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null until the next onCreateView.
        mUnBinder.unbind();
    }

    /**
     * In the Persian branch, the incoming instant is converted to a PersianCalendar to preselect
     * the day, and the chosen day is turned back into a PersianCalendar for userChooseDataFrom. In
     * the Gregorian branch, Calendar's zero-based month is passed straight through and set back
     * unchanged (March is 2 both ways). Calendar.getInstance() then set keeps the current time of
     * day, not midnight. The two pickers are shown through different fragment managers.
     */
    @Override
    public void showDataFromChoosingDialog(Calendar calendar, boolean persian) {

        if (persian) {
            PersianDateUtils.PersianCalendar pc = new PersianDateUtils.PersianCalendar();
            pc.setTimeInMillis(calendar.getTimeInMillis());
            DatePickerDialog mPersianDatePickerDialog = new DatePickerDialog();
            mPersianDatePickerDialog.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                        PersianDateUtils.PersianCalendar persianCalendar = new PersianDateUtils.PersianCalendar();
                        persianCalendar.setPersianDate(year, monthOfYear, dayOfMonth);
                        mPresenter.userChooseDataFrom(persianCalendar);
                    }, pc.getPersianYear(), pc.getPersianMonth(), pc.getPersianDay(), false, null);
            mPersianDatePickerDialog.setTitleText(getStringFromResource(R.string.from_date));
            mPersianDatePickerDialog.show(getActivity().getFragmentManager(), "");
        } else {

            DatePickerDialogGig datePickerDialogGig = new DatePickerDialogGig();
            datePickerDialogGig.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                        Calendar gregorianCalendar = Calendar.getInstance();
                        gregorianCalendar.set(year, monthOfYear, dayOfMonth);
                        mPresenter.userChooseDataFrom(gregorianCalendar);
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false, null);
            datePickerDialogGig.setTitle(getStringFromResource(R.string.from_date));
            datePickerDialogGig.show(getFragmentManager(), "");
        }
    }

    /**
     * Mirrors showDataFromChoosingDialog, with the to_date title and the result sent to
     * userChooseDataTo instead.
     */
    @Override
    public void showDataToChoosingDialog(Calendar calendar, boolean persian) {

        if (persian) {
            PersianDateUtils.PersianCalendar pc = new PersianDateUtils.PersianCalendar();
            pc.setTimeInMillis(calendar.getTimeInMillis());
            DatePickerDialog mPersianDatePickerDialog = new DatePickerDialog();
            mPersianDatePickerDialog.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                        PersianDateUtils.PersianCalendar persianCalendar = new PersianDateUtils.PersianCalendar();
                        persianCalendar.setPersianDate(year, monthOfYear, dayOfMonth);
                        mPresenter.userChooseDataTo(persianCalendar);
                    }, pc.getPersianYear(), pc.getPersianMonth(), pc.getPersianDay(), false, null);
            mPersianDatePickerDialog.setTitleText(getStringFromResource(R.string.to_date));
            mPersianDatePickerDialog.show(getActivity().getFragmentManager(), "");
        } else {

            DatePickerDialogGig datePickerDialogGig = new DatePickerDialogGig();
            datePickerDialogGig.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                        Calendar gregorianCalendar = Calendar.getInstance();
                        gregorianCalendar.set(year, monthOfYear, dayOfMonth);
                        mPresenter.userChooseDataTo(gregorianCalendar);
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false, null);
            datePickerDialogGig.setTitle(getStringFromResource(R.string.to_date));
            datePickerDialogGig.show(getFragmentManager(), "");
        }
    }

    @Override
    public void setDateTo(String date) {
        tvDateTo.setText(date);
    }

    @Override
    public void setDateFrom(String date) {
        tvDateFrom.setText(date);
    }

    @Override
    public void showJointVentureChoosing(List<JointVentureSearch> list) {
        LayoutInflater inflaterJointVentureList = getLayoutInflater(null);
        View viewJointVenturePickerDialog
                = inflaterJointVentureList.inflate(R.layout.dialog_jointventure, null);
        // The custom layout is placed without wrapping it in a scroll view, so the RecyclerView
        // scrolls by itself.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                .customView(viewJointVenturePickerDialog, false);

        // The dialog is cancelable, so it can be closed without choosing anything; in that case
        // the presenter receives no selection.
        MaterialDialog dialogView = builder.cancelable(true).show();


        EditText edittextJointVentureList = viewJointVenturePickerDialog.findViewById(R.id.edittext_dialog_joint_venture);
        // This overwrites the field from any earlier dialog, so setVisibilityProgressBar always
        // targets the newest one.
        progressBarJointVentureList = viewJointVenturePickerDialog.findViewById(R.id.progress_dialog_joint_venture);

        edittextJointVentureList.setTypeface(FontManager.getInstance().getIranSans());

        edittextJointVentureList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit, including deleting back to empty, shows the bar and hands the Editable
            // to the presenter. The bar stays visible until setVisibilityProgressBar hides it.
            @Override
            public void afterTextChanged(Editable editable) {
                progressBarJointVentureList.setVisibility(View.VISIBLE);
                getPresenter().JointVentureChoosingTextChanged(editable);
            }
        });

        rvWelriTiaList = viewJointVenturePickerDialog.findViewById(R.id.recyclerview_dialog_joint_venture);

        rvWelriTiaList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The clicked row's tag is cast to JointVentureSearch, so the adapter must tag each row
        // view with its item. The dialog closes first, then the presenter records the choice and
        // the label shows its account name.
        rvWelriTiaList.setAdapter(new JointVentureSearchAdapter(list, view -> {

            JointVentureSearch jointVentureSearch = (JointVentureSearch) view.getTag();

            dialogView.dismiss();

            getPresenter().userChooseJointVenture(jointVentureSearch);
            setJointVentureName(jointVentureSearch.getAccountName());
        }));

    }

    /**
     * Each listed view id maps to exactly one presenter event. These ids must match the click
     * wiring in TransactionFilterFragment_ViewBinding.
     */
    @OnClick({R.id.CustomTextView_transaction_filter_date_from, R.id.CustomTextView_transaction_filter_date_to,
            R.id.imageview_transaction_filter_toolbar_back, R.id.customTextView_transaction_jv
            , R.id.imageview_transaction_toolbar_filter, R.id.customTextView_fr_transaction_filter_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CustomTextView_transaction_filter_date_from:
                getPresenter().clickDateFromPicker();
                break;
            case R.id.CustomTextView_transaction_filter_date_to:
                getPresenter().clickDateToPicker();
                break;
            case R.id.imageview_transaction_filter_toolbar_back:
                getPresenter().buttonToolbarBackClicked();
                break;
            case R.id.customTextView_transaction_jv:
                getPresenter().clickJvPicker();
                break;
            case R.id.imageview_transaction_toolbar_filter:
                getPresenter().onClickFilter();
                break;
            case R.id.customTextView_fr_transaction_filter_clear:
                getPresenter().onClickClear();
        }
    }

    @Override
    public void resetJointVentureAdapter(List<JointVentureSearch> list) {
        // Both fields are null before the first dialog opens, so results arriving then are
        // dropped. Otherwise the adapter's list is swapped in place through renewList.
        if (rvWelriTiaList != null && progressBarJointVentureList != null) {
            JointVentureSearchAdapter adapter = (JointVentureSearchAdapter) rvWelriTiaList.getAdapter();
            adapter.renewList(list);
        }
    }

    @Override
    public void setJointVentureName(String name) {
        tvJointVenture.setText(name);
    }

    @Override
    public boolean getCheckBoxStatus(TransactionFilterContract.CheckBoxType type) {
        switch (type) {
            case BUY:
                return chBuy.isChecked();
            case GIF:
                return chGif.isChecked();
            case REFERRAL:
                return chReferral.isChecked();
            case TEMPORARY:
                return chTemporary.isChecked();
            case CERTAIN:
                return chCertain.isChecked();
            case PACKAGE:
                return chPackage.isChecked();
            case SURVEY:
                return chSurvey.isChecked();
            case BUY_Package:
                return chBuyPackage.isChecked();
            case OTHER:
                return chOther.isChecked();
            default:
                return false;
        }
    }

    @Override
    public void setCheckBoxStatus(boolean check, TransactionFilterContract.CheckBoxType type) {
        switch (type) {
            case BUY:
                chBuy.setChecked(check);
                break;
            case GIF:
                chGif.setChecked(check);
                break;
            case REFERRAL:
                chReferral.setChecked(check);
                break;
            case TEMPORARY:
                chTemporary.setChecked(check);
                break;
            case CERTAIN:
                chCertain.setChecked(check);
                break;
            case PACKAGE:
                chPackage.setChecked(check);
                break;
            case SURVEY:
                chSurvey.setChecked(check);
                break;
            case BUY_Package:
                chBuyPackage.setChecked(check);
                break;
            case OTHER:
                chOther.setChecked(check);
                break;
        }
    }

    @Override
    public String getTrackingCode() {
        // Returns the raw text without trimming; an empty field gives an empty string.
        return etTrackingCode.getText().toString();
    }

    @Override
    public void setTrackingCode(String text) {
        etTrackingCode.setText(text);
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while getActivity() is still reachable
        // from this fragment.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void setVisibilityProgressBar(int visibility) {
        // Acts on the progress bar of the last dialog opened by showJointVentureChoosing.
        progressBarJointVentureList.setVisibility(visibility);
    }
}

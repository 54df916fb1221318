/*
 * Request filter screen: the fragment is the passive view of the presenter made in
 * getPresenterInstance. It forwards clicks, picker results and search text to that presenter, and
 * exposes getters the presenter reads back to build the filter. onCreateView binds the widgets
 * through ButterKnife, and onViewCreated notifies the presenter only after that, so callbacks such
 * as initTypeSpinner or setTextBox find their widgets set. onDestroyView releases the bindings.
 * Joint venture choosing runs in a dialog whose list and progress bar are kept in fields, so later
 * search results from the presenter can refresh it.
 */
package com.sollevan.ok.ui.fragment.request.filter;

import app.answer.RequestCategories;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.ui.adapter.JointVentureSearchAdapter;
import com.sollevan.ok.utility.FontManager;
import com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig;
import com.golrangsystem.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import com.sollevan.ok.utility.PersianDateUtils;
public class RequestFilterFragment extends CustomMasterFragment<RequestFilterContract.RequestFilterPresenterContract>
        implements RequestFilterContract.RequestFilterViewContract {

    @BindView(R.id.fragment_request_filter_code)
    MaterialEditText etCode;
    @BindView(R.id.fragment_request_filter_jv)
    CustomButton btnJVSelector;
    @BindView(R.id.fragment_request_filter_from)
    CustomButton btnFrom;
    @BindView(R.id.fragment_request_filter_to)
    CustomButton btnTo;
    @BindView(R.id.fragment_request_filter_type)
    AppCompatSpinner spinnerRequestType;
    @BindView(R.id.fragment_request_filter_Answer)
    AppCompatSpinner spinnerAnswerType;
    @BindView(R.id.fragment_request_filter_text)
    MaterialEditText etBodyText;
    /**
     * These stay null until showJointVentureChoosing first builds the dialog, which is why
     * resetJointVentureAdapter checks them. After a dialog is dismissed they still point at its
     * views.
     */
    private RecyclerView rvWelriTiaList;
    private MaterialProgressBar progressBarJointVentureList;


    public static RequestFilterFragment newInstance() {

        // The argument bundle is empty; the fragment needs no launch parameters.
        Bundle args = new Bundle();
        RequestFilterFragment fragment = new RequestFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RequestFilterContract.RequestFilterPresenterContract getPresenterInstance() {
        return new RequestFilterPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view returned by super is ignored. This fragment inflates its own layout, and
        // mUnBinder keeps the binding so onDestroyView can clear it.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_request_filter, container, false);
        mUnBinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after binding, so presenter work started here can already touch the bound
        // widgets.
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance, and with it the presenter, survives configuration changes. Views
        // are still destroyed and rebound, so the binding must be undone in onDestroyView.
        setRetainInstance(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the widget fields and detaches the click listeners. A second unbind on the
        // same binding throws IllegalStateException.
        mUnBinder.unbind();
    }




    @Override
    public void initTypeSpinner(RequestCategories.RequestType[] rts) {

        // Each RequestType is shown through its toString; getChosenRequestType casts the selected
        // item back to the same type.
        spinnerRequestType.setAdapter(new ArrayAdapter<RequestCategories.RequestType>(getContext(), R.layout.simple_spinner_request_types, rts));

    }

    @Override
    public void initAnswerTypeSpinner(ArrayList<String> rts) {
        // Labels are matched by position. getChosenAnswerType and setAnswerType map position p to
        // type p + 1, so the list must be ordered by type starting at 1.
        spinnerAnswerType.setAdapter(new ArrayAdapter<>(getContext(), R.layout.simple_spinner_request_types, rts));
    }

    @OnClick({R.id.imageview_request_toolbar_btnFilter, R.id.fragment_request_filter_jv,
            R.id.fragment_request_filter_from, R.id.fragment_request_filter_to,
            R.id.fragment_request_filter_toolbar_back, R.id.fragment_request_filter_clear})
    public void onClick(View view) {

        // Each id maps to one presenter call. The two date buttons pass a FilterField so the
        // presenter knows which bound is being chosen.
        switch (view.getId()) {
            case R.id.imageview_request_toolbar_btnFilter:
                getPresenter().onClickFilter();
                break;

            case R.id.fragment_request_filter_jv:
                getPresenter().onClickJVSelector();
                break;
            case R.id.fragment_request_filter_to:
                getPresenter().buttonChooseDateClicked(RequestFilterContract.FilterField.TO);
                break;

            case R.id.fragment_request_filter_from:
                getPresenter().buttonChooseDateClicked(RequestFilterContract.FilterField.FROM);
                break;
            case R.id.fragment_request_filter_toolbar_back:
                getPresenter().buttonToolbarBackClicked();

                break;
            case R.id.fragment_request_filter_clear:
                getPresenter().onClickClearFiler();

                break;

        }
    }


    @Override
    public void showJointVentureChoosing(List<JointVentureSearch> jvl) {

        // A fresh dialog and adapter are built on every call. Because it is cancelable, the user
        // can close it without choosing anything.
        View v1 = getLayoutInflater(null).inflate(R.layout.dialog_jointventure, null);

        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(v1, false)
                .cancelable(true)
                .show();


        EditText etJVDialog = v1.findViewById(R.id.edittext_dialog_joint_venture);
        progressBarJointVentureList = v1.findViewById(R.id.progress_dialog_joint_venture);
        etJVDialog.setTypeface(FontManager.getInstance().getIranSans());
        etJVDialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit. The spinner shows at once and is hidden again only in
                // resetJointVentureAdapter when the presenter delivers new results.
                progressBarJointVentureList.setVisibility(View.VISIBLE);
                getPresenter().JointVentureChoosingTextChanged(s);

            }
        });


        rvWelriTiaList = v1.findViewById(R.id.recyclerview_dialog_joint_venture);
        rvWelriTiaList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The chosen item is read from the clicked view's tag. The dialog is dismissed before the
        // presenter is told, so the dialog is closed before the presenter's handling of the choice
        // runs.
        rvWelriTiaList.setAdapter(new JointVentureSearchAdapter(jvl, view -> {
            JointVentureSearch thisjv = (JointVentureSearch) view.getTag();
            dialog.dismiss();
            getPresenter().userChooseJointVenture(thisjv);

        }));



    }

    @Override
    public void resetJointVentureAdapter(List<JointVentureSearch> jvl) {

        // This guards against results arriving before any dialog has been opened.
        if (rvWelriTiaList == null || progressBarJointVentureList == null)
            return;

        progressBarJointVentureList.setVisibility(View.GONE);
        ((JointVentureSearchAdapter) rvWelriTiaList.getAdapter()).renewList(jvl);
    }

    @Override
    public void setWelriTia(String name) {

        btnJVSelector.setText(name);
    }

    @Override
    public void showDateChoosingDialog(RequestFilterContract.FilterField field, Calendar c, boolean isPersian) {


        // The incoming Gregorian Calendar is converted through its millis into Persian year, month
        // and day to preselect the picker. The picked Persian date is turned back into a
        // PersianCalendar for the presenter. The return skips the Gregorian picker.
        if (isPersian) {
            PersianDateUtils.PersianCalendar inputCalendar = new PersianDateUtils.PersianCalendar();
            inputCalendar.setTimeInMillis(c.getTimeInMillis());
            DatePickerDialog pdd = new DatePickerDialog();
            pdd.initialize((view1, year, monthOfYear, dayOfMonth) -> {
                PersianDateUtils.PersianCalendar retCalendar = new PersianDateUtils.PersianCalendar();
                retCalendar.setPersianDate(year, monthOfYear, dayOfMonth);

                mPresenter.userChooseNewDate(retCalendar, field);
            }, inputCalendar.getPersianYear(), inputCalendar.getPersianMonth(), inputCalendar.getPersianDay(), false, null);
            pdd.setTitleText(getStringFromResource(R.string.date));
            // The dialog tag is the field name, for example "FROM", so the two pickers are told
            // apart in the fragment manager.
            pdd.show(Objects.requireNonNull(getActivity()).getFragmentManager(), field.name());
            return;
        }


        DatePickerDialogGig dpd = new DatePickerDialogGig();
        dpd.initialize((view, year, monthOfYear, dayOfMonth) -> {

            // getInstance starts at the current time and set replaces only the date, so the time
            // of day is kept. The month is zero-based, matching c.get(Calendar.MONTH) used for
            // preselection.
            Calendar retCalendar = Calendar.getInstance();
            retCalendar.set(year, monthOfYear, dayOfMonth);

            mPresenter.userChooseNewDate(retCalendar, field);

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), false, null);
        dpd.setTitle(getStringFromResource(R.string.date));
        dpd.show(getFragmentManager(), field.name());

    }

    @Override
    public void setTextBox(String text, RequestFilterContract.FilterField field) {

        // DESCRIPTION and ETCODE fill editable fields. TO and FROM also recolour the button so a
        // chosen date looks set. Any other FilterField value is ignored.
        switch (field) {
            case DESCRIPTION:
                etBodyText.setText(text);


                break;
            case ETCODE:
                etCode.setText(text);
                break;
            case TO:
                btnTo.setText(text);
                btnTo.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                break;
            case FROM:
                btnFrom.setText(text);
                btnFrom.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.button_navy_blue));
                break;

        }
    }

    @Override
    public String getDescriptionFilter() {
        return etBodyText.getText().toString();
    }

    @Override
    public RequestCategories.RequestType getChosenRequestType() {
        return (RequestCategories.RequestType) spinnerRequestType.getSelectedItem();
    }

    @Override
    public int getChosenAnswerType() {
        // For example, position 0 gives type 1. With no selection, getSelectedItemPosition returns
        // -1, giving 0.
        return spinnerAnswerType.getSelectedItemPosition() + 1;
    }

    @Override
    public void setAnswerType(RequestCategories.AnswerFilter answerType) {

        // Posting to the main looper runs the change on the UI thread even when called from
        // another thread, and after work already queued there. For example, type 3 selects
        // position 2.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                spinnerAnswerType.setSelection(answerType.getType() - 1);
            }
        });


    }

    @Override
    public String getRequestCode() {
        return etCode.getText().toString();
    }

    @Override
    public void setSubjectText(String title) {

    }

    @Override
    public String getSubjectEditText() {
        return "";
    }
}

/*
 * Android fragment for the Iranian passenger form: it binds the views, hands any passenger passed
 * through newInstance to the presenter, and streams every text field's changes to it before
 * calling viewCreated. Birth dates can be picked on a Persian or a Gregorian dialog, each with a
 * switch button that reports to the presenter; whatever is picked is kept in persianCalendar and
 * also sent to the presenter. The gender spinner maps its first position to no choice and the
 * others to a zero-based index. Apply and birth-date clicks are routed to the presenter.
 */
package com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.sollevan.ok.utility.PersianCalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.ui.adapter.airPlane.GenderSpinnerAdapter;
import com.sollevan.ok.utility.PersianDateUtils;
import com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig;
import com.golrangsystem.persianmaterialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

/**
 * Form for an Iranian passenger. It reports birth dates from both the Persian and the Gregorian
 * picker to the presenter as PersianCalendar.
 */
public class NewIranianPassengerFragment extends CustomMasterFragment<NewIranianPassengerContract.NewIranianPassengerPresenter>
        implements NewIranianPassengerContract.NewIranianPassengerView,
        DatePickerDialogGig.OnDateSetListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Bundle key; its presence, not its value, decides in onViewCreated whether a passenger is
     * passed to the presenter.
     */
    private static final String PASSENGER_INFO = "passenger_info";
    public boolean positions;
    @BindView(R.id.fragment_iranian_passenger_register_first_name_persian)
    CustomEditText eTxtFirstNamePersian;
    @BindView(R.id.fragment_iranian_passenger_register_first_name_english)
    CustomEditText eTxtFirstNameEnglish;
    @BindView(R.id.fragment_iranian_passenger_register_last_name_persian)
    CustomEditText eTxtLastNamePersian;
    @BindView(R.id.fragment_iranian_passenger_register_last_name_english)
    CustomEditText eTxtLastNameEnglish;
    @BindView(R.id.fragment_iranian_passenger_register_national_code)
    CustomEditText eTxtNationalCode;
    @BindView(R.id.fragment_iranian_passenger_register_birth_date)
    CustomTextView tvBirthDate;
    @BindView(R.id.fragment_iranian_passenger_register_gender)
    AppCompatSpinner spinnerGender;
    @BindView(R.id.header_view)
    HeaderView headerView;
    private final String FragmentName = NewIranianPassengerFragment.class.getName();
    private GenderSpinnerAdapter adapter;
    /**
     * Last birth date loaded or picked; stays null until one of those happens.
     */
    private PersianCalendar persianCalendar;

    /**
     * Even a null passengerInfo creates the key, so onViewCreated would then pass null to the
     * presenter.
     */
    public static NewIranianPassengerFragment newInstance(PassengerInfo passengerInfo) {

        Bundle arguments = new Bundle();
        arguments.putParcelable(PASSENGER_INFO, passengerInfo);
        NewIranianPassengerFragment fragment = new NewIranianPassengerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public NewIranianPassengerContract.NewIranianPassengerPresenter getPresenterInstance() {
        return new NewIranianPassengerPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's return value is not used; this inflated layout is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_iranian_passenger_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before anything below touches them.
        ButterKnife.bind(this, view);

        // The passenger is handed over before viewCreated, so it is already set when the presenter
        // prepares the screen.
        if (getArguments().containsKey(PASSENGER_INFO)) {
            PassengerInfo passengerInfo = getArguments().getParcelable(PASSENGER_INFO);
            mPresenter.setPassengerInfo(passengerInfo);
        }

        // RxTextView emits the current text on subscribe and then each change, so the presenter
        // starts with the fields' values; subscribing before viewCreated also routes text filled
        // in later, e.g. by setPassengerInfoIntoUi.
        addDispose(RxTextView.textChanges(eTxtFirstNamePersian).subscribe(mPresenter::onPersianFirstNameChanged));
        addDispose(RxTextView.textChanges(eTxtFirstNameEnglish).subscribe(mPresenter::onEnglishFirstNameChanged));
        addDispose(RxTextView.textChanges(eTxtLastNamePersian).subscribe(mPresenter::onPersianLastNameChanged));
        addDispose(RxTextView.textChanges(eTxtLastNameEnglish).subscribe(mPresenter::onEnglishLastNameChanged));
        addDispose(RxTextView.textChanges(eTxtNationalCode).subscribe(mPresenter::onNationalCodeChanged));

        mPresenter.viewCreated();

        getMasterActivity().setupUI(true, view);

    }

    @Override
    public void setHeaderLabel(String headerLabel) {
        headerView.setLabel(headerLabel);
    }

    @Override
    public boolean isClear() {
        return eTxtFirstNamePersian.getText().toString().trim().length() == 0 &&
                eTxtLastNamePersian.getText().toString().trim().length() == 0 &&
                eTxtFirstNameEnglish.getText().toString().trim().length() == 0 &&
                eTxtLastNameEnglish.getText().toString().trim().length() == 0 &&
                eTxtNationalCode.getText().toString().trim().length() == 0;
    }

    @Override
    public String getFirstNamePersian() {
        return eTxtFirstNamePersian.getText().toString();
    }

    @Override
    public String getLastNamePersian() {
        return eTxtLastNamePersian.getText().toString();
    }

    @Override
    public String getFirstNameEnglish() {
        return eTxtFirstNameEnglish.getText().toString();
    }

    @Override
    public String getLastNameEnglish() {
        return eTxtLastNameEnglish.getText().toString();
    }

    @Override
    public String getNationalCode() {
        return eTxtNationalCode.getText().toString();
    }


    @Override
    public void setPassengerInfoIntoUi(PassengerInfo passengerInfo) {

        // Setting the text fires the text-change subscriptions, so the presenter's copies update
        // without separate calls.
        eTxtFirstNamePersian.setText(passengerInfo.getPersianFirstName());
        eTxtLastNamePersian.setText(passengerInfo.getPersianLastName());
        eTxtFirstNameEnglish.setText(passengerInfo.getEnglishFirstName());
        eTxtLastNameEnglish.setText(passengerInfo.getEnglishLastName());
        eTxtNationalCode.setText(passengerInfo.getNationalCode());

        //dateTime -> long (plus 12 hours) -> persianCalendar
        PersianCalendar birthPersian = new PersianCalendar(PersianDateUtils.getTimeInMillisFromIso8601(passengerInfo.getBirthDate()) + 43200000);
        // The loaded date becomes the picker's start value and is pushed to the presenter like a
        // picked one; e.g. a value read as midnight ends up at 12:00 the same day.
        persianCalendar = birthPersian;
        tvBirthDate.setText(birthPersian.getPersianShortDate());
        mPresenter.setBirthDate(birthPersian);

        // true maps to spinner position 1 and presenter index 0, false to position 2 and index 1,
        // the same minus-one mapping the spinner listener uses.
        int selection = passengerInfo.isGender() ? 1 : 2;
        spinnerGender.setSelection(selection);
        mPresenter.setSelectedGender(selection - 1);

    }

    @Override
    public void fillSpinner(List<String> list) {

        adapter = new GenderSpinnerAdapter(getContext(), list, true);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(adapter);
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 means no choice and clears the gender; position i above it is sent as
                // i - 1, e.g. position 2 becomes 1.
                if (i != 0) {
                    mPresenter.setSelectedGender(i - 1);
                } else {
                    mPresenter.setSelectedGender(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setTvBirthDate(String persianShortDate) {
        tvBirthDate.setText(persianShortDate);
    }

    @Override
    public PersianCalendar getPersianCalendar() {
        return persianCalendar;
    }

    @Override
    public void showBirthDatePicker(PersianCalendar birthDatePersian) {

        // Opens on the given Persian date; the last initialize argument handles the
        // switch-to-Gregorian button by reporting the shown date to the presenter and closing this
        // dialog.
        DatePickerDialog datepicker = new DatePickerDialog();

        datepicker.initialize(NewIranianPassengerFragment.this,
                birthDatePersian.getPersianYear(), birthDatePersian.getPersianMonth(), birthDatePersian.getPersianDay(), true,
                (view, year, month, dayOfMonth) -> {

                    mPresenter.onBirthChangeToMiladiButtonClicked(year, month, dayOfMonth);
                    // The dismiss listener is cleared first, so closing through this button runs
                    // no listener set on it.
                    datepicker.setOnDismissListener(null);
                    datepicker.dismiss();
                });

        // The PersianCalendar built here is thrown away; the listener changes no state.
        datepicker.registerOnDateChangedListener(() ->
                new PersianCalendar().setPersianDate(datepicker.getSelectedDay().getYear(),
                        datepicker.getSelectedDay().getMonth(), datepicker.getSelectedDay().getDay()));

        datepicker.setChangeToMiladiTextColor(getResources().getColor(R.color.colorPrimary));
        datepicker.setTitleText(getStringFromResource(R.string.birthdate));
        // Years run from 1300 up to the current Persian year, so no future year can be picked.
        datepicker.setYearRange(1300, new PersianCalendar(System.currentTimeMillis()).getPersianYear());
        datepicker.setTitleTextColor(getResources().getColor(R.color.white));
        // Uses the activity's platform fragment manager; requireNonNull throws if the fragment has
        // no activity.
        datepicker.show(Objects.requireNonNull(getActivity()).getFragmentManager(), "BirthDate");

    }

    @Override
    public void showEnglishBirthDatePicker(Calendar calendar) {

        DatePickerDialogGig datePickerDialog = new DatePickerDialogGig();

        // Opens on today's Gregorian date; the switch button reports the chosen date to the
        // presenter and closes the dialog.
        Calendar now = Calendar.getInstance();
        datePickerDialog.initialize(NewIranianPassengerFragment.this,
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), true,
                (view, year, monthOfYear, dayOfMonth) -> {

                    mPresenter.onBirthChangeToShamsiClicked(year, monthOfYear, dayOfMonth);
                    datePickerDialog.dismiss();
                });

        datePickerDialog.setTitle("Birth Date");
        datePickerDialog.show(getFragmentManager(), "BirthDateEnglish");


    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Result of the Persian dialog: the Persian fields are set directly, kept for the next
        // picker and sent to the presenter.
        PersianCalendar persianDate = new PersianCalendar();
        persianDate.setPersianDate(year, monthOfYear, dayOfMonth);
        persianCalendar = persianDate;
        mPresenter.setBirthDate(persianDate);
    }

    @Override
    public void onDateSetGig(DatePickerDialogGig view, int year, int monthOfYear, int dayOfMonth) {
        // A new GregorianCalendar starts at now and set changes only the date, so the time of day
        // at the moment of picking carries into the PersianCalendar.
        Calendar calendar = new GregorianCalendar();
        calendar.set(year, monthOfYear, dayOfMonth);
        persianCalendar = new PersianCalendar(calendar.getTimeInMillis());
        mPresenter.setBirthDate(persianCalendar);
    }

    @OnClick({R.id.fragment_iranian_passenger_register_apply, R.id.fragment_iranian_passenger_register_birth_date})
    public void onViewClicked(View view) {
        // Apply goes to onApplyClicked and a tap on the birth date text to onBirthDateClicked; no
        // other ids are bound here.
        switch (view.getId()) {
            case R.id.fragment_iranian_passenger_register_apply:
                mPresenter.onApplyClicked();
                break;
            case R.id.fragment_iranian_passenger_register_birth_date:
                mPresenter.onBirthDateClicked();

                break;
        }
    }
}

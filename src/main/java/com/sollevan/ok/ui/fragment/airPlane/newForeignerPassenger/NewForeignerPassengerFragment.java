/*
 * Shows a form for a foreign passenger's English first and last name, country, passport number,
 * passport expiry date, birth date and gender, and forwards every edit to a presenter. The text
 * fields stream their changes to the presenter through Rx subscriptions. The two spinners report
 * selections by position, and the date pickers hand chosen Calendars back through onDateSetGig.
 * The presenter drives the form back through the ForeignerPassengerUi callbacks, such as filling
 * spinners, opening pickers, setting date labels and shaking boxes. A PassengerInfo passed in
 * through newInstance reaches the presenter before viewCreated is called.
 */
package com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger;

import com.jakewharton.rxbinding2.widget.RxTextView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;
import com.sollevan.ok.domain.entities.airplan.GetAllCountriesResponse;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.ui.adapter.airPlane.GenderSpinnerAdapter;
import com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger.ForeignerPassengerContract.ForeignerPassengerPresenter;
import com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger.ForeignerPassengerContract.ForeignerPassengerUi;
import com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger.ForeignerPassengerContract.PassengerField;
import com.sollevan.ok.utility.PersianDateUtils;
import com.sollevan.ok.utility.ValidatorFactory;
import com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig;

import com.sollevan.ok.utility.InputBoxValidator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewForeignerPassengerFragment extends CustomMasterFragment<ForeignerPassengerPresenter>
        implements ForeignerPassengerUi, DatePickerDialogGig.OnDateSetListener {
    public boolean positions;
    private final String FragmentName= NewForeignerPassengerFragment.class.getName();
    @BindView(R.id.fragment_foreigner_passenger_register_first_name)
    EditText eTxtFirstName;
    @BindView(R.id.fragment_foreigner_passenger_register_last_Name)
    EditText eTxtLastName;
    @BindView(R.id.fragment_foreigner_passenger_register_country_spinner)
    SearchableSpinner countrySpinner;
    @BindView(R.id.fragment_foreigner_passenger_register_passport_number)
    EditText eTxtPassportNo;
    @BindView(R.id.fragment_foreigner_passenger_register_expire_date)
    TextView txtExpireDate;
    @BindView(R.id.fragment_foreigner_passenger_register_birth_date)
    TextView txtBirthDay;
    @BindView(R.id.headerView)
    HeaderView headerView;
    GenderSpinnerAdapter adapter;
    @BindView(R.id.fragment_foreigner_passenger_register_gender_spinner)
    AppCompatSpinner spinnerGender;
    /**
     * Bundle key under which newInstance stores the passenger and onViewCreated reads it back.
     */
    private static final String PASSENGER_INFO = "passenger_info";

    public NewForeignerPassengerFragment() {

    }

    /**
     * Puts the passenger in the arguments bundle, which the framework keeps across fragment
     * recreation. Even a null passenger is stored under the key, so containsKey is still true and
     * the presenter receives null.
     */
    public static NewForeignerPassengerFragment newInstance(PassengerInfo passengerInfo) {
        Bundle args = new Bundle();
        args.putParcelable(PASSENGER_INFO, passengerInfo);
        NewForeignerPassengerFragment newForeigner = new NewForeignerPassengerFragment();
        newForeigner.setArguments(args);
        return newForeigner;
    }


    /**
     * Last dates loaded or picked for the passenger. Both stay null until setPassengerInfoIntoUi
     * or a picker sets them, and the presenter can read them through the two getters below.
     */
    private Calendar birthDateCalendar;
    private Calendar expireDateCalendar;

    @Override
    public ForeignerPassengerPresenter getPresenterInstance() {
        // Each call builds a fresh presenter bound to this view.
        return new NewForeignerPassengerPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_foreigner_passenger_register, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getArguments is only non-null when the fragment was built through newInstance, so that
        // factory is the expected way to create it.
        if (getArguments().containsKey(PASSENGER_INFO)) {
            PassengerInfo info = getArguments().getParcelable(PASSENGER_INFO);
            mPresenter.setPassengerInfo(info);
        }
        // The views must be bound before these subscriptions. RxTextView emits the current text at
        // once and then every change, and each subscription is handed to addDispose.
        addDispose(RxTextView.textChanges(eTxtFirstName).subscribe(mPresenter::onFirstNameChanged));
        addDispose(RxTextView.textChanges(eTxtLastName).subscribe(mPresenter::onLastNameChanged));
        addDispose(RxTextView.textChanges(eTxtPassportNo).subscribe(mPresenter::onPassportNoChanged));
        // Runs after the passenger info and the text streams are in place, so whatever the
        // presenter does on view creation already has both.
        mPresenter.viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public boolean isValid(PassengerField f) {
        // no field is checked here; every case ends up reporting invalid
        switch (f) {
            case NAME:
            case LASTNAME:
            case COUNTRY:
            case PASSPORTNO:
                break;

        }
        return false;
    }

    @Override
    public void animateInputBox(PassengerField f) {
        switch (f) {
            case NAME:
                YoYo.with(Techniques.Tada).playOn(eTxtFirstName);
                break;
            case LASTNAME:
                YoYo.with(Techniques.Tada).playOn(eTxtLastName);
                break;
            case COUNTRY:
                YoYo.with(Techniques.Tada).playOn(countrySpinner);
                break;
            case PASSPORTNO:
                YoYo.with(Techniques.Tada).playOn(eTxtPassportNo);
                break;
            case EXPIEDATE:
                YoYo.with(Techniques.Tada).playOn(txtExpireDate);
                break;
            case BIRTHDAY:
                YoYo.with(Techniques.Tada).playOn(txtBirthDay);
                break;
        }
    }

    @Override
    public void addInputBoxValidator(PassengerField f, InputBoxValidator... validators) {
        // the validators are not attached to any field
        switch (f) {
            case NAME:
            case LASTNAME:
            case COUNTRY:
            case PASSPORTNO:
                break;

        }
    }

    @Override
    public void addValidatorForInputBoxes() {

        addInputBoxValidator(PassengerField.NAME, ValidatorFactory.EmptyChecker(getString(R.string.can_not_be_empty)));
        addInputBoxValidator(PassengerField.LASTNAME, ValidatorFactory.EmptyChecker(getString(R.string.can_not_be_empty)));
        addInputBoxValidator(PassengerField.COUNTRY, ValidatorFactory.EmptyChecker(getString(R.string.can_not_be_empty)));
        addInputBoxValidator(PassengerField.PASSPORTNO, ValidatorFactory.EmptyChecker(getString(R.string.can_not_be_empty)));

    }

    @Override
    public boolean isClear() {
        return eTxtFirstName.getText().toString().trim().length() == 0 && eTxtLastName.getText().toString().trim().length() == 0
                && eTxtPassportNo.getText().toString().trim().length() == 0 && txtExpireDate.getText().toString().trim().length() == 0
                && txtBirthDay.getText().toString().trim().length() == 0;

    }

    @Override
    public void initSpinner(List<GetAllCountriesResponse.DataBean> getAllCountriesResponses) {
        // Position to preselect: the index of the entry whose id equals the user's country id, or
        // 0 when none matches, or the last match when several do. For example, ids [5, 7, 9] with
        // user id 7 select index 1.
        int selectedCountry = 0;
        int counter = 0;
        List<String> countryList = new ArrayList<>();
        for (GetAllCountriesResponse.DataBean item : getAllCountriesResponses) {
            if (mPresenter.getUserCountryId().equals(item.getId()))
                selectedCountry = counter;
            // Rows keep the order of the response list, so a spinner position is the same index in
            // that list when it is passed to setSelectedCountry.
            countryList.add(item.getLatinAndPersianName());
            counter++;
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.layout_simple_spinner_item, countryList);

        countrySpinner.setAdapter(dataAdapter);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        countrySpinner.setAdapter(dataAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mPresenter.setSelectedCountry(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        countrySpinner.setSelectedItem(selectedCountry);
    }

    @Override
    public void setHeaderLabel(String label) {
        headerView.setLabel(label);
    }

    @Override
    public String getFirstNameEnglish() {
        return eTxtFirstName.getText().toString();
    }

    @Override
    public String getLastNameEnglish() {
        return eTxtLastName.getText().toString();
    }

    @Override
    public String getCountry() {
        return null;
    }

    @Override
    public String getPassportNo() {
        return eTxtPassportNo.getText().toString();
    }

    @Override
    public String getExpireDate() {
        return txtExpireDate.getText().toString();
    }

    @Override
    public String getBirthDay() {
        return txtBirthDay.getText().toString();
    }

    @Override
    public void setPassengerInfoIntoUi(PassengerInfo info) {
        eTxtFirstName.setText(info.getEnglishFirstName());
        eTxtLastName.setText(info.getEnglishLastName());
        txtExpireDate.setText(info.getPasportExpireDate());
        // The passport number is appended to an empty string to turn it into text whatever its
        // type.
        eTxtPassportNo.setText(info.getPasportNo() + "");
        // Each date is converted to a Calendar only when present and is then sent to the
        // presenter. An absent date leaves the previous Calendar as it was.
        if (info.getBirthDate() != null) {
            birthDateCalendar = PersianDateUtils.convertBirthdayToCalendar(info.getBirthDate());
            mPresenter.setBirthDate(birthDateCalendar);
        }
        if (info.getPasportExpireDate() != null) {
            expireDateCalendar = PersianDateUtils.convertBirthdayToCalendar(info.getPasportExpireDate());
            mPresenter.setExpireDate(expireDateCalendar);
        }
        // Position 0 of the gender spinner is the no-choice row, so true maps to position 1 and
        // false to position 2. The presenter gets the position minus one, 0 for true and 1 for
        // false, which is the same value the spinner listener sends.
        int selectedGender = info.isGender() ? 1 : 2;

        spinnerGender.setSelection(selectedGender);
        mPresenter.setSelectedGender(selectedGender - 1);
    }

    @Override
    public void fillSpinner(List<String> values) {
        adapter = new GenderSpinnerAdapter(getContext(), values, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(adapter);

        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 sends null and every other row sends its position minus one, so choosing
                // position 2 sends 1.
                if (i != 0)
                    mPresenter.setSelectedGender(i - 1);
                else
                    mPresenter.setSelectedGender(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void showBirthDatePickerDialog(Calendar calendar) {
        DatePickerDialogGig datePicker = new DatePickerDialogGig();
        // Calendar.MONTH is zero-based and is passed as is, and onDateSetGig feeds monthOfYear
        // straight back into Calendar.set, so both ends stay zero-based.
        datePicker.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false, null);
        datePicker.setTitle("Choose your birth date:");
        // The tag given to show is what onDateSetGig switches on to tell the two pickers apart.
        datePicker.show(getFragmentManager(), "BirthDate");
    }

    @Override
    public void showExpireDatePickerDialog(Calendar calendar) {
        DatePickerDialogGig datePicker = new DatePickerDialogGig();
        datePicker.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false, null);
        datePicker.setTitle("Choose your passport expire date:");
        // This tag must match the ExpireDate case in onDateSetGig.
        datePicker.show(getFragmentManager(), "ExpireDate");
    }

    @Override
    public void setTvBirthDate(String text) {
        txtBirthDay.setText(text);
    }

    @Override
    public void setTvExpireDate(String text) {
        txtExpireDate.setText(text);
    }

    @Override
    public Calendar getBirthDateCalendar() {
        return birthDateCalendar;
    }

    @Override
    public Calendar getExpireDateCalendar() {
        return expireDateCalendar;
    }

    @Override
    public void onDateSetGig(DatePickerDialogGig datePicker, int year, int monthOfYear, int dayOfMonth) {
        // getInstance keeps the current time of day; set overwrites only the year, month and day.
        Calendar pickedDate = Calendar.getInstance();
        pickedDate.set(year, monthOfYear, dayOfMonth);
        // Routes the date by the tag the dialog was shown with. A tag other than these two leaves
        // both Calendars unchanged.
        switch (datePicker.getTag()) {
            case "BirthDate":
                birthDateCalendar = pickedDate;
                mPresenter.setBirthDate(birthDateCalendar);
                break;
            case "ExpireDate":
                expireDateCalendar = pickedDate;
                mPresenter.setExpireDate(expireDateCalendar);
                break;
        }
    }

    @OnClick({R.id.fragment_foreigner_passenger_register_birth_date_target, R.id.fragment_foreigner_passenger_register_passport_expire_date_target, R.id.fragment_new_passenger_apply_foreigner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_foreigner_passenger_register_birth_date_target:
                mPresenter.onBirthDateClicked();
                break;
            case R.id.fragment_new_passenger_apply_foreigner:
                mPresenter.onApplyClicked();
                break;
            case R.id.fragment_foreigner_passenger_register_passport_expire_date_target:
                mPresenter.onExpireDateClicked();
                break;
        }
    }


}

/*
 * Runs the profile step of sign-up as a view that forwards clicks, text edits, date picks and city
 * picks to a presenter, which calls back through this class to set validators, fill or read boxes,
 * shake bad fields, open dialogs and navigate. The form is split into steps held as children of
 * one LinearLayout, and nextStep records which child is visible; goToNextStep, setCurrentStep and
 * onBackPressed move through it. Methods that take an InputBoxType switch on it to reach the
 * matching input box. The layout is bound in onCreateView and unbound in onDestroyView, so the
 * view fields are null outside that window.
 */
package com.sollevan.ok.ui.fragment.user.signupprofile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alirezaafkar.sundatepicker.DatePicker;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.sollevan.ok.utility.InputValidator;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.ui.adapter.CityAdapter;
import com.sollevan.ok.ui.fragment.user.signUpCity.SignUpCityFragment;
import com.sollevan.ok.ui.fragment.user.signupprofile.SignUpProfileContract.InputBoxType;
import com.sollevan.ok.ui.fragment.user.singUpPassword.SignUpPasswordFragment;
import com.sollevan.ok.utility.CursorDrawableUtils;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.Calendar;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import app.answer.ProfileEnums;
/**
 * getPresenter() returns the contract's event type given here, so every presenter call below goes
 * through that interface.
 */
public class SignUpProfileFragment extends CustomMasterFragment<SignUpProfileContract.SignUpCityEvents> implements SignUpProfileContract.SignUpProfileView {

    @BindView(R.id.edittext_sign_up_profile_family)
    RippleValidatorEditText etFamily;
    @BindView(R.id.edittext_sign_up_profile_name)
    RippleValidatorEditText etName;
    @BindView(R.id.edittext_sign_up_profile_phone)
    RippleValidatorEditText etPhone;
    @BindView(R.id.edittext_sign_up_profile_email)
    RippleValidatorEditText etEmail;
    @BindView(R.id.edittext_sign_up_profile_nationalCode)
    RippleValidatorEditText etNationalCode;
    @BindView(R.id.edittext_profile_update_reagent_code)
    RippleValidatorEditText etReagentCode;

    @BindView(R.id.button_sign_up_profile_women)
    CustomButton btnWomen;
    @BindView(R.id.button_sign_up_profile_man)
    CustomButton btnMan;
    /**
     * Bound to button_sign_up_profile_next; onViewClicked sends its clicks to btnNextClicked.
     */
    @BindView(R.id.button_sign_up_profile_next)
    CustomButton cityNextClicked;

    /**
     * Bound to button_sign_up_city_next; onViewClicked sends its clicks to buttonCityNextClicked.
     */
    @BindView(R.id.button_sign_up_city_next)
    CustomButton educationNextClicked;
    /**
     * Bound to button_sign_up_education_next; onViewClicked sends its clicks to
     * buttonEducationNextClicked.
     */
    @BindView(R.id.button_sign_up_education_next)
    CustomButton btnNext;

    @BindView(R.id.button_sign_up_birthDate)
    CustomButton btnBirthDate;
    @BindView(R.id.customButton_fr_signup_city)
    CustomButton btnCity;

    /**
     * Not bound by ButterKnife: it is set only when showCityChoosingDialog runs, so it stays null
     * until that dialog has been shown once.
     */
    private RecyclerView rvCityChoosingList;

    @BindView(R.id.appCompatSpinner_fr_signup_education)
    AppCompatSpinner spinnerEducation;

    @BindView(R.id.fragment_signup_profile_steps)
    LinearLayout steps;

    /**
     * Index of the step child now visible, not the one after it; it starts at 0 and is changed
     * only by setCurrentStep.
     */
    private int nextStep = 0;

    @Override
    public SignUpProfileContract.SignUpCityEvents getPresenterInstance() {
        // Builds a presenter that holds this fragment as its view.
        return new SignUpProfilePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_signup_profile, container, false);

        // Fills the @BindView fields and wires the @OnClick handler; the Unbinder is kept so
        // onDestroyView can release them.
        mUnBinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Colours the text cursor white in the inner EditText of each of the six boxes.
        CursorDrawableUtils.setCursorDrawableColor(etFamily.getEditText(), R.color.white);
        CursorDrawableUtils.setCursorDrawableColor(etEmail.getEditText(), R.color.white);
        CursorDrawableUtils.setCursorDrawableColor(etName.getEditText(), R.color.white);
        CursorDrawableUtils.setCursorDrawableColor(etPhone.getEditText(), R.color.white);
        CursorDrawableUtils.setCursorDrawableColor(etNationalCode.getEditText(), R.color.white);
        CursorDrawableUtils.setCursorDrawableColor(etReagentCode.getEditText(), R.color.white);

        // Called after binding so that any view methods the presenter calls from here find the
        // fields set.
        getPresenter().viewCreated();

        getMasterActivity().setupUI(true, view);

        // Moves forward focus from name to family and from e-mail to national code; the e-mail
        // box's own action listener below handles its Next key.
        etName.setNextFocusForwardId(etFamily.getId());
        etEmail.setNextFocusForwardId(etNationalCode.getId());

        // "Next" on the e-mail box moves on to the education spinner and opens it
        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(getView());
                    v.clearFocus();

                    spinnerEducation.requestFocus();
                    spinnerEducation.performClick();
                }
                // Returns true for every action, not only Next, so the keyboard's default handling
                // of any action on the e-mail box is consumed.
                return true;
            }
        });

    }

    @Override
    public void updateCityChoosingAdapter(List<City> cities) {
        // A detached fragment has no activity, so the update is dropped rather than posted.
        if (getActivity() == null)
            return;
        // Runs the refresh on the UI thread whatever thread the presenter calls from.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast relies on the CityAdapter that showCityChoosingDialog installs; calling
                // this before that dialog exists fails on the null list.
                CityAdapter adapter = (CityAdapter) rvCityChoosingList.getAdapter();
                adapter.renewList(cities);
            }
        });
    }

    @Override
    public void showCityChoosingDialog(final List<City> cities) {

        // Inflated with no parent because the view becomes the dialog's custom content.
        View inflatedView = getActivity().getLayoutInflater().inflate(R.layout.dialog_city, null);
        // The dialog is shown first and its search box and list are set up afterwards on the
        // already-visible content.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(inflatedView, false)
                .cancelable(true)
                .show();

        EditText etCityChoosing = inflatedView.findViewById(R.id.edittext_dialog_city);
        etCityChoosing.setTypeface(FontManager.getInstance().getIranSans());

        etCityChoosing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the search text to the presenter after each edit; the list itself changes
                // only when updateCityChoosingAdapter is called.
                getPresenter().cityChoosingTextChanged(s);
            }
        });

        rvCityChoosingList = inflatedView.findViewById(R.id.recyclerview_dialog_city);
        rvCityChoosingList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCityChoosingList.setAdapter(new CityAdapter(cities, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen City comes from the clicked row's tag. The dialog is dismissed before
                // the presenter is told, so presenter code runs with the dialog already gone.
                final City item = (City) v.getTag();
                dialog.dismiss();
                getPresenter().userChooseACity(item);
            }
        }));
    }

    @Override
    public void showRetryDialogForCity(String content) {
        // Skipped when detached, since the builder needs the activity.
        if (getActivity() == null)
            return;

        MaterialDialog customDialog = new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .titleGravity(GravityEnum.START)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.START)
                .cancelable(true)
                .autoDismiss(true)
                .content(getStringFromResource(R.string.error_occurred) + "\n" + content)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getStringFromResource(R.string.retry))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getPresenter().dialogCityRetryButtonClicked();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })

                .show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, with its presenter and nextStep, is kept across configuration
        // changes while its view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideKeyboard(getActivity());
        // Unbinding nulls the bound fields, which is why some view methods below check for null
        // before use.
        mUnBinder.unbind();

    }

    /**
     * One handler for all eight ids; each case hands the click to a single presenter method and
     * does nothing else.
     */
    @OnClick({R.id.button_sign_up_profile_women, R.id.button_sign_up_profile_man, R.id.button_sign_up_profile_next, R.id.button_sign_up_birthDate, R.id.imageview_sign_up_profile_toolbar_back, R.id.button_sign_up_education_next, R.id.button_sign_up_city_next, R.id.customButton_fr_signup_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_sign_up_profile_women:
                getPresenter().tabGenderClicked(ProfileEnums.Gender.GenderValue.Female);
                break;

            case R.id.button_sign_up_profile_man:
                getPresenter().tabGenderClicked(ProfileEnums.Gender.GenderValue.Male);
                break;

            case R.id.button_sign_up_profile_next:
                getPresenter().btnNextClicked();
                break;

            case R.id.button_sign_up_city_next:
                getPresenter().buttonCityNextClicked();
                break;
            case R.id.button_sign_up_education_next:
                getPresenter().buttonEducationNextClicked();
                break;

            case R.id.button_sign_up_birthDate:
                getPresenter().onClickBirthDate();
                break;
            case R.id.imageview_sign_up_profile_toolbar_back:
                getPresenter().btnToolbarBackPressed();
                break;
            case R.id.customButton_fr_signup_city:
                getPresenter().buttonCityClicked();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(getActivity());

    }

    @Override
    public void addInputBoxValidator(InputBoxType inputBoxType, InputValidator... inputValidators) {
        // Only five box types take validators; any other type, such as Reagent, falls through and
        // nothing is added.
        switch (inputBoxType) {
            case Name:
                etName.addValidator(inputValidators);
                break;
            case Family:
                etFamily.addValidator(inputValidators);
                break;
            case Phone:
                etPhone.addValidator(inputValidators);
                break;
            case Email:
                etEmail.addValidator(inputValidators);
                break;
            case NationalCode:
                etNationalCode.addValidator(inputValidators);
                break;
        }
    }

    @Override
    public Boolean validateInputBox(InputBoxType inputBoxType) {
        // Starts false, so any type without a case, such as Reagent, reports invalid.
        Boolean isValid = false;
        switch (inputBoxType) {
            case Name:
                isValid = etName.isValid(false);
                break;
            case Family:
                isValid = etFamily.isValid(false);
                break;
            case Phone:
                isValid = etPhone.isValid(false);
                break;
            case Email:
                isValid = etEmail.isValid(false);
                break;
            case NationalCode:
                isValid = etNationalCode.isValid(false);
                break;
        }
        return isValid;
    }

    @Override
    public void goToSignUpCityFragment() {
        // Replaces this fragment in the login container, with "SignUpProfileFragment" as the tag.
        goToFragmentWithReplacingCurrent(new SignUpCityFragment(), "SignUpProfileFragment", R.id.view_login_container);
    }

    @Override
    public String getInputBoxValue(InputBoxType inputBoxType) {
        // Starts empty, so any type without a case returns "".
        String value = "";
        switch (inputBoxType) {
            case Name:
                value = etName.getText().toString();
                break;
            case Family:
                value = etFamily.getText().toString();
                break;
            case Phone:
                value = etPhone.getText().toString();
                break;
            case Email:
                value = etEmail.getText().toString();
                break;
            case NationalCode:
                value = etNationalCode.getText().toString();
                break;
            case Reagent:
                value = etReagentCode.getText().toString();
                break;
        }
        return value;
    }

    @Override
    public void animateInputBox(InputBoxType inputBoxType) {
        switch (inputBoxType) {
            case Name:
                // Plays the Tada shake on the box to draw the user to it.
                YoYo.with(Techniques.Tada)
                        .playOn(etName);
                break;
            case Family:
                YoYo.with(Techniques.Tada)
                        .playOn(etFamily);
                break;
            case Phone:
                YoYo.with(Techniques.Tada)
                        .playOn(etPhone);
                break;
            case Email:
                YoYo.with(Techniques.Tada)
                        .playOn(etEmail);
                break;
            case NationalCode:
                YoYo.with(Techniques.Tada)
                        .playOn(etNationalCode);
                break;
        }
    }

    @Override
    public void changeBackgroundOfTab(ProfileEnums.Gender.GenderValue genderValue) {

        // The chosen tab gets the filled shape and gradient_background_begin text while the other
        // gets the normal shape and white text: Female fills the left tab and Male fills the right
        // one.
        switch (genderValue) {
            case Female:
                btnWomen.setBackgroundResource(R.drawable.shape_background_button_tab_left_fill);
                btnMan.setBackgroundResource(R.drawable.shape_background_button_tab_right_normal);
                btnMan.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                btnWomen.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.gradient_background_begin));
                break;
            case Male:
                btnWomen.setBackgroundResource(R.drawable.shape_background_button_tab_left_normal);
                btnMan.setBackgroundResource(R.drawable.shape_background_button_tab_right_fill);
                btnMan.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.gradient_background_begin));
                btnWomen.setTextColor(MasterApplication.getInstance().getResourceColor(R.color.white));
                break;
        }
    }

    @Override
    public void addTextWatcherForMobile() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, including the setText calls in setValueInputBux and
                // clearTxtPhone once this watcher has been added.
                getPresenter().userEnteredPhone();
            }
        });
    }

    @Override
    public void goBack() {
        // Pops the top back-stack entry of the fragment manager this fragment belongs to.
        this.getFragmentManager().popBackStack();
    }

    @Override
    public void showBirthDayChoosingDialog(Calendar startDate) {
        // The id 1 comes back as datepickerID in onDateSet; future(false) blocks dates after today
        // and minYear sets 1300 as the earliest year offered, with startDate preselected.
        DatePicker.Builder builder = new DatePicker.Builder()
                .id(1)
                .future(false)
                .minYear(1300)
                .showYearFirst(true)
                .closeYearAutomatically(true)
                .date(startDate);

        builder.build(new DateSetListener() {
            @Override
            public void onDateSet(int datepickerID, Calendar calendar, int day,
                                  int month, int year) {
                // Forwards the picked date unchanged to the presenter.
                getPresenter().userChooseBirthday(datepickerID, calendar, day, month, year);
            }

        }).show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void setValueInputBux(InputBoxType inputBoxType, String value) {
        switch (inputBoxType) {
            case Name:
                etName.setText(value);
                break;
            case Family:
                etFamily.setText(value);
                break;
            case Phone:
                etPhone.setText(value);
                break;
            case Email:
                etEmail.setText(value);
                break;
            case NationalCode:
                etNationalCode.setText(value);
                break;
            case Reagent:
                etReagentCode.setText(value);
                break;
        }
    }

    @Override
    public void setBirthDateButtonText(String btnText) {
        btnBirthDate.setText(btnText);
    }

    @Override
    public void goToPasswordFragment() {
        // Adds the password screen to the login container without removing this one, with
        // "SignUpCityFragment" as the tag.
        goToFragmentWithoutRemovingCurrent(new SignUpPasswordFragment(), "SignUpCityFragment", R.id.view_login_container);
    }

    @Override
    public void setEducationSpinnerAdapter(List<Education> educations) {
        // Returns quietly when the view is unbound, for example if the presenter answers after
        // onDestroyView.
        if (spinnerEducation == null)
            return;
        // ArrayAdapter shows each Education through its toString in the simple_spinner_gender row
        // layout.
        ArrayAdapter<Education> dataAdapter = new ArrayAdapter<Education>(getContext(), R.layout.simple_spinner_gender, educations);
        spinnerEducation.setAdapter(dataAdapter);
    }

    @Override
    public long getSelectedEducation() {
        // ArrayAdapter uses the position as the item id, so this is the selected index, or
        // AdapterView.INVALID_ROW_ID when nothing is selected.
        return spinnerEducation.getSelectedItemId();
    }

    @Override
    public void clearTxtPhone() {
        // Skipped when the view is unbound.
        if (etPhone != null)
            etPhone.setText("");
    }

    @Override
    public void goToNextStep() {
        // Hides the keyboard, then shows the following step; the caller must not advance past the
        // last child, because getChildAt returns null there.
        KeyboardUtils.hideKeyboard(getActivity());
        setCurrentStep(getCurrentStep() + 1);
    }

    @Override
    public int getCurrentStep() {
        return nextStep;
    }

    // Shows only the step container child at the given index
    @Override
    public void setCurrentStep(int index) {
        this.nextStep = index;
        // Hides every child, then shows only the chosen one: with three children and index 2,
        // children 0 and 1 become GONE and child 2 becomes VISIBLE.
        for (int i = 0; i < steps.getChildCount(); i++) {
            steps.getChildAt(i).setVisibility(View.GONE);
        }
        View nextView = steps.getChildAt(index);
        nextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCityTextView(String cityName) {
        btnCity.setText(cityName);
    }

    @Override
    public boolean onBackPressed() {
        // From step 2 this goes back to step 1 and consumes the press. At step 0 it returns false,
        // so the press is not consumed here.
        if (getCurrentStep() > 0) {
            setCurrentStep(getCurrentStep() - 1);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the fragment finishes its own teardown.
        getPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    public void setPhoneMaxLength(int count) {
        // Replaces every filter on the inner EditText with one length filter, so any earlier
        // filters are dropped; with count 11, input stops at 11 characters.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(count);
        etPhone.getEditText().setFilters(filters);
    }
}

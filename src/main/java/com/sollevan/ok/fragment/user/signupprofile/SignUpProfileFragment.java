/*
 * Drives a multi-step sign-up profile form held in one layout, acting as the passive view of a
 * presenter created in onViewCreated. The children of the steps layout are the pages. currentStep
 * names the visible page; goToNextStep moves forward and handleBack moves back until the first
 * page. Clicks, edits, date and city picks and gender taps go to the presenter. The presenter
 * calls the field methods here to install validators, check and read fields, shake invalid ones,
 * and fill in the city, date, gender and education list. cityRecyclerView is set only by
 * showCityDialog, so showCitiesInList depends on that dialog existing.
 */
package com.sollevan.ok.fragment.user.signupprofile;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.CityAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.fragment.user.singuppassword.SignUpPasswordFragment;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.Calendar;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class SignUpProfileFragment extends BaseFragment implements SignUpProfileContract.SignUpProfileView {

    @BindView(R.id.edittext_sign_up_profile_name)
    RippleValidatorEditText etName;
    @BindView(R.id.edittext_sign_up_profile_family)
    RippleValidatorEditText etFamily;
    @BindView(R.id.edittext_sign_up_profile_phone)
    RippleValidatorEditText etPhone;
    @BindView(R.id.edittext_sign_up_profile_email)
    RippleValidatorEditText etEmail;
    @BindView(R.id.edittext_sign_up_profile_nationalCode)
    RippleValidatorEditText etNationalCode;
    @BindView(R.id.button_sign_up_profile_next)
    CustomButton cityNextClicked;
    @BindView(R.id.button_sign_up_profile_man)
    CustomButton btnMan;
    @BindView(R.id.button_sign_up_profile_women)
    CustomButton btnWomen;
    @BindView(R.id.button_sign_up_birthDate)
    CustomButton btnBirthDate;
    @BindView(R.id.customButton_fr_signup_city)
    CustomButton btnCity;
    @BindView(R.id.button_sign_up_city_next)
    CustomButton educationNextClicked;
    @BindView(R.id.appCompatSpinner_fr_signup_education)
    AppCompatSpinner spinnerEducation;
    @BindView(R.id.edittext_profile_update_reagent_code)
    RippleValidatorEditText etReagentCode;
    @BindView(R.id.button_sign_up_education_next)
    CustomButton btnNext;
    @BindView(R.id.fragment_signup_profile_steps)
    LinearLayout steps;

    private SignUpProfileContract.SignUpProfilePresenter presenter;
    /**
     * Index of the visible child of steps, starting at the first page; changed only through
     * setCurrentStep.
     */
    private int currentStep = 0;
    /**
     * Null until showCityDialog runs, then points at that dialog's list.
     */
    private RecyclerView cityRecyclerView;

    public SignUpProfileFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made each time the view is created, and it starts before the focus
        // wiring below.
        presenter = new SignUpProfilePresenterImpl(this);
        presenter.start();
        // Keyboard Next order: name to family, phone to email, email to national code.
        etName.setNextFocusForwardId(etFamily.getId());
        etPhone.setNextFocusForwardId(etEmail.getId());
        etEmail.setNextFocusForwardId(etNationalCode.getId());
        // Because the listener returns true for every action, the framework's own focus move from
        // email is skipped. On Next the keyboard closes and focus goes to the education spinner,
        // whose dropdown is opened.
        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    closeKeyboard(getView());
                    textView.clearFocus();
                    spinnerEducation.requestFocus();
                    spinnerEducation.performClick();
                }
                return true;
            }
        });
    }

    @Override
    public void showCitiesInList(final List<City> cityList) {
        // Posts to the UI thread so results may come from any thread; only the adapter of the
        // latest dialog is updated.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CityAdapter adapter = (CityAdapter) cityRecyclerView.getAdapter();
                adapter.setCities(cityList);
            }
        });
    }

    @Override
    public void showCityDialog(List<City> cityList) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_city, null);
        // Final so the row click listener can dismiss this dialog before reporting the pick.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .a(true)
                .c();
        EditText searchTV = (EditText) view.findViewById(R.id.edittext_dialog_city);
        searchTV.setTypeface(FontManager.getInstance().getTypeface());
        searchTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends the whole current text to the presenter after every edit, empty text
                // included.
                presenter.onCitySearch(editable);
            }
        });

        cityRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_dialog_city);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cityRecyclerView.setAdapter(new CityAdapter(cityList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row view must carry its City as tag, or this cast fails.
                City clickedCity = (City) view.getTag();
                dialog.dismiss();
                presenter.onCitySelected(clickedCity);
            }
        }));
    }

    @Override
    public void showCityError(String message) {
        // The given message follows the fixed text on a new line; only the button callback
        // triggers a retry, and cancelling does nothing here.
        new MaterialDialog.Builder(getActivity())
                .a("اشکال")
                .a(GravityEnum.START)
                .c(GravityEnum.END)
                .b(GravityEnum.START)
                .a(true)
                .b(true)
                .b("در روند دریافت اطلاعات شهرها مشکلی پیش آمد\n" + message)
                .typeface(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("تلاش مجدد")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onRetry();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                })
                .c();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, including currentStep and the presenter, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard, then unbinds, after which the bound view fields are null.
        KeyboardUtils.hideKeyboard(getActivity());
        unbinder.unbind();
    }

    @OnClick({R.id.customButton_fr_signup_city, R.id.button_sign_up_city_next, R.id.imageview_sign_up_profile_toolbar_back, R.id.button_sign_up_profile_next, R.id.button_sign_up_birthDate, R.id.button_sign_up_education_next, R.id.button_sign_up_profile_women, R.id.button_sign_up_profile_man})
    public void onViewClicked(View view) {
        // The gender buttons pass their Gender constant; the several next buttons belong to
        // different steps and call separate presenter methods.
        switch (view.getId()) {
            case R.id.customButton_fr_signup_city:
                presenter.onCityClicked();
                break;
            case R.id.button_sign_up_city_next:
                presenter.onCityNextClicked();
                break;
            case R.id.imageview_sign_up_profile_toolbar_back:
                presenter.onBackClicked();
                break;
            case R.id.button_sign_up_profile_next:
                presenter.onNextClicked();
                break;
            case R.id.button_sign_up_birthDate:
                presenter.onBirthDateClicked();
                break;
            case R.id.button_sign_up_education_next:
                presenter.onEducationNextClicked();
                break;
            case R.id.button_sign_up_profile_women:
                presenter.onGenderClicked(DiamondConstants.Gender.Female);
                break;
            case R.id.button_sign_up_profile_man:
                presenter.onGenderClicked(DiamondConstants.Gender.Male);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void setFieldValidators(SignUpProfileContract.Field field, me.torririo.ripplevalidatoredittext.b.b... validators) {
        // Hands the presenter's validators to the edit text for field; fields with no case here,
        // such as Reagent, are ignored.
        switch (field) {
            case Name:
                etName.a(validators);
                break;
            case Phone:
                etPhone.a(validators);
                break;
            case Family:
                etFamily.a(validators);
                break;
            case Email:
                etEmail.a(validators);
                break;
            case NationalCode:
                etNationalCode.a(validators);
                break;
        }
    }

    @Override
    public Boolean validateField(SignUpProfileContract.Field field) {
        // Starts as false, so a field with no case, such as Reagent, always reports invalid.
        Boolean valid = false;
        switch (field) {
            case Name:
                valid = etName.a(false);
                break;
            case Phone:
                valid = etPhone.a(false);
                break;
            case Family:
                valid = etFamily.a(false);
                break;
            case Email:
                valid = etEmail.a(false);
                break;
            case NationalCode:
                valid = etNationalCode.a(false);
                break;
        }
        return valid;
    }

    @Override
    public String getFieldText(SignUpProfileContract.Field field) {
        // Defaults to the empty string for a field with no case; Reagent is readable here though
        // it has no validator.
        String value = "";
        switch (field) {
            case Name:
                value = etName.getText().toString();
                break;
            case Phone:
                value = etPhone.getText().toString();
                break;
            case Family:
                value = etFamily.getText().toString();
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
    public void shakeField(SignUpProfileContract.Field field) {
        // Plays the Tada animation on the matching edit text; fields with no case get no
        // animation.
        switch (field) {
            case Name:
                YoYo.with(Techniques.Tada).playOn(etName);
                break;
            case Phone:
                YoYo.with(Techniques.Tada).playOn(etPhone);
                break;
            case Family:
                YoYo.with(Techniques.Tada).playOn(etFamily);
                break;
            case Email:
                YoYo.with(Techniques.Tada).playOn(etEmail);
                break;
            case NationalCode:
                YoYo.with(Techniques.Tada).playOn(etNationalCode);
                break;
        }
    }

    @Override
    public void updateGenderButtons(DiamondConstants.Gender gender) {
        // The chosen tab gets the _fill background and the gradient_background_begin colour for
        // its text; the other tab gets the _normal background and white text. Man is the right tab
        // and women the left.
        switch (gender) {

            case Male:
                btnWomen.setBackgroundResource(R.drawable.shape_background_button_tab_left_normal);
                btnMan.setBackgroundResource(R.drawable.shape_background_button_tab_right_fill);
                btnMan.setTextColor(MasterApplication.b().b(R.color.gradient_background_begin));
                btnWomen.setTextColor(MasterApplication.b().b(R.color.white));
                break;
            case Female:
                btnWomen.setBackgroundResource(R.drawable.shape_background_button_tab_left_fill);
                btnMan.setBackgroundResource(R.drawable.shape_background_button_tab_right_normal);
                btnMan.setTextColor(MasterApplication.b().b(R.color.white));
                btnWomen.setTextColor(MasterApplication.b().b(R.color.gradient_background_begin));
                break;
        }
    }

    @Override
    public void addPhoneWatcher() {
        // The watcher reports each finished edit to presenter.onPhoneChanged and is handed to
        // etPhone.a.
        etPhone.a(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onPhoneChanged();
            }
        });
    }

    @Override
    public void showDatePicker(Calendar calendar) {
        // The calendar passed in goes to the picker builder; the callback forwards its id,
        // Calendar and day, month and year unchanged to presenter.onDateSelected.
        new com.alirezaafkar.sundatepicker.a.a()
                .a(1)
                .a(false)
                .b(1300)
                .b(true)
                .c(true)
                .a(calendar)
                .a(new com.alirezaafkar.sundatepicker.c.b() {
                    @Override
                    public void a(int id, Calendar calendar, int day, int month, int year) {
                        presenter.onDateSelected(id, calendar, day, month, year);
                    }
                })
                .a(getActivity().e(), "");
    }

    @Override
    public void setBirthDate(String birthdate) {
        btnBirthDate.setText(birthdate);
    }

    @Override
    public void openPasswordScreen() {
        showFragment(new SignUpPasswordFragment(), "SignUpCityFragment", R.id.view_login_container);
    }

    @Override
    public void setEducationList(List<Education> educationList) {
        // ArrayAdapter shows each Education by its toString text, one row per list entry in order.
        ArrayAdapter<Education> adapterGegnder = new ArrayAdapter<Education>(getContext(), R.layout.simple_spinner_gender, educationList);
        spinnerEducation.setAdapter(adapterGegnder);
    }

    @Override
    public long getSelectedEducationId() {
        // ArrayAdapter uses the position as item id, so this is the selected index, not a field of
        // Education. For example, the third entry gives 2.
        return spinnerEducation.getSelectedItemId();
    }

    @Override
    public void clearPhone() {
        etPhone.setText("");
    }

    @Override
    public void goToNextStep() {
        // Hides the keyboard before switching pages; no upper bound is checked here.
        KeyboardUtils.hideKeyboard(getActivity());
        setCurrentStep(getCurrentStep() + 1);
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        // Hides every page, then shows the one at currentStep. The index must be below the child
        // count, since getChildAt returns null outside that range.
        for (int i = 0; i < steps.getChildCount(); i++)
            steps.getChildAt(i).setVisibility(View.GONE);
        steps.getChildAt(currentStep).setVisibility(View.VISIBLE);
    }

    @Override
    public void setCityName(String cityName) {
        btnCity.setText(cityName);
    }

    @Override
    public boolean handleBack() {
        // For example, from page 2 back shows page 1 and returns true; on page 0 it returns false
        // so the caller handles back itself.
        if (getCurrentStep() > 0) {
            setCurrentStep(getCurrentStep() - 1);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // With the retained instance this runs only on real destruction, not on a configuration
        // change; the presenter is told before the framework teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}

/*
 * Implements the sign-up screen's passive view. It binds the form widgets, creates a
 * SignUpPresenter in onViewCreated, and forwards clicks, text changes, date picks and city picks
 * to that presenter. The presenter calls back to read field text, run validators, fill the gender
 * spinner and city list, and show errors or the next screen. Field reads and validator calls go
 * through InputField switches, so the presenter never touches widgets directly. The city dialog
 * stores its RecyclerView in cityRecycler, which updateCityList later reuses for filtered results.
 */
package com.sollevan.ok.fragment.user.signup;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.adapter.CityAdapter;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.fragment.user.signup.SignUpContract.InputField;
import com.sollevan.ok.fragment.user.verifycode.VerifyCodeFragment;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.model.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.utility.FontManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class SignUpFragment extends BaseFragment implements SignUpContract.View2 {

    /**
     * Not bound from the layout; it is assigned each time showCityDialog inflates the city dialog,
     * and updateCityList reads it.
     */
    RecyclerView cityRecycler;
    @BindView(R.id.edittext_sign_up_phone)
    RippleValidatorEditText etPhone;
    @BindView(R.id.edittext_sign_up_name)
    RippleValidatorEditText etName;
    @BindView(R.id.edittext_sign_up_family)
    RippleValidatorEditText etFamily;
    @BindView(R.id.edittext_sign_up_email)
    RippleValidatorEditText etEmail;
    @BindView(R.id.button_sign_up_birthDate)
    CustomButton btnBirthDate;
    @BindView(R.id.spinner_sign_up_gender)
    AppCompatSpinner spinnerGender;
    @BindView(R.id.edittext_sign_up_pass)
    RippleValidatorEditText etPass;
    @BindView(R.id.edittext_sign_up_pass_retype)
    RippleValidatorEditText etPassRetype;
    @BindView(R.id.button_sign_up_register)
    CustomButton btnRegister;
    @BindView(R.id.button_sign_up_city)
    CustomButton btnCity;

    /**
     * A new presenter is created in every onViewCreated, so a retained fragment gets a fresh
     * presenter for each rebuilt view rather than reusing the old one.
     */
    private SignUpContract.Presenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode keeps the focused field visible by shifting the window, instead of resizing the
        // layout, when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must come before the presenter is built and started, because presenter callbacks
        // write to these widget fields.
        unbinder = ButterKnife.bind(this, view);
        presenter = new SignUpPresenter(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the widget references so the retained fragment does not keep views of a destroyed
        // layout.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes; the views are still
        // rebuilt and rebound in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void showBirthDatePicker(final Calendar calendar) {
        new com.alirezaafkar.sundatepicker.a_2.a_3()
                .a(1).a(false).b(1300).b(true)
                .c(true).a(calendar)
                .a(new com.alirezaafkar.sundatepicker.c.b_2() {
                    @Override
                    public void a(int timesPicked, Calendar calendar, int IntDay, int IntMonth, int IntYear) {
                        presenter.onDateSelected(timesPicked, calendar, IntDay, IntMonth, IntYear);
                    }
                })
                .a(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public String getFieldText(InputField inputField) {
        // Starts as an empty string, so an InputField with no case here yields "" rather than
        // null.
        String fieldText = "";
        switch (inputField) {
            case Phone:
                fieldText = etPhone.getText().toString();
                break;
            case Pass:
                fieldText = etPass.getText().toString();
                break;
            case Name:
                fieldText = etName.getText().toString();
                break;
            case PassRetype:
                fieldText = etPassRetype.getText().toString();
                break;
            case Family:
                fieldText = etFamily.getText().toString();
                break;
            case Email:
                fieldText = etEmail.getText().toString();
                break;
        }
        return fieldText;
    }

    @Override
    public DiamondConstants.Gender getSelectedGender() {
        // The cast relies on the spinner adapter holding Gender items, as setGenders installs
        // them.
        return (DiamondConstants.Gender) spinnerGender.getSelectedItem();
    }

    @Override
    public void setBirthDateText(String birthDate) {
        // Prepends a fixed label, so the presenter passes only the formatted date.
        btnBirthDate.setText("تاریخ تولد : " + birthDate);
    }

    @Override
    public void setGenders(List<DiamondConstants.Gender> genderList) {
        // ArrayAdapter renders each Gender with its toString in the given item layout.
        ArrayAdapter<DiamondConstants.Gender> genderArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_gender, genderList);
        spinnerGender.setAdapter(genderArrayAdapter);
    }

    @Override
    public void openVerifyCode(String mobileNo) {
        VerifyCodeFragment newFragment = VerifyCodeFragment.newInstance(mobileNo);
        showFragment(newFragment, "SignUpFragment", R.id.view_login_container);
    }

    @Override
    public Boolean validatePassRetype(me.torririo.ripplevalidatoredittext.b.b_2 textValidator) {
        return etPassRetype.a(textValidator, true);
    }

    @Override
    public Boolean isFieldValid(InputField inputField) {
        // Defaults to false, so an InputField with no case here counts as invalid.
        Boolean isValid = false;
        switch (inputField) {
            case Phone:
                isValid = etPhone.a(true);
                break;
            case Pass:
                isValid = etPass.a(true);
                break;
            case Name:
                isValid = etName.a(true);
                break;
            case PassRetype:
                isValid = etPassRetype.a(true);
                break;
            case Family:
                isValid = etFamily.a(true);
                break;
            case Email:
                isValid = etEmail.a(true);
                break;
        }
        return isValid;
    }

    @Override
    public void addPhoneWatcher() {
        // The presenter is notified only after each edit is applied; the other two callbacks do
        // nothing.
        etPhone.a(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onPhoneChanged();
            }
        });
    }

    @Override
    public void showError(String error) {
        // Shows a dialog whose message appends the given error to fixed text. The action button
        // asks the presenter to reload cities, and cancelling calls onErrorCanceled, so the
        // presenter decides what follows in both cases.
        new MaterialDialog.Builder(getActivity())
                .a("اشکال")
                .a(GravityEnum.START)
                .c(GravityEnum.END)
                .b(GravityEnum.START)
                .a(true)
                .b(true)
                .b("در روند دریافت اطلاعات شهرها مشکلی پیش آمد\n" + error)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("تلاش مجدد")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        presenter.retryLoadCities();
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        presenter.onErrorCanceled();
                    }
                })
                .c();
    }

    @Override
    public void navigateBack() {
        getFragmentManager().b();
    }

    @Override
    public void showCityDialog(List<City> cityList) {
        // The dialog is created around this custom view, and then the search field and list inside
        // it are wired. The dialog reference is final so the row click listener can dismiss it.
        final View view = getLayoutInflater(null).inflate(R.layout.dialog_city, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).a(view, false).a(true).c();
        EditText etCity = (EditText) view.findViewById(R.id.edittext_dialog_city);
        etCity.setTypeface(FontManager.getInstance().getTypeface());
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends the current query to the presenter, which answers through
                // updateCityList instead of this listener touching the adapter.
                presenter.filterCities(s);
            }
        });
        cityRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_dialog_city);
        cityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row view is expected to carry its City as the view tag. The click reads that tag,
        // closes the dialog, and only then notifies the presenter.
        cityRecycler.setAdapter(new CityAdapter(cityList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                City city = (City) view.getTag();
                dialog.dismiss();
                presenter.onCitySelected(city);
            }
        }));
    }

    @Override
    public void updateCityList(final List<City> cityList) {
        // cityRecycler is set only by showCityDialog, so this assumes the city dialog has been
        // opened. Posting to the UI thread lets the presenter call this from any thread, since the
        // RecyclerView must be changed on the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((CityAdapter) cityRecycler.getAdapter()).updateCities(cityList);
            }
        });
    }

    @Override
    public void setCityText(String cityText) {
        btnCity.setText(cityText);
    }

    @Override
    public void postLoginToolbarEvent(EventBusLoginToolbar eventBusLoginToolbar) {
        EventBus.getDefault().d(eventBusLoginToolbar);
    }

    @Override
    public void setValidators(InputField inputField, me.torririo.ripplevalidatoredittext.b.b_2... textValidator) {
        switch (inputField) {
            case Phone:
                etPhone.a(textValidator);
                break;
            case Pass:
                etPass.a(textValidator);
                break;
            case Name:
                etName.a(textValidator);
                break;
            case PassRetype:
                etPassRetype.a(textValidator);
                break;
            case Family:
                etFamily.a(textValidator);
                break;
            case Email:
                etEmail.a(textValidator);
                break;
        }
    }

    @OnClick({R.id.button_sign_up_birthDate, R.id.button_sign_up_register, R.id.button_sign_up_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_sign_up_birthDate:
                presenter.onBirthDateClicked();
                break;
            case R.id.button_sign_up_register:
                presenter.onRegisterClicked();
                break;
            case R.id.button_sign_up_city:
                presenter.onCityClicked();
                break;
        }
    }
}

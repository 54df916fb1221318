/*
 * Sign-up screen view that collects a new user's profile over several steps and passes every
 * decision to the presenter built in getPresenterInstance. Clicks, text changes and dialog picks
 * go to the presenter, which calls back through the view interface to add validators, read or set
 * field values, shake invalid boxes, fill the education spinner, open the city, birthday, country
 * and language pickers, and move between steps or on to later fragments. The current step is an
 * index into the children of the steps layout, and only that child is visible. The country and
 * language adapters must be built before their dialogs open, and the city dialog must be open
 * before its list can be refreshed.
 */
package com.sollevan.ok.ui.fragment.user.signUp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alirezaafkar.sundatepicker.DatePicker;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean;
import com.sollevan.ok.ui.adapter.CityAdapter;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.CountrySelectorAdapter;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.LanguageSelectorAdapter;
import com.sollevan.ok.ui.fragment.user.signUpCity.SignUpCityFragment;
import com.sollevan.ok.ui.fragment.user.singUpPassword.SignUpPasswordFragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.InputValidator;
import app.answer.RequestCategories.Gender;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.CursorDrawableUtils;
import com.sollevan.ok.utility.ImageRequestOptions;

import java.util.Calendar;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class SignUpFragment extends CustomMasterFragment<SignUpContract.SignUpActions>
    implements SignUpContract.SignUpView {

  /**
   * Views bound by ButterKnife in onCreateView and released in onDestroyView; they must not be
   * touched after the view is destroyed.
   */
  @BindView(R.id.fragment_sign_up_name) RippleValidatorEditText etName;
  @BindView(R.id.fragment_sign_up_family) RippleValidatorEditText etFamily;
  @BindView(R.id.fragment_sign_up_email) RippleValidatorEditText etEmail;
  @BindView(R.id.fragment_sign_up_nationalCode) RippleValidatorEditText etNationalCode;
  @BindView(R.id.fragment_sign_up_phone) RippleValidatorEditText etPhone;
  @BindView(R.id.fragment_sign_up_reagent_code) RippleValidatorEditText etReagentCode;
  @BindView(R.id.fragment_sign_up_birthDate) CustomButton btnBirthDate;
  @BindView(R.id.fragment_sign_up_women) CustomButton btnWomen;
  @BindView(R.id.fragment_sign_up_man) CustomButton btnMan;
  @BindView(R.id.fragment_sign_up_next) CustomButton cityNextClicked;
  @BindView(R.id.fragment_sign_up_city_next) CustomButton educationNextClicked;
  @BindView(R.id.fragment_sign_up_education_next) CustomButton btnNext;
  @BindView(R.id.fragment_sign_up_education) AppCompatSpinner spinnerEducation;
  @BindView(R.id.fragment_sign_up_city) CustomButton btnCity;

  @BindView(R.id.fragment_sign_up_steps) LinearLayout steps;
  private RecyclerView rvCityChoosingList;
  /**
   * Index of the visible child of steps, starting at the first step. It is a field, so it survives
   * configuration changes while the instance is retained.
   */
  private int nextStep = 0;
  @BindView(R.id.fragment_sign_up_flag) ImageView ivFlag;
  @BindView(R.id.fragment_sign_up_language) CustomTextView tvLanguage;
  @BindView(R.id.fragment_sign_up_country) CustomTextView tvCountry;
  @BindView(R.id.fragment_sign_up_country_code) CustomTextView tvCountryCode;

  /**
   * Each show call creates these dialogs again, and the adapter click listeners dismiss whichever
   * dialog was created last.
   */
  private Dialog countryListDialog, languageListDialog;
  private CountrySelectorAdapter countrySelectorAdapter;
  private LanguageSelectorAdapter languageSelectorAdapter;


  /**
   * The base fragment calls this to create its presenter; the presenter gets this fragment as its
   * view.
   */
  @Override
  public SignUpContract.SignUpActions getPresenterInstance() {
    return new SignUpPresenter(this);
  }

  /**
   * The layout is inflated without attaching it to the container, because the fragment manager
   * attaches the returned view itself.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
    getActivity().getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    // The unbinder is kept so that onDestroyView can release the bound views.
    mUnBinder = ButterKnife.bind(this, view);

    return view;

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The soft keyboard starts hidden when the form appears.
    getActivity().getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    // The text fields are wrapped widgets, so the cursor color is set on the inner EditText of
    // each one, so the cursor shows against the form.
    CursorDrawableUtils.setCursorDrawableColor(etFamily.getEditText(), R.color.white);
    CursorDrawableUtils.setCursorDrawableColor(etEmail.getEditText(), R.color.white);
    CursorDrawableUtils.setCursorDrawableColor(etName.getEditText(), R.color.white);
    CursorDrawableUtils.setCursorDrawableColor(etPhone.getEditText(), R.color.white);
    CursorDrawableUtils.setCursorDrawableColor(etNationalCode.getEditText(), R.color.white);
    CursorDrawableUtils.setCursorDrawableColor(etReagentCode.getEditText(), R.color.white);

    // The presenter is told only after the bound views exist, because its callbacks (validators,
    // spinner adapter, defaults) write straight into them.
    getPresenter().viewCreated();
    getMasterActivity().setupUI(true, view);
    // Focus order: "next" on the name moves to the family field and on the email moves to the
    // national code, unless the email listener below consumes the action.
    etName.setNextFocusForwardId(etFamily.getId());
    etEmail.setNextFocusForwardId(etNationalCode.getId());
    etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // From the email field, "next" hides the keyboard and opens the education spinner. The
        // listener returns true for every action, so the field consumes all editor actions, not only
        // this one.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          hideKeyboard(getView());
          v.clearFocus();
          spinnerEducation.requestFocus();
          spinnerEducation.performClick();
        }
        return true;
      }
    });
  }

  /**
   * The presenter may deliver filtered cities off the main thread, so the refresh is posted to the
   * UI thread. It returns early when the fragment is detached, and it needs showCityChoosingDialog
   * to have set up the list first.
   */
  @Override public void updateCityChoosingAdapter(List<City> cities) {
    if (getActivity() == null) return;
    getActivity().runOnUiThread(() -> ((CityAdapter)(rvCityChoosingList.getAdapter())).renewList(cities));
  }

  /**
   * Builds a cancelable dialog with a search box and a city list. Each edit of the search text
   * goes to the presenter, which answers through updateCityChoosingAdapter.
   */
  @Override public void showCityChoosingDialog(List<City> cities) {
    View dialogContent = getActivity().getLayoutInflater().inflate(R.layout.dialog_city, null);
    MaterialDialog dialog = new MaterialDialog.Builder(getContext()).customView(dialogContent, false)
        .cancelable(true).show();
    EditText etCity = dialogContent.findViewById(R.id.edittext_dialog_city);
    etCity.setTypeface(FontManager.getInstance().getIranSans());

    etCity.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override public void afterTextChanged(Editable s) {
        getPresenter().cityChoosingTextChanged((s));
      }
    });
    rvCityChoosingList = dialogContent.findViewById(R.id.recyclerview_dialog_city);
    rvCityChoosingList.setLayoutManager(new LinearLayoutManager(getContext()));
    // A tapped row must carry its City as the view tag. The dialog closes before the presenter
    // receives the choice.
    rvCityChoosingList.setAdapter(new CityAdapter(cities, view -> {
      City city = (City) view.getTag();
      dialog.dismiss();
      getPresenter().userChooseACity(city);
    }));
  }

  /**
   * The instance is retained across configuration changes, so the step index and presenter survive
   * while the views are rebuilt.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
  }

  /**
   * The keyboard is hidden before unbinding, while the activity window is still usable.
   */
  @Override public void onDestroyView() {

    super.onDestroyView();
    KeyboardUtils.hideKeyboard(getActivity());
    mUnBinder.unbind();
  }

  @Override public void onPause() {
    super.onPause();
    KeyboardUtils.hideKeyboard(getActivity());
  }

  /**
   * Attaches validators to the matching field. Reagent has no case here, so validators for it are
   * dropped.
   */
  @Override
  public void addInputBoxValidator(SignUpContract.InputBoxType inputBoxType,
      InputValidator... inputValidators) {
    switch (inputBoxType) {
      case Name:
        etName.addValidator(inputValidators);
        break;
      case Phone:
        etPhone.addValidator(inputValidators);
        break;
      case Family:
        etFamily.addValidator(inputValidators);
        break;
      case Email:
        etEmail.addValidator(inputValidators);
        break;
      case NationalCode:
        etNationalCode.addValidator(inputValidators);
        break;
    }
  }

  /**
   * Runs the field's validators. Any type without a case, such as Reagent, counts as invalid and
   * returns false.
   */
  @Override public Boolean validateInputBox(SignUpContract.InputBoxType inputBoxType) {
    switch (inputBoxType) {
      case Name:
        return etName.isValid(false);
      case Phone:
        return etPhone.isValid(false);
      case Family:
        return etFamily.isValid(false);
      case Email:
        return etEmail.isValid(false);
      case NationalCode:
        return etNationalCode.isValid(false);
    }
    return false;
  }

  @Override
  public void goToSignUpCityFragment() {
    goToFragmentWithReplacingCurrent(new SignUpCityFragment(), "SignUpProfileFragment",
        R.id.view_login_container);
  }

  /**
   * Unlike validation, Reagent is readable here. A type without a case returns an empty string.
   */
  @Override
  public String getInputBoxValue(SignUpContract.InputBoxType inputBoxType) {
    switch (inputBoxType) {
      case Name:
        return etName.getText().toString();
      case Phone:
        return etPhone.getText().toString();
      case Family:
        return etFamily.getText().toString();
      case Email:
        return etEmail.getText().toString();
      case NationalCode:
        return etNationalCode.getText().toString();
      case Reagent:
        return etReagentCode.getText().toString();
    }
    return "";
  }

  /**
   * Plays a Tada shake on the named field to point out bad input. Reagent has no case, so nothing
   * plays for it.
   */
  @Override public void animateInputBox(SignUpContract.InputBoxType inputBoxType) {
    switch (inputBoxType) {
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

  /**
   * The chosen gender's tab gets the filled background and gradient-colored text, and the other
   * tab gets the normal background and white text. For example, Female fills the left tab and
   * clears the right one.
   */
  @Override public void changeBackgroundOfTab(Gender gender) {
    switch (gender) {
      case Male:
        btnWomen.setBackgroundResource(R.drawable.shape_background_button_tab_left_normal);
        btnMan.setBackgroundResource(R.drawable.shape_background_button_tab_right_fill);
        btnMan.setTextColor(
            MasterApplication.getInstance().getResourceColor(R.color.gradient_background_begin));
        btnWomen.setTextColor(
            MasterApplication.getInstance().getResourceColor(R.color.white));
        break;
      case Female:
        btnWomen.setBackgroundResource(R.drawable.shape_background_button_tab_left_fill);
        btnMan.setBackgroundResource(R.drawable.shape_background_button_tab_right_normal);
        btnWomen.setTextColor(
            MasterApplication.getInstance().getResourceColor(R.color.gradient_background_begin));
        btnMan.setTextColor(
            MasterApplication.getInstance().getResourceColor(R.color.white));
        break;
    }

  }

  /**
   * Each change to the phone text, including a programmatic setText or clearTxtPhone, runs the
   * presenter's phone check once. Calling this twice adds a second watcher.
   */
  @Override public void addTextWatcherForMobile() {
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        getPresenter().userEnteredPhone();
      }
    });

  }

  @Override public void goBack() {
    getFragmentManager().popBackStack();
  }

  /**
   * Shows a date picker that starts on prevChoose, disallows future dates and offers years from
   * 1300. The chosen date comes back to the presenter with the picker id 1.
   */
  @Override public void showBirthDayChoosingDialog(Calendar prevChoose) {
    DatePicker persianDatePickerDialog = new DatePicker.Builder()
        .id(1)
        .future(false)
        .minYear(1300)
        .showYearFirst(true)
        .closeYearAutomatically(true)
        .date(prevChoose)
        .build((id, calendar, day, month, year) -> getPresenter().userChooseBirthday(id, calendar, day, month, year));

    persianDatePickerDialog.show(getActivity().getSupportFragmentManager(), "");
  }

  /**
   * Sets the text of the matching field, Reagent included. Setting the phone this way also fires
   * the phone watcher if one was added.
   */
  @Override
  public void setValueInputBux(SignUpContract.InputBoxType inputBoxType,
      String value) {
    switch (inputBoxType) {
      case Name:
        etName.setText(value);
        break;
      case Phone:
        etPhone.setText(value);
        break;
      case Family:
        etFamily.setText(value);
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

  @Override public void setBirthDateButtonText(String txtDate) {
    btnBirthDate.setText(txtDate);
  }

  /**
   * The new fragment is added on top without removing this one, so this screen stays in the
   * container beneath it.
   */
  @Override public void goToPasswordFragment() {
    goToFragmentWithoutRemovingCurrent(new SignUpPasswordFragment(), "SignUpCityFragment",
        R.id.view_login_container);
  }

  /**
   * Skipped when the views are not bound. Each Education is shown with its toString in the spinner
   * row layout.
   */
  @Override public void setEducationSpinnerAdapter(List<Education> educations) {
    if (spinnerEducation == null)
      return;
    ArrayAdapter<Education> educationArrayAdapter =
        new ArrayAdapter<>(getContext(), R.layout.simple_spinner_gender, educations);
    spinnerEducation.setAdapter(educationArrayAdapter);
  }

  /**
   * For an ArrayAdapter the item id is the position, so this is the index into the list passed to
   * setEducationSpinnerAdapter. Spinner returns its invalid row id when nothing is selected.
   */
  @Override public long getSelectedEducation() {
    return spinnerEducation.getSelectedItemId();
  }

  /**
   * Guarded because the presenter may call this after the views are unbound.
   */
  @Override public void clearTxtPhone() {
    if (etPhone != null) {
      etPhone.setText("");
    }
  }

  /**
   * Hides the keyboard and moves forward one step, for example from 0 to 1.
   */
  @Override public void goToNextStep() {
    KeyboardUtils.hideKeyboard(getActivity());
    setCurrentStep(getCurrentStep() + 1);
  }

  @Override public int getCurrentStep() {
    return nextStep;
  }

  /**
   * index must lie between 0 and the child count minus one; otherwise getChildAt returns null and
   * setVisibility throws. Every step is hidden first, so exactly one stays visible.
   */
  @Override public void setCurrentStep(int index) {
    this.nextStep = index;
    for (int i = 0; i < steps.getChildCount(); i++) {
      steps.getChildAt(i).setVisibility(View.GONE);
    }
    steps.getChildAt(index).setVisibility(View.VISIBLE);
  }

  @Override public void setCityTextView(String text) {
    btnCity.setText(text);
  }

  /**
   * Back goes down one step while past the first, for example from step 2 to step 1, and reports
   * the event as handled. At step 0 it hands back to the activity and returns false.
   */
  @Override public boolean onBackPressed() {
    if (getCurrentStep() > 0) {
      setCurrentStep(getCurrentStep() - 1);
      return true;
    } else {
      getActivity().onBackPressed();
      return false;
    }

  }
  @Override
  public void onBackClicked() {
    onBackPressed();
  }

  /**
   * All tappable controls share one dispatcher keyed by view id. Back goes through the presenter,
   * which may then call onBackClicked.
   */
  @OnClick({ R.id.fragment_sign_up_birthDate, R.id.fragment_sign_up_women,
      R.id.fragment_sign_up_back, R.id.fragment_sign_up_man, R.id.fragment_sign_up_next,
      R.id.fragment_sign_up_city, R.id.fragment_sign_up_city_next,
      R.id.fragment_sign_up_education_next, R.id.fragment_sign_up_country_target, R.id.fragment_sign_up_language_target }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fragment_sign_up_back:
        mPresenter.onBackClicked();
        break;



      case R.id.fragment_sign_up_country_target:
        mPresenter.onCountryClicked();
        break;

      case R.id.fragment_sign_up_language_target:
        mPresenter.onLanguageClicked();
        break;


      case R.id.fragment_sign_up_birthDate:
        getPresenter().onClickBirthDate();
        break;

      case R.id.fragment_sign_up_education_next:
        getPresenter().buttonEducationNextClicked();
        break;

      case R.id.fragment_sign_up_next:
        getPresenter().btnNextClicked();
        break;

      case R.id.fragment_sign_up_women:
        getPresenter().tabGenderClicked(Gender.Female);
        break;

      case R.id.fragment_sign_up_man:
        getPresenter().tabGenderClicked(Gender.Male);
        break;

      case R.id.fragment_sign_up_city:
        getPresenter().buttonCityClicked();
        break;

      case R.id.fragment_sign_up_city_next:
        getPresenter().buttonCityNextClicked();
        break;
    }
  }

  /**
   * The presenter is released before the fragment's own teardown.
   */
  @Override public void onDestroy() {
    getPresenter().onDestroy();
    super.onDestroy();
  }

  /**
   * Replaces all existing input filters on the inner EditText with a single length cap. With 10,
   * typing or pasting is cut to 10 characters.
   */
  @Override public void setPhoneMaxLength(int length) {
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new InputFilter.LengthFilter(length);
    etPhone.getEditText().setFilters(filters);
  }

  @Override
  public void initCountryAdapter(List<CountryLanguage> countryList) {


    // A tapped country closes the country dialog, shows its name and area code, and loads its flag
    // with a placeholder while loading. Its first language entry goes to the presenter as the
    // selected country, so each country needs at least one language.
    countrySelectorAdapter = new CountrySelectorAdapter(countryList);
    countrySelectorAdapter.setOnItemClickListener(new CountrySelectorAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(CountryLanguage countryLanguage) {

        countryListDialog.dismiss();
        tvCountry.setText(countryLanguage.getCountryName());
        tvCountryCode.setText(countryLanguage.getAreaCode());
        mPresenter.setSelectedCountry(countryLanguage.getLanguages().get(0));
        Glide.with(ivFlag).load(countryLanguage.getCountryImageUrl())
            .apply(new ImageRequestOptions().placeholder(
                ImageCacheUtils.getNoDataImageDrawable(getContext())))
            .into(ivFlag);

      }
    });


  }

  @Override
  public void initLanguageAdapter(List<CountryAndLanguageBean> languageList, CountryAndLanguageBean selected) {

    // A tapped language updates the label, closes the language dialog and is sent to the
    // presenter. A non-null selected value presets the label and presenter straight away, without
    // any tap.
    languageSelectorAdapter = new LanguageSelectorAdapter();
    languageSelectorAdapter.addItems(languageList);
    languageSelectorAdapter.setOnItemClickListener(new LanguageSelectorAdapter.OnItemClickListener<CountryAndLanguageBean>() {
      @Override
      public void onItemClicked(CountryAndLanguageBean countryLanguage) {

        tvLanguage.setText(countryLanguage.getLanguageName());
        languageListDialog.dismiss();
        mPresenter.setSelectedLanguageAndCountry(countryLanguage);

      }
    });
    if(selected!=null){
      tvLanguage.setText(selected.getLanguageName());
      mPresenter.setSelectedLanguageAndCountry(selected);
    }

  }

  /**
   * One bean supplies both the country (name, flag, area code) and the language, so the presenter
   * receives it as both selections.
   */
  @Override
  public void setDefaultCountryAndLanguage(CountryAndLanguageBean countryAndLanguageBean) {

    tvCountry.setText(countryAndLanguageBean.getCountryName());
    Glide.with(ivFlag).load(countryAndLanguageBean.getImageUrl())
        .apply(new ImageRequestOptions().placeholder(
            ImageCacheUtils.getNoDataImageDrawable(getContext())))
        .into(ivFlag);
    mPresenter.setSelectedCountry(countryAndLanguageBean);

    tvLanguage.setText(countryAndLanguageBean.getLanguageName());
    mPresenter.setSelectedLanguageAndCountry(countryAndLanguageBean);

    tvCountryCode.setText(countryAndLanguageBean.getAreaCode());
  }

  /**
   * Uses the adapter from initCountryAdapter, which must already exist for rows to appear. A fresh
   * dialog with a transparent window background is built on every call.
   */
  @Override
  public void showCountryDialog(List<String> countries) {

    countryListDialog = new Dialog(getActivity());
    countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    countryListDialog.setContentView(R.layout.dialog_country_language_list);

    TextView tvCountry = countryListDialog.findViewById(R.id.dialog_country_language_list_title);
    tvCountry.setText("Country - کشور");
    RecyclerView rvCountry =
        countryListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
    rvCountry.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvCountry.setAdapter(countrySelectorAdapter);

    countryListDialog.show();
  }

  @Override
  public void showLanguageDialog() {

    languageListDialog = new Dialog(getActivity());
    languageListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // The no-title feature is requested before setContentView, because Android accepts window
    // features only before content is set.
    languageListDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    languageListDialog.setContentView(R.layout.dialog_country_language_list);


    TextView tvLanguage = languageListDialog.findViewById(R.id.dialog_country_language_list_title);
    tvLanguage.setText("Language - زبان");
    RecyclerView rvLanguage =
        languageListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
    rvLanguage.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvLanguage.setAdapter(languageSelectorAdapter);

    languageListDialog.show();
  }
}

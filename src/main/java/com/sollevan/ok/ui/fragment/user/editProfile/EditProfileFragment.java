/*
 * Drives the edit-profile form as a passive view, forwarding every user action to the presenter
 * built in getPresenterInstance and applying whatever the presenter asks to display. Form values
 * are read, written, validated, animated and enabled through switches keyed by
 * EditProfileContracts.EditProfileField, so the presenter never touches the widgets directly.
 * Image picking runs from the chooser dialog to the presenter, then to showCamera or
 * onClickChangeImage, and the picked photo or path returns through onActivityResult to the
 * presenter. Bound views are usable only between onCreateView and onDestroyView. The city list,
 * country and language dialogs are kept in fields so later callbacks can update or dismiss them.
 */
package com.sollevan.ok.ui.fragment.user.editProfile;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollevan.ok.utility.ImageRequestOptions;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alirezaafkar.sundatepicker.DatePicker;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.Job;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.adapter.CityAdapter;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.CountrySelectorAdapter;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.LanguageSelectorAdapter;
import com.sollevan.ok.ui.fragment.user.verifiEmail.VerifyEmailStep2Fragment;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.PermissionUtils2;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.FilePathUtils;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import app.answer.RequestCategories.Gender;
import app.answer.RequestCategories.MaritalStatus;
import com.sollevan.ok.utility.InputValidator;

/**
 * Each interface method is a narrow command or query for the presenter, and most of them branch on
 * the field enum. A field that a switch does not list is silently ignored by that method.
 */
public class EditProfileFragment extends CustomMasterFragment<EditProfileContracts.EditProfileUserActions> implements EditProfileContracts.EditProfileFragmentView {
    /**
     * Request codes passed to startActivityForResult. onActivityResult compares against them to
     * decide whether the returned Intent carries a camera bitmap or a gallery content Uri.
     */
    private static final int CAMERA_REQUEST = 101;
    private static final int GALLERY_REQUEST = 102;
    @BindView(R.id.fragment_edit_profile_name)
    RippleValidatorEditText etName;
    @BindView(R.id.fragment_edit_profile_family)
    RippleValidatorEditText etFamily;
    @BindView(R.id.fragment_edit_profile_email)
    RippleValidatorEditText etEmail;
    @BindView(R.id.fragment_edit_profile_nationalCode)
    RippleValidatorEditText etNationalCode;
    @BindView(R.id.fragment_edit_profile_reagent_code)
    RippleValidatorEditText etReagent;
    @BindView(R.id.edittext_profile_update_number_of_children)
    RippleValidatorEditText etNumberOfChilde;
    @BindView(R.id.fragment_edit_profile_address)
    RippleValidatorEditText etAddress;
    @BindView(R.id.fragment_edit_profile_flag)
    ImageView ivFlag;
    @BindView(R.id.fragment_edit_profile_language)
    CustomTextView tvLanguage;
    @BindView(R.id.fragment_edit_profile_country)
    CustomTextView tvCountry;


    @BindView(R.id.fragment_edit_profile_city)
    CustomButton btnCity;

    @BindView(R.id.fragment_edit_profile_birthDate)
    CustomButton btnBirthDate;

    @BindView(R.id.fragment_edit_profile_gender)
    AppCompatSpinner spinnerGender;

    @BindView(R.id.fragment_edit_profile_image)
    RoundedImageView imageUser;

    @BindView(R.id.fragment_edit_profile_apply_email)
    CustomButton emailApply;

    @BindView(R.id.spinner_profile_update_marital_status)
    AppCompatSpinner spinnerMaritalStatus;

    @BindView(R.id.fragment_edit_profile_image_size)
    CustomTextView tvImageSize;

    @BindView(R.id.fragment_edit_profile_education)
    AppCompatSpinner spinnerEducation;

    @BindView(R.id.fragment_edit_profile_job)
    AppCompatSpinner spinnerJob;
    /**
     * Set only by showCityChoosingDialog so that updateCityChoosingAdapter can reach the open
     * dialog's list later. Until the first dialog is shown it is null.
     */
    private RecyclerView rvCityChoosingList;


    /**
     * Rejects an insertion when the whole inserted chunk occurs as a contiguous run inside
     * blockCharacterSet. A single typed character from the set is dropped. A pasted
     * multi-character string is dropped only if it appears verbatim in the set. Returning null
     * keeps the input unchanged, while returning "" removes it.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // blockCharacterSet is declared at the bottom of the class and initialised after this
            // anonymous filter is created. It is read only when the filter runs during typing, by
            // which time the field holds its value.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
    /**
     * A narrower block list for the address field. Digits, parentheses, dash, dot and comma are
     * absent here, so addresses may contain them.
     */
    private String blockCharacterSetAddress = "~#^|$%&*!@+=/:;][{}<>><?×÷";

    /**
     * Same whole-chunk matching as filter above, but checked against blockCharacterSetAddress.
     */
    private InputFilter filterAddress = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            if (source != null && blockCharacterSetAddress.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
    /**
     * Country and language dialogs are recreated on each show call and stored so item-click
     * handlers can dismiss them. The selector adapters outlive the dialogs and are reattached to
     * each new one.
     */
    private Dialog countryListDialog;
    private CountrySelectorAdapter countrySelectorAdapter;
    private LanguageSelectorAdapter languageSelectorAdapter;
    private Dialog languageListDialog;


    public EditProfileFragment() {
    }

    @Override
    public EditProfileContracts.EditProfileUserActions getPresenterInstance() {
        // Each call builds a fresh presenter that holds this fragment as its view.
        return new EditProfilePresenter2(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is returned instead of the super result. The ButterKnife unbinder is
        // kept in mUnBinder so onDestroyView can release the bound widgets.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        mUnBinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void gotoFragmentVerifyEmailStepTow() {
        goToFragmentWithoutRemovingCurrent(VerifyEmailStep2Fragment.newInstance());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adjust-pan makes the window slide to keep the focused field visible above the keyboard
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // The presenter is notified before the filters are installed. Text set on these fields
        // before setFilters does not pass through the filters, because they apply only to later
        // edits.
        getPresenter().viewCreated();

        // setFilters replaces any existing filters on the inner EditText, so each of these fields
        // ends up with exactly one filter.
        etFamily.getEditText().setFilters(new InputFilter[]{filter});
        etName.getEditText().setFilters(new InputFilter[]{filter});
        etAddress.getEditText().setFilters(new InputFilter[]{filterAddress});
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result carries no Intent. Returning here also skips results that
        // carry no data at all.
        if (data == null) return;
        if (requestCode == CAMERA_REQUEST && Activity.RESULT_OK == resultCode) {
            // A capture Intent started without an output Uri returns a small thumbnail Bitmap in
            // the "data" extra. That bitmap goes straight to the presenter's resize path with
            // "jpg" in the path argument.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            getPresenter().onClickDialogResizeImage(photo,"jpg");
        } else if (requestCode == GALLERY_REQUEST && Activity.RESULT_OK == resultCode) {

            try {
                String realPath;

                // Picks the path-resolution helper by SDK level. Below 15 uses the below-11
                // helper, 15 through 18 uses the 11-to-18 helper, and 19 and up uses the general
                // one. The resolved path is then handed to the presenter.
                if (Build.VERSION.SDK_INT < 15) {
                    realPath = FilePathUtils.getRealPathFromURI_BelowAPI11(getContext(), data.getData());

                } else if (Build.VERSION.SDK_INT < 19) {
                    realPath = FilePathUtils.getRealPathFromURI_API11to18(getContext(), data.getData());
                } else {
                    realPath = FilePathUtils.getFilePath(getContext(), data.getData());
                }
                getPresenter().setImageUserRealUrl(realPath);
            } catch (Exception e) {
                e.printStackTrace();
                showConfirmDialog(getStringFromResource(R.string.failed_read_memory));

            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the presenter and the dialog and adapter fields across
        // configuration changes. The view is still destroyed and rebound each time.
        setRetainInstance(true);
    }

    @Override
    public void onClickChangeImage() {
        PermissionUtils2.takeStoragePermission(getActivity());

        // ACTION_GET_CONTENT with an image MIME type lets any picker app return a content Uri. The
        // result arrives in onActivityResult under GALLERY_REQUEST.
        Intent getPictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getPictureIntent.setType("image/*");
        startActivityForResult(getPictureIntent, GALLERY_REQUEST);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden before unbinding. Unbinding sets the ButterKnife fields to null,
        // so widget access after this point fails.
        KeyboardUtils.hideKeyboard(getActivity());
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }

    }

    @Override
    public AppCompatSpinner getSpinnerGender() {
        return spinnerGender;
    }

    @Override
    public AppCompatSpinner getSpinnerMaritalStatus() {
        return spinnerMaritalStatus;
    }

    @Override
    public String getInputBoxValue(EditProfileContracts.EditProfileField name) {
        String result = "";
        switch (name) {
            case Family:
                result = etFamily.getText().toString();
                break;
            case Name:
                result = etName.getText().toString();
                break;
            case Email:
                result = etEmail.getText().toString();
                break;
            case NationalCode:
                result = etNationalCode.getText().toString();
                break;
            case Address:
                result = etAddress.getText().toString();
                break;
            case REAGENT:
                result = etReagent.getText().toString();
                break;
            case NumberOfChild:
                result = etNumberOfChilde.getText().toString();
                break;
            case CAPACITY:
                break;
        }
        return result;
    }

    @Override
    public void setNationalCodeMaxLength(int length) {
        // The new array replaces every filter on the national-code box, leaving only the length
        // cap. For example, length 10 stops input at ten characters.
        InputFilter[] editFilters = new InputFilter[1];
        editFilters[0] = new InputFilter.LengthFilter(length);
        etNationalCode.getEditText().setFilters(editFilters);

    }


    @Override
    public void showCityChoosingDialog(List<City> cities) {
        // The dialog is shown before its search box and list are wired. Both are set up on the
        // already-visible view.
        View dialogView = getLayoutInflater(null).inflate(R.layout.dialog_city, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(dialogView, false)
                .cancelable(true)
                .show();
        EditText etSearch = dialogView.findViewById(R.id.edittext_dialog_city);
        etSearch.setTypeface(FontManager.getInstance().getIranSans());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the search text is passed to the presenter as the whole current
                // Editable, not as a delta. Filtering is left entirely to the presenter.
                getPresenter().cityChoosingTextChanged(s);
            }
        });

        rvCityChoosingList = dialogView.findViewById(R.id.recyclerview_dialog_city);
        rvCityChoosingList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The clicked row's City is read from the view tag. The dialog is dismissed before the
        // presenter is told, so any follow-up UI the presenter opens is not covered by this
        // dialog.
        rvCityChoosingList.setAdapter(new CityAdapter(cities, v -> {
            City city1 = (City) v.getTag();
            dialog.dismiss();
            getPresenter().userChooseACity(city1);
        }));

    }

    @Override
    public void updateCityChoosingAdapter(final List<City> cities) {
        // Skips the update when the fragment is detached or the city dialog's list has no adapter.
        // rvCityChoosingList must already have been set by showCityChoosingDialog.
        if (getActivity() == null) return;
        if (rvCityChoosingList.getAdapter() == null) return;
        // The list change is posted to the UI thread, so this method can be called from a
        // background thread.
        getActivity().runOnUiThread(() -> {
            CityAdapter adapter = (CityAdapter) rvCityChoosingList.getAdapter();
            adapter.renewList(cities);
        });

    }

    @Override
    public void setBirthDateButtonText(String date) {
        btnBirthDate.setText(date);
    }

    @Override
    public void showBirthDayChoosingDialog(Calendar currentCalendar) {
        // The picker is configured with id 1, which the callback returns, past dates only, the
        // year bounds given, and the presenter's current calendar as the start date. The chosen
        // date is passed back through userChooseBirthday.
        new DatePicker
                .Builder()
                .id(1)
                .future(false)
                .minYear(1328)
                .maxYear(1383)
                .showYearFirst(true)
                .closeYearAutomatically(true)
                .date(currentCalendar)
                .build((id, calendar, day, month, year) -> {
                    getPresenter().userChooseBirthday(id, calendar, day, month, year);
                }).show(getActivity().getSupportFragmentManager(), "");

    }

    @Override
    public void animateInputBox(EditProfileContracts.EditProfileField field) {
        // Plays a shake-style attention animation on the named box. REAGENT and CAPACITY have no
        // case here and are not animated.
        switch (field) {
            case Family:
                YoYo.with(Techniques.Tada).playOn(etFamily);
                break;
            case Name:
                YoYo.with(Techniques.Tada).playOn(etName);
                break;
            case Email:
                YoYo.with(Techniques.Tada).playOn(etEmail);
                break;
            case NationalCode:
                YoYo.with(Techniques.Tada).playOn(etNationalCode);
                break;
            case Address:
                YoYo.with(Techniques.Tada).playOn(etAddress);
                break;

            case NumberOfChild:
                YoYo.with(Techniques.Tada).playOn(etNumberOfChilde);
                break;

        }
    }

    @Override
    public void setUserGender(int genderIndex) {
        // The spinner position is the enum ordinal, so this matches the right row only when
        // setGenderSpinnerAdapter received the values in declaration order.
        Gender sex = Gender.getGenderByType(genderIndex);
        spinnerGender.setSelection(sex.ordinal());
    }

    @Override
    public void setMaritalStatus(int status) {
        // Selects by enum ordinal in the same way as setUserGender, so the adapter list must
        // follow MaritalStatus declaration order.
        MaritalStatus maritalStatus = MaritalStatus.getMaritalStatusByType(status);
        spinnerMaritalStatus.setSelection(maritalStatus.ordinal());
    }

    @Override
    public void setGenderSpinnerAdapter(List<Gender> genders) {
        android.widget.ArrayAdapter<Gender> adapter =
                new android.widget.ArrayAdapter<>(
                        getContext(), R.layout.simple_spinner_gender_color_text_black, genders);
        spinnerGender.setAdapter(adapter);
    }

    @Override
    public void setMaritalStatusSpinnerAdapter(List<MaritalStatus> states) {
        android.widget.ArrayAdapter<MaritalStatus> adapter =
                new android.widget.ArrayAdapter<>(
                        getContext(), R.layout.simple_spinner_gender_color_text_black, states);
        spinnerMaritalStatus.setAdapter(adapter);
        // Android fires onItemSelected for the initial selection as well as for user picks. The
        // children field's enabled state is therefore applied as soon as the adapter is set.
        spinnerMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                           @Override
                                                           public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                               // The presenter gets the zero-based spinner
                                                               // position, not an enum type value.
                                                               mPresenter.setSelectedMaritalStatus(i);
                                                               // the number of children is only editable for the third status
                                                               if (i + 1 == 3) {
                                                                   // Position 2 (i + 1 == 3) enables the children box.
                                                                   // Any other position disables it and clears its text
                                                                   // so a stale count is not submitted. For example,
                                                                   // picking position 0 leaves the box disabled and
                                                                   // empty.
                                                                   setEnabeEditText(EditProfileContracts.EditProfileField.NumberOfChild, true);

                                                               } else {
                                                                   setEnabeEditText(EditProfileContracts.EditProfileField.NumberOfChild, false);
                                                                   etNumberOfChilde.getEditText().setText("");

                                                               }
                                                           }

                                                           @Override
                                                           public void onNothingSelected(AdapterView<?> adapterView) {

                                                           }
                                                       }

        );
    }

    @Override
    public Gender getChosenGenderType() {
        // The cast returns null when nothing is selected or no adapter has been set.
        return (Gender) spinnerGender.getSelectedItem();
    }

    @Override
    public MaritalStatus getChosenMaritalStatusType() {
        return (MaritalStatus) spinnerMaritalStatus.getSelectedItem();
    }

    @OnClick({R.id.fragment_edit_profile_birthDate, R.id.fragment_edit_profile_city, R.id.button_update_profile,
            R.id.fragment_edit_profile_apply_email, R.id.view_update_profile_clear_image, R.id.fragment_edit_profile_upload_image,
            R.id.fragment_edit_profile_country_target, R.id.fragment_edit_profile_language_target})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_update_profile:
                getPresenter().ClickUpdateButton(true);
                break;
            case R.id.fragment_edit_profile_apply_email:
                getPresenter().ClickUpdateButton(false);
                break;
            case R.id.fragment_edit_profile_birthDate:
                getPresenter().buttonBirthDateClicked();
                break;
            case R.id.fragment_edit_profile_city:
                getPresenter().buttonCityChoosingClicked();
                break;
            case R.id.view_update_profile_clear_image:
                getPresenter().buttonRemoveImageClicked();
                break;
            case R.id.fragment_edit_profile_upload_image:
                getPresenter().buttonChangeImage();
                break;
            case R.id.fragment_edit_profile_country_target:
                break;
            case R.id.fragment_edit_profile_language_target:
                mPresenter.onLanguageClicked();
                break;
        }
    }

    @Override
    public void setVisibleEmail(Boolean ifVisible) {
        emailApply.setVisibility(View.GONE);


    }

    @Override
    public void setImageUser(Object url) {
        // Disk and memory caching are both disabled, so a new image saved under the same URL shows
        // up instead of a cached copy. The image is cropped to a circle with no_image as its
        // placeholder. Any model Glide accepts can be passed, such as a URL string, a Uri or a
        // Bitmap.
        ImageRequestOptions requestOptions = new ImageRequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).circleCrop();
        Glide.with(getContext()).load(url).apply(requestOptions.placeholder(R.drawable.no_image)).into(imageUser);
    }

    @Override
    public void showRemoveImageDialog() {

        // The confirm action goes to the presenter, the cancel action only closes the dialog, and
        // no icon is shown.
        showQuestionDialog(getStringFromResource(R.string.remove_photo),
                "آیا مایل به حذف عکس پروفایل خود می باشید ؟",
                view -> getPresenter().dialogRemoveImageConfirmButtonClicked(),
                view -> dismissDialog(), null);
    }

    @Override
    public MaterialDialog showConfirmDialog(String titleText, Spanned message,
                                   String buttonText, final DialogInterface.OnDismissListener listener,
                                   boolean cancelable, int iconRes) {
        View view = View.inflate(getActivity(), R.layout.dialog_confirm, null);
        TextView title = view.findViewById(R.id.textView_dialog_title);
        // A null title hides the title view instead of showing empty text.
        if (titleText != null) {
            title.setText(titleText);
        } else {
            title.setVisibility(View.GONE);
        }

        CustomButton button = view.findViewById(R.id.textView_dialog_button);
        // The button appears only for non-cancelable dialogs. Cancelable ones are closed by back
        // or by touching outside, so they need no button.
        button.setVisibility(!cancelable ? View.VISIBLE : View.GONE);
        button.setText(buttonText);

        TextView messageTv = view.findViewById(R.id.textView_dialog_message);
        messageTv.setText(message);

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).cancelable(cancelable).
                customView(view, false).show();


        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every way the dialog closes, including the button, back or outside touch, goes through
        // this listener, which then forwards to the caller's listener if one was given.
        dialog.setOnDismissListener(dialogInterface -> {
            dialogInterface.dismiss();
            if (listener != null) {
                listener.onDismiss(dialogInterface);
            }
        });

        view.findViewById(R.id.textView_dialog_button).setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }

    @Override
    public MaterialDialog showQuestionDialog(String titleText, String message, View.OnClickListener listenerYesBtn, View.OnClickListener listenerNoBtn, Drawable icon) {
        View view = View.inflate(getActivity(), R.layout.dialog_question_confirm_new, null);
        if (icon != null) {
            CustomImageView dialogImage = view.findViewById(R.id.dialog_question_confirm_icon);
            dialogImage.setVisibility(View.VISIBLE);
            dialogImage.setImageDrawable(icon);
        }
        TextView title = view.findViewById(R.id.textView_dialog_title);
        title.setText(titleText);

        if (message != null) {
            TextView description = view.findViewById(R.id.textView_dialog_description);
            description.setText(message);
            description.setVisibility(View.VISIBLE);
        }

        // Non-cancelable, so the dialog closes only through its two buttons.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).cancelable(false).
                customView(view, false).show();


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog is dismissed before the yes callback runs. listenerYesBtn is invoked without
        // a null check, so it must be supplied, while the no listener is optional.
        view.findViewById(R.id.textView_dialog_button).setOnClickListener(yesView -> {
            dialog.dismiss();

            listenerYesBtn.onClick(yesView);
        });
        view.findViewById(R.id.textView_dialog_button_cancel).setOnClickListener(noView -> {
            dialog.dismiss();

            if (listenerNoBtn != null) {
                listenerNoBtn.onClick(noView);
            }


        });

        return dialog;
    }

    @Override
    public void showRetryDialogForCity(String message) {
        // The content is the generic error string, a newline, and then the caller's message. Retry
        // and cancel both report back to the presenter so it can restart or abandon the city load.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .cancelable(true)
                .autoDismiss(true)
                .content(getStringFromResource(R.string.error_occurred) + "\n" + message)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getStringFromResource(R.string.retry))
                .onPositive((dialog, which) -> getPresenter().dialogCityRetryButtonClicked())
                .cancelListener(d -> getPresenter().dialogCityRetryCancelled())
                .show();
    }

    @Override
    public void showDialogResizeImage(final Bitmap bitmap, final String path, long size) {
        // The size argument is divided by 1024 with long integer division before formatting. For
        // example, 2,560,000 becomes 2500 and 1,500 becomes 1.
        new MaterialDialog.Builder(getContext())
                .title(getStringFromResource(R.string.system_message))
                .content(String.format("\u062d\u062c\u0645 \u0639\u06a9\u0633 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 %s \u0645\u06af\u0627\u0628\u0627\u06cc\u062a \u0645\u06cc\u0628\u0627\u0634\u062f.\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u06a9\u0627\u0647\u0634 \u062d\u062c\u0645 \u0639\u06a9\u0633 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f", size / 1024L))
                .positiveText(getStringFromResource(R.string.resize))
                .negativeText(getStringFromResource(R.string.pick_another_image))
                .titleGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.CENTER)
                .autoDismiss(false)
                .negativeColorRes(R.color.md_blue_300)
                .positiveColorRes(R.color.md_blue_300)
                .contentColorRes(R.color.md_grey_700)
                .titleColorRes(R.color.md_grey_800)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    getPresenter().onClickDialogResizeImage(bitmap, path);
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    getPresenter().onClickChosenAnotherImage();
                })
                .show();
    }

    @Override
    public void addInputBoxValidator(EditProfileContracts.EditProfileField name, InputValidator... inputValidator) {
        // Validators are attached to the wrapper widget of the named field. REAGENT and CAPACITY
        // are ignored.
        switch (name) {
            case Family:
                etFamily.addValidator(inputValidator);
                break;
            case Name:
                etName.addValidator(inputValidator);
                break;
            case Email:
                etEmail.addValidator(inputValidator);
                break;
            case NationalCode:
                etNationalCode.addValidator(inputValidator);
                break;
            case Address:
                etAddress.addValidator(inputValidator);
                break;

            case NumberOfChild:
                etNumberOfChilde.addValidator(inputValidator);
                break;

        }

    }

    @Override
    public Boolean validateInputBox(EditProfileContracts.EditProfileField field) {
        // Starts false, so any field without a case, such as REAGENT or CAPACITY, reports invalid.
        Boolean isValid = false;
        switch (field) {
            case Family:
                isValid = etFamily.isValid(false);
                break;
            case Name:
                isValid = etName.isValid(false);
                break;
            case Email:
                isValid = etEmail.isValid(false);
                break;
            case NationalCode:
                isValid = etNationalCode.isValid(false);
                break;
            case Address:
                isValid = etAddress.isValid(false);
                break;
            case NumberOfChild:
                isValid = etNumberOfChilde.isValid(false);
                break;
        }
        return isValid;
    }

    @Override
    public void setEnabeEditText(EditProfileContracts.EditProfileField name, boolean enable) {
        // The children count toggles only its inner EditText, while the other fields toggle the
        // whole wrapper widget.
        switch (name) {
            case Family:
                etFamily.setEnabled(enable);
                break;
            case Name:
                etName.setEnabled(enable);
                break;
            case Email:
                etEmail.setEnabled(enable);
                break;
            case NationalCode:
                etNationalCode.setEnabled(enable);
                break;
            case Address:
                etAddress.setEnabled(enable);
                break;

            case NumberOfChild:
                etNumberOfChilde.getEditText().setEnabled(enable);
                break;

        }


    }

    @Override
    public void setInputBoxText(EditProfileContracts.EditProfileField field, String text) {
        // CAPACITY writes into the image-size label instead of an input box.
        switch (field) {
            case Family:
                etFamily.setText(text);
                break;
            case Name:
                etName.setText(text);
                break;
            case Email:
                etEmail.setText(text);
                break;
            case NationalCode:
                etNationalCode.setText(text);
                break;
            case Address:
                etAddress.setText(text);
                break;
            case REAGENT:
                etReagent.setText(text);
                break;
            case NumberOfChild:
                etNumberOfChilde.setText(text);
                break;
            case CAPACITY:
                tvImageSize.setText(text);
                break;
        }
    }

    @Override
    public void setCityButtonText(String text) {
        btnCity.setText(text);
    }

    @Override
    public void setEducationSpinnerAdapter(List<Education> educations) {
        android.widget.ArrayAdapter<Education> adapter =
                new android.widget.ArrayAdapter<>(
                        getContext(), R.layout.simple_spinner_gender_color_text_black, educations);
        spinnerEducation.setAdapter(adapter);
    }

    @Override
    public long getSelectedEducation() {
        // With an ArrayAdapter, the item id is the row position, so this returns the selected
        // index, not an Education identifier. It returns AdapterView.INVALID_ROW_ID when nothing
        // is selected.
        return spinnerEducation.getSelectedItemId();
    }

    @Override
    public void setSelectedEducation(int position) {
        spinnerEducation.setSelection(position);
    }

    @Override
    public void setJobSpinnerAdapter(List<Job> jobs) {
        // A null list is ignored. The null check on spinnerJob also covers calls arriving after
        // the view has been unbound.
        if (jobs == null) return;
        android.widget.ArrayAdapter<Job> adapter =
                new android.widget.ArrayAdapter<>(
                        getContext(), R.layout.simple_spinner_gender_color_text_black, jobs);
        if (spinnerJob == null) return;
        spinnerJob.setAdapter(adapter);
    }

    @Override
    public Object getSelectedJob() {
        // Returns the Job object from the adapter, or null when nothing is selected.
        return spinnerJob.getSelectedItem();
    }

    @Override
    public void setSelectedJob(int position) {
        spinnerJob.setSelection(position);
    }

    @Override
    public void popBackStack() {
        // The back stack is popped only when a manager is attached, and any exception from the pop
        // is logged and swallowed.
        try {
            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean checkAndRequestPermissions() {
        // Collects the permissions not yet granted, in the order read storage, camera, write
        // storage, and requests them in one call with code 100. Read storage is checked only on
        // Jelly Bean and later.
        int galleryPermission = 0;
        int writePermission = 0;
        int cameraPermission = 0;
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            galleryPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

            if (galleryPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Returns false right after asking, because the grant arrives asynchronously. Callers get
        // true only when every listed permission is already held.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }

    @Override
    public void showChosenDialogImage() {
        View dialogView = getLayoutInflater(null).inflate(R.layout.take_image_chooser, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .autoDismiss(true)
                .cancelable(true)
                .customView(dialogView, false)
                .show();
        // Each option dismisses the chooser first and then lets the presenter decide whether to
        // open the camera or the gallery.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialogView.findViewById(R.id.take_image_chooser_camera).setOnClickListener(view -> {
            dialog.dismiss();
            getPresenter().onClickCamera();
        });
        dialogView.findViewById(R.id.take_image_chooser_gallery).setOnClickListener(view -> {
            dialog.dismiss();
            getPresenter().onClickGallery();
        });
    }

    @Override
    public void showCamera() {

        // With the camera permission granted, the capture activity is launched and its thumbnail
        // is handled in onActivityResult. Without it, only the permission request runs, so the
        // user has to choose the camera again after granting.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            checkAndRequestPermissions();

        }

    }

    @Override
    public void initUserCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean defaultCounty) {
        try {
            // A NullPointerException while loading the flag is logged, and the country name and
            // presenter update still run.
            Glide.with(ivFlag).load(defaultCounty.getImageUrl()).apply(new ImageRequestOptions()
                    .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                    .into(ivFlag);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        tvCountry.setText(defaultCounty.getCountryName());
        mPresenter.setUserCountry(defaultCounty);
    }


    @Override
    public void initLanguageAdapter(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> languageList, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean defaultLanguage) {
        // A new adapter is built on each call. Its click handler dismisses languageListDialog, so
        // it assumes showLanguageDialog has already created that dialog.
        languageSelectorAdapter = new LanguageSelectorAdapter();
        languageSelectorAdapter.addItems(languageList);
        languageSelectorAdapter.setOnItemClickListener(countryAndLanguageBean -> {
            tvLanguage.setText(countryAndLanguageBean.getLanguageName());
            languageListDialog.dismiss();
            mPresenter.setSelectedLanguageAndCountry(countryAndLanguageBean);
        });
        // Without a default, the label falls back to the first list entry's abbreviation code,
        // which requires a non-empty list.
        if (defaultLanguage != null) {
            tvLanguage.setText(defaultLanguage.getLanguageName());
        } else tvLanguage.setText(languageList.get(0).getLanguageAbbreviationCode());
    }

    /**
     * One bean supplies both country and language. The presenter is given it twice, once as the
     * country and once as the selected language and country pair.
     */
    @Override
    public void setUserCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean userCountryAndLanguage) {
        tvCountry.setText(userCountryAndLanguage.getCountryName());
        try {
            Glide.with(ivFlag).load(userCountryAndLanguage.getImageUrl()).apply(new ImageRequestOptions()
                    .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext()))).into(ivFlag);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        mPresenter.setUserCountry(userCountryAndLanguage);

        tvLanguage.setText(userCountryAndLanguage.getLanguageName());
        mPresenter.setSelectedLanguageAndCountry(userCountryAndLanguage);

    }

    @Override
    public void showCountryDialog(List<String> countries) {
        // A new Dialog is created on each call and replaces the stored one. The list reuses
        // countrySelectorAdapter as it is.
        countryListDialog = new Dialog(getActivity());
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        countryListDialog.setContentView(R.layout.dialog_country_language_list);
        ((TextView) countryListDialog.findViewById(R.id.dialog_country_language_list_title)).setText("Country - کشور");

        RecyclerView recyclerView = countryListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(countrySelectorAdapter);
        countryListDialog.show();
    }

    @Override
    public void showLanguageDialog() {
        languageListDialog = new Dialog(getActivity());
        languageListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        languageListDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        languageListDialog.setContentView(R.layout.dialog_country_language_list);
        ((TextView) languageListDialog.findViewById(R.id.dialog_country_language_list_title)).setText("Language - زبان");

        RecyclerView recyclerView = languageListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The stored adapter keeps its click handler from initLanguageAdapter, which dismisses the
        // dialog created here.
        recyclerView.setAdapter(languageSelectorAdapter);
        languageListDialog.show();
    }

    // characters rejected while typing in the name and family fields
    private String blockCharacterSet = "~#^|$%&*!@()_-+=،,/:;][{}.<>><.?×÷123456789٠١۲٣٤٥٦٧٨٩۰۱۲۳۴۵۶۷۸۹";

}

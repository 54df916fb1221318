/*
 * Runs the profile-editing screen as the view half of a presenter pair. It binds the form widgets,
 * forwards clicks, typed text, dialog choices and activity results to the presenter, and exposes
 * per-field getters, setters, validators and enable switches keyed by InputField so the presenter
 * can read and fill the form. A profile image comes either from the gallery, as a file path
 * resolved by SDK level, or from the camera, as a bitmap, and goes to the presenter, which shows
 * the result through setImageUser. The city list lives in a dialog the presenter refreshes through
 * updateCityChoosingAdapter, so showCityChoosingDialog must run first; spinner adapters must be
 * set before selections are applied by enum ordinal.
 */
package com.sollevan.ok.ui.fragment.user.updateProfile;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.answer.RequestCategories;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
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
import com.sollevan.ok.ui.adapter.CityAdapter;
import com.sollevan.ok.ui.fragment.user.verifiEmail.VerifyEmailStep2Fragment;
import com.sollevan.ok.utility.FilePathUtils;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.PermissionUtils2;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import com.sollevan.ok.utility.InputValidator;

import static android.app.Activity.RESULT_OK;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UpdateProfileFragment extends CustomMasterFragment<UpdateProfileContract.UpdateProfileActions>
        implements UpdateProfileContract.UpdateProfileView {

    /*------------------------------- Variables -------------------------------------------------*/

    private static final int GALLERY_REQUEST = 102, CAMERA_REQUEST = 101;

    /*------------------------------- View Binding ----------------------------------------------*/

    @BindView(R.id.button_profile_update_city)
    CustomButton btnCity;

    @BindView(R.id.button_profile_update_birthDate)
    CustomButton btnBirthDate;

    @BindView(R.id.fragment_update_profile_apply_email)
    CustomButton emailApply;

    @BindView(R.id.appCompatSpinner_fr_update_education)
    AppCompatSpinner spinnerEducation;

    @BindView(R.id.spinner_profile_update_gender)
    AppCompatSpinner spinnerGender;

    @BindView(R.id.spinner_profile_update_marital_status)
    AppCompatSpinner spinnerMaritalStatus;

    @BindView(R.id.roundedImageView_activity_profile)
    RoundedImageView imageUser;

    @BindView(R.id.tv_fr_update_capacity_image)
    CustomTextView tvCapacity;

    @BindView(R.id.edittext_profile_update_name)
    RippleValidatorEditText etName;

    @BindView(R.id.edittext_profile_update_family)
    RippleValidatorEditText etFamily;

    @BindView(R.id.edittext_profile_update_email)
    RippleValidatorEditText etEmail;

    @BindView(R.id.edittext_profile_update_nationalCode)
    RippleValidatorEditText etNationalCode;

    @BindView(R.id.edittext_profile_update_address)
    RippleValidatorEditText etAddress;

    @BindView(R.id.edittext_profile_update_number_of_children)
    RippleValidatorEditText etNumberOfChilde;

    @BindView(R.id.edittext_profile_update_reagent_code)
    RippleValidatorEditText etReagent;

    /**
     * Not bound by ButterKnife, because the list lives inside the city dialog; it stays null until
     * showCityChoosingDialog inflates that dialog and assigns it.
     */
    RecyclerView rvCityChoosingList;

    /*------------------------------- Presenter -------------------------------------------------*/

    @Override
    public UpdateProfileContract.UpdateProfileActions getPresenterInstance() {
        // Builds a new presenter wired to this fragment as its view, so presenter callbacks land
        // on the methods below.
        return new UpdateProfileViewPresenter(this);
    }

    /*------------------------------- Fragment Lifecycle Operations -----------------------------*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_update_profile, container, false);
        // The unbinder is kept so onDestroyView can release the bound views; after unbind, every
        // @BindView field is cleared.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The presenter is told the view exists only after binding, so it can safely fill spinners
        // and fields from here.
        getPresenter().viewCreated();

        // setFilters replaces any filters already on the inner EditText, so name and family end up
        // with only the symbol filter defined at the bottom of this class.
        etFamily.getEditText().setFilters(new InputFilter[]{filter});
        etName.getEditText().setFilters(new InputFilter[]{filter});
        getMasterActivity().setupUI(true, view);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as on a cancelled pick, skips both branches, so nothing is reported to
        // the presenter.
        if (null != data) {
            if (requestCode == CAMERA_REQUEST && RESULT_OK == resultCode) {
                // With no output location set on the capture intent, the camera app returns a
                // small bitmap in the "data" extra; it is sent straight to the resize path with a
                // fixed "jpg" extension.
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                getPresenter().onClickDialogResizeImage(bm, "jpg");
            } else if (requestCode == GALLERY_REQUEST && RESULT_OK == resultCode) {
                try {

                    String selectedPath;
                    // The content Uri is turned into a file path by a helper chosen by API level:
                    // below 15, from 15 through 18, and 19 or higher each use a different method.
                    if (Build.VERSION.SDK_INT < 15) {
                        selectedPath = FilePathUtils.getRealPathFromURI_BelowAPI11(getContext(), data.getData());
                    } else if (Build.VERSION.SDK_INT < 19) {
                        selectedPath = FilePathUtils.getRealPathFromURI_API11to18(getContext(), data.getData());
                    } else {
                        selectedPath = FilePathUtils.getFilePath(getContext(), data.getData());
                    }

                    getPresenter().setImageUserRealUrl(selectedPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    showConfirmDialog(getStringFromResource(R.string.failed_read_memory));
                }
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives activity recreation, so its fields and presenter persist,
        // while views are inflated and bound again in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onClickChangeImage() {
        // The picker is launched in the same call as the permission request, and its result
        // returns to onActivityResult under GALLERY_REQUEST.
        PermissionUtils2.takeStoragePermission(getActivity());
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
    }

    @Override
    public void gotoFragmentVerifyEmailStepTow() {
        // The email-verification fragment is pushed on top of this one, so going back returns to
        // the filled-in form.
        goToFragmentWithoutRemovingCurrent(VerifyEmailStep2Fragment.newInstance());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden before unbinding, while the activity is still reachable.
        KeyboardUtils.hideKeyboard(getActivity());
        mUnBinder.unbind();
    }

    /*------------------------------- View Interface --------------------------------------------*/


    @Override
    public AppCompatSpinner getSpinnerGender() {
        return spinnerGender;
    }

    @Override
    public AppCompatSpinner getSpinnerMaritalStatus() {
        return spinnerMaritalStatus;
    }

    @Override
    public String getInputBoxValue(UpdateProfileContract.InputField field) {
        switch (field) {
            case Family:
                return etFamily.getText().toString();
            case Name:
                return etName.getText().toString();
            case Email:
                return etEmail.getText().toString();
            case NationalCode:
                return etNationalCode.getText().toString();
            case Address:
                return etAddress.getText().toString();
            case NumberOfChild:
                return etNumberOfChilde.getText().toString();
            case REAGENT:
                return etReagent.getText().toString();
            default:
                return "";
        }
    }

    @Override
    public void setNationalCodeMaxLength(int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        etNationalCode.getEditText().setFilters(filterArray);
    }

    @Override
    public void showCityChoosingDialog(List<City> cityList) {

        // The dialog builds its own view tree, so its widgets are looked up on dialogView rather
        // than bound.
        View dialogView = getLayoutInflater(null).inflate(R.layout.dialog_city, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(dialogView, false)
                .cancelable(true)
                .show();
        EditText editText = dialogView.findViewById(R.id.edittext_dialog_city);
        editText.setTypeface(FontManager.getInstance().getIranSans());

        // Only afterTextChanged is used; each edit sends the full current text to the presenter,
        // which is expected to filter cities and call updateCityChoosingAdapter.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().cityChoosingTextChanged(s);
            }
        });

        rvCityChoosingList = dialogView.findViewById(R.id.recyclerview_dialog_city);
        rvCityChoosingList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click handler depends on the row view carrying its City as the tag; the dialog is
        // dismissed before the presenter is told the choice.
        rvCityChoosingList.setAdapter(new CityAdapter(cityList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                City city = (City) v.getTag();
                dialog.dismiss();
                getPresenter().userChooseACity(city);
            }
        }));
    }

    @Override
    public void updateCityChoosingAdapter(List<City> cityList) {
        // Skips the update once the fragment is detached, as a late filter result can arrive after
        // the screen has gone.
        if (getActivity() == null)
            return;
        // The cast requires the CityAdapter set in showCityChoosingDialog; posting to the UI
        // thread lets the presenter call this from any thread.
        getActivity().runOnUiThread(() -> ((CityAdapter) rvCityChoosingList.getAdapter()).renewList(cityList));
    }

    @Override
    public void setBirthDateButtonText(String text) {
        btnBirthDate.setText(text);
    }

    @Override
    public void showBirthDayChoosingDialog(Calendar calendar) {
        // The picker uses id 1, which is passed back in the callback; future dates are blocked,
        // the lowest year offered is 1300, and the year list opens first and closes after a year
        // is chosen.
        DatePicker.Builder builder = new DatePicker.Builder()
                .id(1)
                .future(false)
                .minYear(1300)
                .showYearFirst(true)
                .closeYearAutomatically(true)
                .date(calendar);

        // The chosen date goes unchanged to the presenter, which is expected to format it and call
        // setBirthDateButtonText.
        DatePicker picker = builder.build((id, chosenCalendar, day, month, year) ->
                getPresenter().userChooseBirthday(id, chosenCalendar, day, month, year));


        picker.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void animateInputBox(UpdateProfileContract.InputField field) {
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
            default:
                break;
        }
    }

    @Override
    public void setUserGender(int gender) {

        // The spinner position is taken from the enum ordinal, so this only selects the right row
        // when setGenderSpinnerAdapter was given the enum values in declaration order.
        RequestCategories.Gender genderType = RequestCategories.Gender.getGenderByType(gender);
        spinnerGender.setSelection(genderType.ordinal());


    }

    @Override
    public void setMaritalStatus(int maritalStatus) {
        // As with gender, the selection uses the enum ordinal, so the adapter list must follow
        // declaration order; calling setSelection also fires the listener set in
        // setMaritalStatusSpinnerAdapter.
        RequestCategories.MaritalStatus maritalStatusType = RequestCategories.MaritalStatus.getMaritalStatusByType(maritalStatus);
        spinnerMaritalStatus.setSelection(maritalStatusType.ordinal());
    }

    @Override
    public void setGenderSpinnerAdapter(List<RequestCategories.Gender> genderArray) {
        // Gender and marital-status spinners share one row layout; each row's text comes from the
        // enum value's toString.
        ArrayAdapter<RequestCategories.Gender> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_gender_color_text_black, genderArray);
        spinnerGender.setAdapter(adapter);
    }

    @Override
    public void setMaritalStatusSpinnerAdapter(List<RequestCategories.MaritalStatus> maritalStatuses) {
        ArrayAdapter<RequestCategories.MaritalStatus> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_gender_color_text_black, maritalStatuses);
        spinnerMaritalStatus.setAdapter(adapter);
        spinnerMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The presenter records the selected position before the children field is
                // toggled.
                mPresenter.setSelectedMaritalStatus(position);
                // only the third status enables the number-of-children field
                if (position + 1 == 3) {
                    setEnabeEditText(UpdateProfileContract.InputField.NumberOfChild, true);
                } else {
                    setEnabeEditText(UpdateProfileContract.InputField.NumberOfChild, false);
                    // Clearing the count when the field is disabled keeps a number typed under the
                    // third status from remaining after switching to another status.
                    etNumberOfChilde.getEditText().setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public RequestCategories.Gender getChosenGenderType() {
        // Returns the adapter item itself, so the cast holds only after setGenderSpinnerAdapter;
        // with nothing selected the result is null.
        return (RequestCategories.Gender) spinnerGender.getSelectedItem();
    }

    @Override
    public RequestCategories.MaritalStatus getChosenMaritalStatusType() {
        return (RequestCategories.MaritalStatus) spinnerMaritalStatus.getSelectedItem();
    }

    @Override
    public void setInputBoxText(UpdateProfileContract.InputField field, String text) {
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
            case NumberOfChild:
                etNumberOfChilde.setText(text);
                break;
            case REAGENT:
                etReagent.setText(text);
                break;
            case CAPACITY:
                tvCapacity.setText(text);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCityButtonText(String text) {
        btnCity.setText(text);
    }

    @Override
    public void popBackStack() {
        try {
            // Any exception from popping the back stack is logged and swallowed, so the call never
            // propagates an error to the presenter.
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRetryDialogForCity(String bugMsg) {
        // Gravity END aligns the title, buttons and text to the end side for right-to-left
        // content; retry and cancel each report back so the presenter can try again or give up on
        // loading cities.
        new MaterialDialog.Builder(getActivity())
                .title(getStringFromResource(R.string.bug))
                .titleGravity(GravityEnum.END)
                .buttonsGravity(GravityEnum.END)
                .contentGravity(GravityEnum.END)
                .cancelable(true)
                .autoDismiss(true)
                .content(getStringFromResource(R.string.error_occurred) + "\n" + bugMsg)
                .typeface(FontManager.getInstance().getIranSans(), FontManager.getInstance().getIranSans())
                .positiveText(getStringFromResource(R.string.retry))
                .onPositive((dialog, which) -> getPresenter().dialogCityRetryButtonClicked())
                .cancelListener(dialogInterface -> getPresenter().dialogCityRetryCancelled())
                .show();
    }

    @OnClick({R.id.button_profile_update_city, R.id.fragment_update_profile_upload_image, R.id.view_update_profile_clear_image, R.id.button_update_profile,
            R.id.button_profile_update_birthDate, R.id.fragment_update_profile_apply_email
    })
    public void onClick(View view) {
        // Both the update button and the email-apply button reach ClickUpdateButton; the flag is
        // true for the full profile update and false for the email-only action.
        switch (view.getId()) {
            case R.id.button_profile_update_city:
                getPresenter().buttonCityChoosingClicked();
                break;
            case R.id.fragment_update_profile_upload_image:
                getPresenter().buttonChangeImage();
                break;
            case R.id.view_update_profile_clear_image:
                getPresenter().buttonRemoveImageClicked();
                break;
            case R.id.button_update_profile:
                getPresenter().ClickUpdateButton(true);
                break;
            case R.id.button_profile_update_birthDate:
                getPresenter().buttonBirthDateClicked();
                break;
            case R.id.fragment_update_profile_apply_email:
                getPresenter().ClickUpdateButton(false);
                break;
        }

    }

    @Override
    public void setVisibleEmail(Boolean visible) {
        // The button is hidden whatever the value of visible.
        emailApply.setVisibility(View.GONE);

    }

    @Override
    public void setImageUser(Object image) {
        // Circle cropping matches the round profile image view; the same options are used for both
        // branches below.
        ImageRequestOptions options = new ImageRequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop();
        // A null or empty-string image falls back to the bundled placeholder drawable. Both loads
        // skip the memory and disk caches, so a replaced image is never shown stale.
        if (image != null && !image.equals("")) {
            Glide.with(getContext())
                    .load(image)
                    .apply(options)
                    .into(imageUser);
        } else {
            Glide.with(getContext())
                    .load(R.drawable.no_image)
                    .apply(options)
                    .into(imageUser);

        }
    }

    @Override
    public void showRemoveImageDialog() {
        // Confirming hands the removal to the presenter; cancelling also calls dismissDialog on
        // the base class, in addition to the dismissal showQuestionDialog already performs.
        showQuestionDialog(getStringFromResource(R.string.remove_photo), getActivity().getString(R.string.deleteProfileImg), view -> {
            getPresenter().dialogRemoveImageConfirmButtonClicked();
        }, view -> {
            dismissDialog();
        }, null);
    }

    @Override
    public MaterialDialog showConfirmDialog(String headerMsg, Spanned message, String buttonMessage, DialogInterface.OnDismissListener dismissListener, boolean cancelable, int iconId) {
        View view = View.inflate(getActivity(), R.layout.dialog_confirm, null);
        TextView textView = view.findViewById(R.id.textView_dialog_title);


        // A null header hides the title view instead of showing blank space.
        if (headerMsg != null) {
            textView.setText(headerMsg);
        } else {
            textView.setVisibility(View.GONE);
        }

        CustomButton textViewButton = view.findViewById(R.id.textView_dialog_button);
        // The button is shown only for non-cancelable dialogs, since otherwise back or an outside
        // touch already closes them; either way it just dismisses.
        textViewButton.setVisibility(cancelable ? View.GONE : View.VISIBLE);
        textViewButton.setText(buttonMessage);

        TextView textViewMessage = view.findViewById(R.id.textView_dialog_message);
        textViewMessage.setText(message);

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .cancelable(cancelable)
                .customView(view, false)
                .show();

        // A transparent window background lets the rounded shape of the custom layout show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The caller's dismiss listener is optional and runs on every dismissal, whether by the
        // button, back or an outside touch.
        dialog.setOnDismissListener(dialogInterface -> {
            dialogInterface.dismiss();
            if (null != dismissListener) dismissListener.onDismiss(dialogInterface);
        });
        view.findViewById(R.id.textView_dialog_button).setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }

    @Override
    public MaterialDialog showQuestionDialog(String title, String description, View.OnClickListener yesListener, View.OnClickListener noListener, Drawable icon) {
        View view = View.inflate(getActivity(), R.layout.dialog_question_confirm_new, null);
        if (null != icon) {
            CustomImageView imageView = view.findViewById(R.id.dialog_question_confirm_icon);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(icon);
        }


        TextView textViewTitle = view.findViewById(R.id.textView_dialog_title);
        textViewTitle.setText(title);

        if (description != null) {
            TextView textViewDesc = view.findViewById(R.id.textView_dialog_description);
            textViewDesc.setText(description);
            textViewDesc.setVisibility(View.VISIBLE);
        }

        // The question dialog is not cancelable, so only its two buttons close it; each dismisses
        // first and then calls its listener.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .customView(view, false)
                .show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        view.findViewById(R.id.textView_dialog_button).setOnClickListener((v) -> {
            dialog.dismiss();
            // yesListener is called without a null check, so callers must always pass one;
            // noListener and icon may be null.
            yesListener.onClick(v);
        });

        view.findViewById(R.id.textView_dialog_button_cancel).setOnClickListener((v) -> {
            dialog.dismiss();
            if (noListener != null) noListener.onClick(v);
        });
        return dialog;
    }

    @Override
    public void showDialogResizeImage(Bitmap bitmap, String extension, long size) {
        // autoDismiss is off, so each button callback dismisses the dialog itself; the size is
        // shown as size / 1024 in integer division, so a size of 5000 appears as 4.
        new MaterialDialog.Builder(getContext())
                .title(getStringFromResource(R.string.system_message))
                .content(String.format("حجم عکس انتخاب شد بیشتر از %s مگابایت میباشد.آیا مایل به کاهش حجم عکس میباشید؟", (size / 1024)))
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
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Choosing resize sends the same bitmap and extension back to the
                        // presenter; choosing another image goes to onClickChosenAnotherImage.
                        getPresenter().onClickDialogResizeImage(bitmap, extension);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        getPresenter().onClickChosenAnotherImage();
                    }
                })
                .show();
    }

    @Override
    public void addInputBoxValidator(UpdateProfileContract.InputField field, InputValidator... validators) {
        switch (field) {
            case Family:
                etFamily.addValidator(validators);
                break;
            case Name:
                etName.addValidator(validators);
                break;
            case Email:
                etEmail.addValidator(validators);
                break;
            case NationalCode:
                etNationalCode.addValidator(validators);
                break;
            case Address:
                etAddress.addValidator(validators);
                break;
            case NumberOfChild:
                etNumberOfChilde.addValidator(validators);
                break;
            default:
                break;
        }
    }

    @Override
    public Boolean validateInputBox(UpdateProfileContract.InputField field) {
        switch (field) {
            case Family:
                return etFamily.isValid(false);
            case Name:
                return etName.isValid(false);
            case Email:
                return etEmail.isValid(false);
            case NationalCode:
                return etNationalCode.isValid(false);
            case Address:
                return etAddress.isValid(false);
            case NumberOfChild:
                return etNumberOfChilde.isValid(false);
            default:
                return false;
        }
    }

    @Override
    public void setEnabeEditText(UpdateProfileContract.InputField field, boolean enabled) {
        switch (field) {
            case Family:
                etFamily.setEnabled(enabled);
                break;
            case Name:
                etName.setEnabled(enabled);
                break;
            case Email:
                etEmail.setEnabled(enabled);
                break;
            case NationalCode:
                etNationalCode.setEnabled(enabled);
                break;
            case Address:
                etAddress.setEnabled(enabled);
                break;
            case NumberOfChild:
                // For the children field the inner EditText is enabled or disabled, while the
                // other fields switch the whole wrapper view.
                etNumberOfChilde.getEditText().setEnabled(enabled);
                break;
            default:
                break;
        }
    }

    @Override
    public void setEducationSpinnerAdapter(List<Education> educationArrayList) {
        ArrayAdapter<Education> adapter = new ArrayAdapter<Education>(getContext(), R.layout.simple_spinner_gender_color_text_black, educationArrayList);
        spinnerEducation.setAdapter(adapter);
    }

    @Override
    public long getSelectedEducation() {
        // For an ArrayAdapter the item id equals the position, so this returns the selected
        // position as a long, the counterpart of setSelectedEducation.
        return spinnerEducation.getSelectedItemId();
    }

    @Override
    public void setSelectedEducation(int selectedItemPosition) {
        spinnerEducation.setSelection(selectedItemPosition);

    }

    @Override
    public boolean checkAndRequestPermissions() {
        // Collects every permission not yet granted: read storage only on API 16 and higher, plus
        // camera and write storage.
        int writeStoragePermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // When anything is missing, the request is sent with code 100 and false is returned, so
        // the caller must wait for the grant result and retry; true means all were already
        // granted.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray
                            (new String[listPermissionsNeeded.size()]),
                    100);
            return false;
        }
        return true;
    }

    @Override
    public void showChosenDialogImage() {
        View view = getLayoutInflater(null).inflate(R.layout.take_image_chooser, null);
        // Each option dismisses the chooser before telling the presenter which source was picked;
        // cancelling leaves the presenter uninformed.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .autoDismiss(true)
                .cancelable(true)
                .customView(view, false)
                .show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.take_image_chooser_camera).setOnClickListener(v -> {
            dialog.dismiss();
            getPresenter().onClickCamera();
        });
        view.findViewById(R.id.take_image_chooser_gallery).setOnClickListener(v -> {
            dialog.dismiss();
            getPresenter().onClickGallery();
        });


    }

    @Override
    public void showCamera() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The bitmap from this intent arrives at onActivityResult under CAMERA_REQUEST.
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } catch (SecurityException e) {
            // A SecurityException from starting the capture intent is logged, and the camera
            // simply does not open.
            e.printStackTrace();
        }
    }

    /**
     * Symbols blocked from the name and family boxes by the filter below.
     */
    private String blockCharacterSet = "~#^|$%&*!@()_-+=،,/:;][{}.<>><.?";
    private InputFilter filter = new InputFilter() {

        // Returning "" drops the insertion and returning null keeps it; the whole inserted text
        // must appear as a substring of blockCharacterSet, so typing "#" is dropped while "a#" is
        // kept, and a deletion (empty source) yields "", which keeps it a deletion.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(String.valueOf(source))) {
                return "";
            }
            return null;
        }
    };
}

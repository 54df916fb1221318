/*
 * Edits the user's profile as the passive view of an MVP contract: it binds the form widgets,
 * forwards every click, picker result and dialog choice to the presenter, and offers getters,
 * setters and dialogs keyed by UpdateProfileContract.FieldType. onViewCreated creates the
 * presenter with this fragment as its view and asks it to load the profile. For the profile image,
 * the presenter picks camera or gallery, and onActivityResult returns a Bitmap (request 101) or a
 * file path (request 102) to it. The fields shared across calls are presenter and cityRecycler;
 * showCityDialog sets cityRecycler, and updateCityList reads it later.
 */
package com.sollevan.ok.fragment.user.updateProfile;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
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
import android.widget.ImageView;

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
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.user.updateProfile.UpdateProfileContract;
import com.sollevan.ok.fragment.user.updateProfile.UpdateProfilePresenterImpl;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.utility.ConnectionUtils;
import com.sollevan.ok.utility.FileUtils;
import com.sollevan.ok.utility.FontManager;
import com.sollevan.ok.utility.KeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class UpdateProfileFragment extends BaseFragment implements UpdateProfileContract.UpdateProfileView {
    @BindView(R.id.edittext_profile_update_name)
    RippleValidatorEditText etName;
    @BindView(R.id.edittext_profile_update_family)
    RippleValidatorEditText etFamily;
    @BindView(R.id.edittext_profile_update_email)
    RippleValidatorEditText etEmail;
    @BindView(R.id.edittext_profile_update_address)
    RippleValidatorEditText etAddress;
    @BindView(R.id.edittext_profile_update_nutionalCode)
    RippleValidatorEditText etNationalCode;
    @BindView(R.id.edittext_profile_update_reagent_code)
    RippleValidatorEditText etReagent;
    @BindView(R.id.button_profile_update_birthDate)
    CustomButton btnBirthDate;
    @BindView(R.id.spinner_profile_update_gender)
    AppCompatSpinner spinnerGender;
    @BindView(R.id.button_profile_update_city)
    CustomButton btnCity;

    @BindView(R.id.roundedImageView_activity_profile)
    ImageView imageUser;
    @BindView(R.id.tv_fr_update_capacity_image)
    CustomTextView tvCapacity;
    @BindView(R.id.appCompatSpinner_fr_update_education)
    AppCompatSpinner spinnerEducation;
    /**
     * Set only by showCityDialog; updateCityList reads its adapter, so updateCityList must not run
     * before the city dialog has been shown.
     */
    RecyclerView cityRecycler;
    /**
     * Replaced with a new instance in each onViewCreated, so a view rebuilt while the fragment is
     * retained also gets a new presenter and a new loadProfile call.
     */
    private UpdateProfileContract.UpdateProfilePresenter presenter;

    /**
     * Collects every missing permission and asks for all of them at once with request code 100,
     * returning true only when nothing is missing. For example, if only CAMERA is denied, the list
     * is [CAMERA], a request is issued and false is returned. The request goes through the
     * activity, so the grant result reaches the activity's callback, not this method's return
     * value.
     */
    @Override
    public boolean checkPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();
        // READ_EXTERNAL_STORAGE is checked only from Jelly Bean on, the API level where that
        // permission was introduced; on older devices it never enters the list.
        if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        boolean writeGranted = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!writeGranted) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // An empty list means read, camera and write are all granted.
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    100);
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_update_profile, container,
                false);
        // The Unbinder kept here is released in onDestroyView; until then the @BindView fields
        // point into this rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode shifts the window instead of resizing it, so the focused field stays visible
        // above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        presenter = new UpdateProfilePresenterImpl(this);
        // Called only after ButterKnife has bound the views, so the presenter can read and fill
        // the fields as soon as it starts.
        presenter.loadProfile();


    }

    /**
     * Both picker results are handled here: 101 comes from openCamera and 102 from
     * openGalleryPicker. A cancelled picker, or one that returns no Intent, falls through without
     * notifying the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 101 && Activity.RESULT_OK == resultCode) {
                // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail Bitmap in
                // the "data" extra, and that is what gets uploaded, with a fixed "jpg" extension.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                presenter.uploadImage(photo, "jpg");
            } else if (requestCode == 102 && Activity.RESULT_OK == resultCode) {
                String path = null;
                try {
                    // The resolver depends on the SDK level: below API 15 it uses
                    // getPathForOldApi, API 15 to 18 uses getPathForApi15, and API 19 and up uses
                    // getPathForApi19.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        path = FileUtils.getPathForOldApi(getContext(), data.getData());
                    } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                        path = FileUtils.getPathForApi15(getContext(), data.getData());
                    } else {
                        path = FileUtils.getPathForApi19(getContext(), data.getData());
                    }
                    presenter.onImagePathSelected(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage("مشکل در خواندن فایل از حافظه گوشی");
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes; its views are still destroyed and
        // rebuilt through onDestroyView and onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void openGalleryPicker() {
        ConnectionUtils.clearPendingRequests(getActivity());
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        // Request code 102 must match the gallery branch in onActivityResult.
        startActivityForResult(photoPickerIntent, 102);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideKeyboard(getActivity());
        // Unbinding clears the bound view fields, so view methods called by the presenter after
        // this point would find them null.
        unbinder.unbind();
    }

    /**
     * Returns the current text of the matching EditText. CAPACITY, and any type without a case,
     * gives the empty string that text starts as.
     */
    @Override
    public String getFieldText(UpdateProfileContract.FieldType fieldType) {
        String text = "";
        switch (fieldType) {
            case Family:
                text = etFamily.getText().toString();
                break;
            case Name:
                text = etName.getText().toString();
                break;
            case Email:
                text = etEmail.getText().toString();
                break;
            case NationalCode:
                text = etNationalCode.getText().toString();
                break;
            case Address:
                text = etAddress.getText().toString();
                break;
            case REAGENT:
                text = etReagent.getText().toString();
                break;
        }
        return text;
    }

    @Override
    public void setFieldText(UpdateProfileContract.FieldType fieldType, String data) {
        switch (fieldType) {
            case Family:
                etFamily.setText(data);
                break;
            case Name:
                etName.setText(data);
                break;
            case Email:
                etEmail.setText(data);
                break;
            case NationalCode:
                etNationalCode.setText(data);
                break;
            case Address:
                etAddress.setText(data);
                break;
            case REAGENT:
                etReagent.setText(data);
                break;
            // CAPACITY is the only type here backed by a TextView instead of an input field.
            case CAPACITY:
                tvCapacity.setText(data);
                break;
        }
    }

    @Override
    public void setEducationList(List<Education> dataObject) {
        ArrayAdapter<Education> dataAdapter = new ArrayAdapter<>(getContext(),
                R.layout.simple_spinner_gender, dataObject);
        spinnerEducation.setAdapter(dataAdapter);
    }

    /**
     * An ArrayAdapter uses the row position as the item id, so this is the selected index in the
     * list given to setEducationList, not a value read from the Education object.
     */
    @Override
    public long getEducationId() {
        return spinnerEducation.getSelectedItemId();
    }

    @Override
    public void setEducationSelection(int position) {
        spinnerEducation.setSelection(position);
    }

    @Override
    public void showImageChooser() {
        // Each button in the chooser view first tells the presenter which source was chosen and
        // then dismisses the dialog captured in the lambda.
        View chooseImageDialogView = getLayoutInflater(null).inflate(R.layout.take_image_chooser, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).b(true)
                .a(true).a(chooseImageDialogView, false).c();
        chooseImageDialogView.findViewById(R.id.cardView_take_image_chooser_camera)
                .setOnClickListener(v -> {
                    presenter.onCameraSelected();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        chooseImageDialogView.findViewById(R.id.cardView_take_image_chooser_gallery)
                .setOnClickListener(v -> {
                    presenter.onGallerySelected();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void openCamera() {
        Intent cameraIntent = new Intent(
                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 101 must match the camera branch in onActivityResult, which reads the
        // thumbnail from the result's extras.
        startActivityForResult(cameraIntent, 101);
    }

    /**
     * Plays a Tada animation on the given field to draw attention to it; REAGENT and CAPACITY have
     * no case and do nothing.
     */
    @Override
    public void shakeField(UpdateProfileContract.FieldType fieldType) {
        switch (fieldType) {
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
        }
    }

    /**
     * ButterKnife routes clicks on all six listed ids here, and each id maps to exactly one
     * presenter call with no logic in this method.
     */
    @OnClick({R.id.imageview_profile_update_toolbar_back, R.id.button_update_profile, R.id.button_profile_update_birthDate, R.id.roundedImageView_activity_profile, R.id.button_profile_update_city, R.id.view_update_profile_clear_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_profile_update_toolbar_back:
                presenter.onBackClick();
                break;
            case R.id.button_update_profile:
                presenter.submitProfile();
                break;
            case R.id.button_profile_update_birthDate:
                presenter.onBirthDateClick();
                break;
            case R.id.roundedImageView_activity_profile:
                presenter.onImageClick();
                break;
            case R.id.button_profile_update_city:
                presenter.onCityClick();
                break;
            case R.id.view_update_profile_clear_image:
                presenter.onClearImageClick();
                break;
        }
    }

    @Override
    public void closeFragment() {
        // Exceptions thrown while popping the fragment are printed and swallowed, so a failed
        // close leaves the screen open.
        try {
            getFragmentManager().b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setGenderSelection(int selection) {
        // Turns the stored gender value into its enum constant, then uses the constant's ordinal
        // as the spinner position.
        DiamondConstants.Gender gender = DiamondConstants.Gender.fromValue(selection);
        // This lands on the right row only when the list given to setGenderList is in the enum's
        // declaration order.
        spinnerGender.setSelection(gender.ordinal());
    }

    @Override
    public DiamondConstants.Gender getGender() {
        // The cast holds because setGenderList fills the spinner with Gender values only.
        return (DiamondConstants.Gender) spinnerGender.getSelectedItem();
    }

    @Override
    public void setGenderList(List<DiamondConstants.Gender> dataObject) {
        ArrayAdapter<DiamondConstants.Gender> dataAdapter = new ArrayAdapter<>(getContext(),
                R.layout.simple_spinner_gender, dataObject);
        spinnerGender.setAdapter(dataAdapter);
    }

    @Override
    public void setCity(String streetName) {
        btnCity.setText(streetName);
    }

    @Override
    public void showBirthDatePicker(Calendar date) {
        // The date passed in is handed to the picker, and the picker's selection comes back
        // through the listener below.
        new com.alirezaafkar.sundatepicker.a_2.a_3()
                .a(1)
                .a(false)
                .b(1300)
                .b(true)
                .c(true)
                .a(date)
                .a(new com.alirezaafkar.sundatepicker.c.b_2() {
                    @Override
                    public void a(int requestCode, Calendar calendar, int startYear, int endYear, int type) {

                        // All five callback values are passed to the presenter unchanged;
                        // converting the date and updating the button happen there, through
                        // setBirthDate.
                        presenter.onBirthDateSelected(requestCode, calendar, startYear, endYear, type);
                    }
                })
                .a(getActivity().e(), "");
    }

    @Override
    public void setBirthDate(String date) {
        btnBirthDate.setText(date);
    }

    @Override
    public void showDeleteImageDialog() {
        // The first callback asks the presenter to delete the image, and the second only dismisses
        // the dialog, leaving the image as it is.
        new MaterialDialog.Builder(getActivity())
                .a("اخطار")
                .a(GravityEnum.END)
                .c(GravityEnum.END)
                .b(GravityEnum.END)
                .a(true)
                .b(true)
                .b("آیا مایل به حذف عکس پروفایل خود می باشید ؟")
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("بله")
                .a((MaterialDialog dialog, DialogAction which) -> {
                    presenter.confirmDeleteImage();
                })
                .d("خیر")
                .b((MaterialDialog dialog, DialogAction which) -> dialog.dismiss())
                .c();
    }

    @Override
    public void showImageSizeWarning(Bitmap bitmap, String extension, long imageSize) {
        // imageSize is divided by 1024 with integer division before it is formatted into the
        // message, so 5000 shows as 4 and any value below 1024 shows as 0.
        new MaterialDialog.Builder(getContext())
                .a("پیام سیستم")
                .b(String.format("حجم عکس انتخاب شد بیشتر از %s مگابایت میباشد.آیا مایل به کاهش حجم عکس میباشید؟",
                        (imageSize/1024)))
                .c("تغییر اندازه")
                .d("انتخاب عکس دیگر")
                .a(GravityEnum.END)
                .b(GravityEnum.END)
                .c(GravityEnum.CENTER)
                .b(false)
                .h(R.color.md_blue_300)
                .g(R.color.md_blue_300)
                .e(R.color.md_grey_700)
                .c(R.color.md_grey_800)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Uploads the same bitmap and extension that triggered the warning, so
                        // this dialog only decides whether that upload goes ahead.
                        presenter.uploadImage(bitmap, extension);
                    }
                })
                .b(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Lets the presenter react when the user declines the upload and chooses
                        // to pick another image.
                        presenter.onImageSizeWarningCancelled();
                    }
                })
                .c();
    }

    /**
     * Accepts either a Drawable or a Bitmap. Null, or any other type, leaves the current image
     * unchanged.
     */
    @Override
    public void setProfileImage(Object drawable) {
        if (drawable != null) {
            if (drawable instanceof Drawable) {
                imageUser.setImageDrawable((Drawable) drawable);
            }
            if (drawable instanceof Bitmap) {
                imageUser.setImageBitmap((Bitmap) drawable);
            }
        }
    }

    /**
     * The validators replace or extend the field's rules as the library applies them. REAGENT and
     * CAPACITY have no case, so validators passed for them are dropped.
     */
    @Override
    public void setFieldValidators(UpdateProfileContract.FieldType fieldType, me.torririo.ripplevalidatoredittext.b.b_2... mValidators) {
        switch (fieldType) {
            case Family:
                etFamily.a(mValidators);
                break;
            case Name:
                etName.a(mValidators);
                break;
            case Email:
                etEmail.a(mValidators);
                break;
            case NationalCode:
                etNationalCode.a(mValidators);
                break;
            case Address:
                etAddress.a(mValidators);
                break;
        }
    }

    /**
     * Runs the field's own validation. REAGENT, CAPACITY and any unlisted type always report
     * false, so the presenter should only ask about the five validated fields.
     */
    @Override
    public Boolean isFieldValid(UpdateProfileContract.FieldType fieldType) {
        // Declared as a boxed Boolean to match the interface's return type; it is always assigned
        // a non-null value.
        Boolean isValid = false;
        switch (fieldType) {
            case Family:
                isValid = etFamily.a(false);
                break;
            case Name:
                isValid = etName.a(false);
                break;
            case Email:
                isValid = etEmail.a(false);
                break;
            case NationalCode:
                isValid = etNationalCode.a(false);
                break;
            case Address:
                isValid = etAddress.a(false);
                break;
        }

        return isValid;
    }

    @Override
    public void setFieldEnabled(UpdateProfileContract.FieldType fieldType, boolean enabled) {
        // Cases fall through: each field also updates the fields listed after it.
        switch (fieldType) {
            case Family:
                etFamily.setEnabled(enabled);
            case Name:
                etName.setEnabled(enabled);
            case Address:
                etAddress.setEnabled(enabled);
            case Email:
                etEmail.setEnabled(enabled);
            case NationalCode:
                etNationalCode.setEnabled(enabled);
                break;
        }
    }

    @Override
    public void showCityDialog(List<City> cities) {
        // Builds a searchable city list: typing sends the query to the presenter, and a click on a
        // row picks that city and closes the dialog.
        View citDialogView = getLayoutInflater(null).inflate(R.layout.dialog_city, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .a(citDialogView, false)
                .a(true)
                .c();
        EditText editText = (EditText) citDialogView.findViewById(R.id.edittext_dialog_city);
        editText.setTypeface(FontManager.getInstance().getTypeface());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every edit with the whole current text, so each keystroke starts a
                // new search; the results come back through updateCityList.
                presenter.searchCity(s);
            }
        });
        // Kept in the field so that updateCityList can reach this dialog's adapter after a search.
        cityRecycler = (RecyclerView) citDialogView.findViewById(R.id.recyclerview_dialog_city);
        cityRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        cityRecycler.setAdapter(new CityAdapter(cities, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked row's view must carry its City as the tag, or this cast fails.
                City city = (City) v.getTag();
                // The dialog is dismissed before the presenter is told, so it is already closed
                // when onCitySelected runs.
                dialog.dismiss();
                presenter.onCitySelected(city);
            }
        }));
    }

    @Override
    public void showCityError(String message) {
        // The error text is shown after a fixed prefix and a line break. Retry asks the presenter
        // to fetch the cities again, and cancelling reports the cancellation so the presenter can
        // reset its state.
        new MaterialDialog.Builder(getActivity())
                .a("اشکال")
                .a(GravityEnum.END)
                .c(GravityEnum.END)
                .b(GravityEnum.END)
                .a(true)
                .b(true)
                .b("در روند دریافت اطلاعات شهرها مشکلی پیش آمد\n" + message)
                .a(FontManager.getInstance().getTypeface(), FontManager.getInstance().getTypeface())
                .c("تلاش مجدد")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.retryLoadCities();
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        presenter.onCityDialogCancelled();
                    }
                })
                .c();
    }

    @Override
    public void updateCityList(List<City> cities) {
        // The adapter is changed on the UI thread, so the presenter may deliver search results
        // from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assumes showCityDialog has already installed a CityAdapter; updateCities
                // replaces the rows shown in the open dialog.
                CityAdapter myAdapter = (CityAdapter) cityRecycler.getAdapter();
                myAdapter.updateCities(cities);
            }
        });
    }
}

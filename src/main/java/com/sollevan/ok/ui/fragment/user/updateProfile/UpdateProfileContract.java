/*
 * Declares the contract for the profile-editing screen as nested types. UpdateProfileActions takes
 * user gestures and lifecycle events. UpdateProfileView exposes the spinners, dialogs, image and
 * input boxes those handlers drive. ProfileDataProvider keeps the screen's current choices and
 * reaches local storage. WebApiCallbacks receives network results. UpdateProfilePresenter
 * implements ProfileDataProvider and is handed a WebApiCallbacks through its constructor, so state
 * lives in one type while results are reported through another. Input boxes are addressed by
 * InputField keys, not by widget references.
 */
package com.sollevan.ok.ui.fragment.user.updateProfile;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import app.answer.RequestCategories;

import com.afollestad.materialdialogs.MaterialDialog;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.FileSize;
import com.sollevan.ok.domain.entities.User;

import com.sollevan.ok.utility.InputValidator;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/**
 * Holds only nested types. Being final, it cannot be subclassed, and it has no behaviour of its
 * own.
 */
final class UpdateProfileContract {

    /**
     * Result sink for network calls. UpdateProfilePresenter passes the instance it is built with
     * to BasePresenter, so results reach whatever object implements this.
     */
    interface WebApiCallbacks extends DialogHandle {
        void webApiCitySuccessfulResult(List<City> listNeededCity);

        /**
         * Only the city request has an error callback here. Other failures would have to reach the
         * screen through the inherited DialogHandle.
         */
        void webApiCityErrorHappened(String errorMessage);

        void WebApiMaxFileSizeSuccessFulResult(FileSize maxFileSize);

        void webApiEducationEnumsSuccessFulResult(List<Education> educationList);

        void webApiUpdateSuccessfulResult(User user,boolean isPhone);

        void WebApiVerifyEmailSuccessFullResult();
    }

    /**
     * One method per user gesture or dialog outcome on the screen. The implementation decides
     * which UpdateProfileView and ProfileDataProvider calls each gesture triggers.
     */
    interface UpdateProfileActions extends ViewLifecycle {

        void buttonToolbarBackPressed();

        void buttonCityChoosingClicked();

        void buttonBirthDateClicked();

        void ClickUpdateButton(boolean isPhone);

        void buttonChangeImage();

        void onClickCamera();

        void onClickGallery();

        void buttonRemoveImageClicked();

        void dialogRemoveImageConfirmButtonClicked();

        void cityChoosingTextChanged(Editable s);

        void dialogCityRetryButtonClicked();

        void dialogCityRetryCancelled();

        void userChooseACity(City chosenCity);

        void userChooseBirthday(int whichView, Calendar cal, int dayOfMonth, int monthOfYear, int year);

        void setSelectedMaritalStatus(int maritalState);

        void onClickChosenAnotherImage();

        void onClickDialogResizeImage(Bitmap selectedImage, String resizeImageString);

        /**
         * Declared to throw IOException, so every caller must handle a failure to read the image
         * at the given path.
         */
        void setImageUserRealUrl(String imagePath) throws IOException;

        void onClickVerifyEmailButton();

        @Override
        void viewCreated();
    }

    /**
     * Screen operations the action handler can call. Getters such as getChosenGenderType and
     * getSelectedEducation let the handler read the form back when building an update.
     */
    interface UpdateProfileView extends FragmentActivityView {
        void onClickChangeImage();

        void showChosenDialogImage();

        void showRemoveImageDialog();

        void setImageUser(Object imagePath);

        void showCamera();

        boolean checkAndRequestPermissions();

        RequestCategories.MaritalStatus getChosenMaritalStatusType();

        void setBirthDateButtonText(String birthDate);

        void setCityButtonText(String chosenCity);

        AppCompatSpinner getSpinnerGender();

        AppCompatSpinner getSpinnerMaritalStatus();

        void setUserGender(int genderCode);

        void setMaritalStatus(int maritalState);

        RequestCategories.Gender getChosenGenderType();

        /**
         * The InputField methods below share one key type. A new field must be added to the enum
         * before any of them can address it.
         */
        void animateInputBox(InputField inputBox);

        void setNationalCodeMaxLength(int maxLength);

        /**
         * The enabe flag switches editing of the given field on or off.
         */
        void setEnabeEditText(InputField field, boolean enabe);

        Boolean validateInputBox(InputField inputBox);

        void setInputBoxText(InputField inputBox, String text);

        String getInputBoxValue(InputField inputBox);

        void setVisibleEmail(Boolean visibleEmail);

        @Override
        MaterialDialog showQuestionDialog(String title, String message, View.OnClickListener yesListener, View.OnClickListener noListener, Drawable icon);

        void showCityChoosingDialog(List<City> cityList);

        void showBirthDayChoosingDialog(Calendar gregorianCalendar);

        MaterialDialog showConfirmDialog(String title, Spanned message, String buttonText, DialogInterface.OnDismissListener listener, boolean cancelable, int icon);

        void showRetryDialogForCity(String errorMessage);

        void updateCityChoosingAdapter(List<City> cityList);

        /**
         * maxFile is a long, so the int from ProfileDataProvider.getMaxFileSize widens into it
         * without loss.
         */
        void showDialogResizeImage(Bitmap thumbnail, String imagePath, long maxFile);

        /**
         * Varargs, so one call can attach several validators to the same box.
         */
        void addInputBoxValidator(InputField inputBox, InputValidator... validator);

        void setGenderSpinnerAdapter(List<RequestCategories.Gender> genderList);

        void setMaritalStatusSpinnerAdapter(List<RequestCategories.MaritalStatus> maritalStatuses);

        void setEducationSpinnerAdapter(List<Education> educationEnum);

        void setSelectedEducation(int selectedEducation);

        long getSelectedEducation();

        void gotoFragmentVerifyEmailStepTow();

        @Override
        void popBackStack();
    }

    /**
     * State and storage access for the screen. It inherits the logged-in session contract and
     * narrows getUserInfo to return User.
     */
    interface ProfileDataProvider extends LoggedInUserSession {

        List<City> getCityList();

        void setUserBirthday(Calendar calendar);

        City getChosenCity();

        void setChosenCity(City chosenCity);

        Calendar getChosenBirthday();

        List<City> findCity(String chosenCity);

        void saveCitiesInDb(List<City> listNeededCity);

        /**
         * Returns the gender as an int code, the same form setUserGender on the view accepts.
         */
        int geUserGender();

        Boolean getUserMaritalStatus();

        @Override
        User getUserInfo();

        City findCityById(String cityId);

        List<RequestCategories.Gender> getGenderList();

        List<RequestCategories.MaritalStatus> getMaritalStatusList();

        void setChosenImageUser(String imageFile);

        String getChosenImageBase64();

        int getMaxFileSize();

        void setMaxFileSize(int maxFileSize);

        List<Education> getEducationEnum();

        void setEducationList(List<Education> educationList);

        void saveUserInfoDB(User user);
    }

    /**
     * Keys naming each editable input box. Values are used as-is by the view methods that take an
     * InputField.
     */
    enum InputField {
        Name, Family,Email,Address,NationalCode,CAPACITY,REAGENT,NumberOfChild
    }

}

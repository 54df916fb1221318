/*
 * Defines the contracts for the edit-profile screen as nested types: what the view must render and
 * report, the user actions it forwards, the state and data access a presenter exposes, the web API
 * result callbacks, and the keys for text inputs. EditProfilePresenter implements
 * EditProfilePresenterContract and takes an EditProfileWebApiListener in its constructor, so
 * request results go to that listener while the chosen city, birthday, image and country or
 * language stay in the presenter. EditProfileField values are how callers address a single text
 * input to set, read, enable, animate or validate it.
 */
package com.sollevan.ok.ui.fragment.user.editProfile;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.answer.UserEnums;
import com.sollevan.ok.utility.InputValidator;

import com.sollevan.ok.utility.UserSession;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.FileSize;
import com.sollevan.ok.domain.entities.Job;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/**
 * Final and without members of its own; it only groups the nested types, which have package
 * access, so only this package can implement or use them.
 */
final class EditProfileContracts {

    /**
     * The fragment side: adapter setters fill the spinners, setters taking an int select an entry
     * by its code, and getters read the user's current choices back.
     */
    interface EditProfileFragmentView extends FragmentActivityView {
        void setGenderSpinnerAdapter(List<UserEnums.Gender> list);

        void setEducationSpinnerAdapter(List<Education> list);

        void setMaritalStatusSpinnerAdapter(List<UserEnums.MaritalStatus> list);

        void setUserGender(int genderCode);

        /**
         * This decides whether the email input is shown.
         */
        void setVisibleEmail(Boolean visible);

        /**
         * Inputs are addressed by an EditProfileField key rather than one setter per input, so a
         * new text input needs a constant there before it can be set, read, enabled, animated or
         * validated through this interface.
         */
        void setInputBoxText(EditProfileField field, String value);

        void setEnabeEditText(EditProfileField field, boolean isEnabled);

        void setNationalCodeMaxLength(int maxLength);

        void setMaritalStatus(int maritalStatus);

        void setBirthDateButtonText(String value);

        void animateInputBox(EditProfileField field);

        void setJobSpinnerAdapter(List<Job> jobs);

        /**
         * Counterpart to setInputBoxText; it returns the text currently in the input that the
         * given field key names.
         */
        String getInputBoxValue(EditProfileField field);

        void setSelectedJob(int jobType);

        void setSelectedEducation(int educationType);

        Object getSelectedJob();

        long getSelectedEducation();

        UserEnums.Gender getChosenGenderType();

        UserEnums.MaritalStatus getChosenMaritalStatusType();

        void setCityButtonText(String description);

        /**
         * Attaches one or more validators to the input named by the field key; validateInputBox
         * then reports for that same key as a boxed Boolean.
         */
        void addInputBoxValidator(EditProfileField field, InputValidator... validators);

        Boolean validateInputBox(EditProfileField field);

        /**
         * The limit is a long here, while EditProfilePresenterContract stores the maximum file
         * size as an int, so a caller passing that value widens it.
         */
        void showDialogResizeImage(Bitmap bitmap, String sourceImagePath, long maxSize);

        void setImageUser(Object image);

        void showCamera();

        void showChosenDialogImage();

        void showRemoveImageDialog();

        void showCityChoosingDialog(List<City> cityList);

        void updateCityChoosingAdapter(List<City> cityList);

        void gotoFragmentVerifyEmailStepTow();

        boolean checkAndRequestPermissions();

        AppCompatSpinner getSpinnerGender();

        AppCompatSpinner getSpinnerMaritalStatus();

        void onClickChangeImage();

        /**
         * Redeclares the FragmentActivityView method with the same signature, so one
         * implementation satisfies both interfaces.
         */
        @Override
        void popBackStack();

        void showBirthDayChoosingDialog(Calendar defaultCalendar);

        void showLanguageDialog();

        void initLanguageAdapter(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean userCountryAndLanguage);

        void showCountryDialog(List<String> countryNameList);

        /**
         * The user actions interface declares dialogCityRetryButtonClicked and
         * dialogCityRetryCancelled for the two ways a user can answer a city retry prompt.
         */
        void showRetryDialogForCity(String errorMessage);

        /**
         * Returns the MaterialDialog it shows, which gives the caller a handle to the open dialog;
         * the dismiss listener and cancelable flag control how it closes.
         */
        MaterialDialog showConfirmDialog(String title, Spanned message, String buttonText,
                DialogInterface.OnDismissListener dismissListener, boolean cancelable, int iconRes);

        @Override
        MaterialDialog showQuestionDialog(String title, String message, View.OnClickListener positiveListener,
                View.OnClickListener negativeListener, Drawable icon);

        void initUserCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean userCountryAndLanguage);

        void setUserCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean userCountryAndLanguage);
    }

    /**
     * Events the view forwards for handling; it extends ViewLifecycle and redeclares viewCreated
     * with the same signature.
     */
    interface EditProfileUserActions extends ViewLifecycle {

        void buttonBirthDateClicked();

        void setSelectedMaritalStatus(int position);

        @Override
        void viewCreated();

        void buttonRemoveImageClicked();

        /**
         * Passes the id of the dialog that produced the date alongside both the Calendar and its
         * separate day, month and year.
         */
        void userChooseBirthday(int dialogId, Calendar calendar, int dayOfMonth, int monthOfYear, int year);

        /**
         * Declared to throw IOException, so every caller must catch or propagate it.
         */
        void setImageUserRealUrl(String tmpImageRealPath) throws IOException;

        void onClickCamera();

        void onClickGallery();

        void buttonChangeImage();

        void buttonCityChoosingClicked();

        void cityChoosingTextChanged(Editable citySearchBoxText);

        void userChooseACity(City city);

        void buttonToolbarBackPressed();

        void ClickUpdateButton(boolean isGetEmail);

        void onClickDialogResizeImage(Bitmap bitmap, String sourceImagePath);

        void dialogCityRetryCancelled();

        void dialogCityRetryButtonClicked();

        void onClickVerifyEmailButton();

        void onClickChosenAnotherImage();

        void dialogRemoveImageConfirmButtonClicked();

        void onLanguageClicked();

        void onCountryClicked();

        void setUserCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean);

        void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean language);

    }

    /**
     * Extends LoggedInUserSession and redeclares getUserInfo; EditProfilePresenter implements it
     * with in-memory fields plus calls into CityRepository and UserRepository.
     */
    interface EditProfilePresenterContract extends LoggedInUserSession {

        List<City> getCityList();

        void setChosenCity(City city);

        Calendar getChosenBirthday();

        City getChosenCity();

        void setUserBirthday(Calendar birthDay);

        List<City> findCity(String s);

        void saveCitiesInDb(List<City> city);

        @Override
        User getUserInfo();

        City findCityById(String cityCode);

        int geUserGender();

        List<UserEnums.Gender> getGenderList();

        List<UserEnums.MaritalStatus> getMaritalStatusList();

        Boolean getUserMaritalStatus();

        /**
         * The chosen image travels as a Base64 string; in EditProfilePresenter
         * getChosenImageBase64 returns whatever was last set here, and null before any call.
         */
        void setChosenImageUser(String resultBase64);

        String getChosenImageBase64();

        int getMaxFileSize();

        void setMaxFileSize(int maxFileSize);

        List<Education> getEducationEnum();

        List<Job> getJobList();

        void setEducationList(List<Education> educationList);

        void setJobList(List<Job> jobList);

        void saveUserInfoDB(User userInfo);

        UserSession getSignUpSingletonUser();

        Job getJob();

        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList();

        void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList);

        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getUserLanguageAndCountry();

        void setUserLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean userLanguageAndCountry);

        List<String> getCountryNameList();

        void setUserLanguage(String languageName);

        String getUserCountry();

        void setUserCountry(String userCountry);
    }

    /**
     * Result callbacks for web API requests, extending DialogHandle; EditProfilePresenter receives
     * one in its constructor and passes it to BasePresenter.
     */
    interface EditProfileWebApiListener extends DialogHandle {
        void WebApiVerifyEmailSuccessFullResult();

        void WebApiMaxFileSizeSuccessFulResult(FileSize fileSize);

        void webApiCityErrorHappened(String userMessage);

        void webApiUpdateSuccessfulResult(User response, boolean isVerifiedEmail);

        /**
         * Delivers a city list; saveCitiesInDb on the presenter contract is the call that stores
         * such a list through CityRepository.
         */
        void webApiCitySuccessfulResult(List<City> citites);

        void webApiEducationEnumsSuccessFulResult(List<Education> enums);

        void webApiJobListSuccessFulResult(List<Job> enums);
    }

    /**
     * Keys accepted by setInputBoxText, getInputBoxValue, setEnabeEditText, animateInputBox,
     * addInputBoxValidator and validateInputBox; callers must use the constants exactly as
     * spelled, mixed casing included.
     */
    enum EditProfileField {
        Name, Family, Email, Address, NationalCode, CAPACITY, REAGENT, NumberOfChild
    }


}

/*
 * Backs the profile-editing screen. On view creation it sends four requests in sequence: maximum
 * upload size, education codes, job categories, then the user's contact record. Each response
 * fills spinners, input boxes and validators through onResponse, and a separate city request
 * restores the saved city. Picked images are turned into Base64 text held in the model and are
 * shrunk first when they reach the size limit. The update button validates fields in a fixed
 * order, copies the view's values onto the stored User and posts it as JSON with an ImageClear
 * flag. On success it either starts email verification or saves locally, shows a confirmation and
 * posts a ProfileImageUpdate event.
 */
package com.sollevan.ok.ui.fragment.user.editProfile;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.Editable;
import android.util.Base64;
import android.widget.Toast;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.FileSize;
import com.sollevan.ok.domain.entities.Job;
import com.sollevan.ok.domain.entities.ProfileImageUpdate;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.EducationRespons;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JobRespons;
import com.sollevan.ok.domain.entities.webapiresponse.MaxFileSizeResponse;
import com.sollevan.ok.ui.fragment.user.editProfile.EditProfileContracts.EditProfileField;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.PersianDateUtils;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import me.torririo.ripplevalidatoredittext.ValidatorFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.answer.AppConstants;
import app.repository.StringResources;
import app.filter.AppSettings;
import com.sollevan.ok.utility.InputValidator;

/**
 * Listens for its own concatenated requests, so onResponse receives several response types and
 * tells them apart by runtime class.
 */
final class EditProfilePresenter2 extends BasePresenter3<EditProfileContracts.EditProfileFragmentView, EditProfileContracts.EditProfilePresenterContract>
        implements ObservableRequest.ResponseListener<BaseServerResponse>, EditProfileContracts.EditProfileUserActions, EditProfileContracts.EditProfileWebApiListener {

    /**
     * Shared client for every master-data call except the profile update, which builds its own
     * client.
     */
    private final MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
    /**
     * Used only for the country and language list.
     */
    private GeneralApi generalApi = createRetrofit(GeneralApi.class);
    /**
     * Written by setUserCountry and handed to the language adapter there.
     */
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountryLanguage;

    EditProfilePresenter2(EditProfileContracts.EditProfileFragmentView view) {
        super(view);
    }

    @Override
    public EditProfileContracts.EditProfilePresenterContract getModelInstance() {
        // The model contract object is an EditProfilePresenter constructed with this presenter.
        return new EditProfilePresenter(this);
    }

    @Override
    public void viewCreated() {
        // Ten matches the national-code validator below, which accepts only exactly ten
        // characters.
        mView.setNationalCodeMaxLength(10);

        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean = AppSettings.get("SELECTED_LANGUAGE_COUNTRY",
                GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true);
        mModel.setUserLanguageAndCountry(countryAndLanguageBean);
        getView().checkAndRequestPermissions();
        User userInfo = getModel().getUserInfo();
        // Building the contact-info Observable does not send anything yet; concat subscribes to it
        // last.
        Observable<ContactInfoResponse> iCRMGetContactInfo = getContactInfoFromServer(userInfo.getPrimaryMobile(), getModel().getUserInfo().getContactId());
        Observable<MaxFileSizeResponse> maxSizeFile = masterDataApi.getMaxSizeFile(getBody(new JSONObject()));
        Observable<EducationRespons> educationRespon = masterDataApi.listEducationCode(getBody(new JSONObject()));
        Observable<JobRespons> responseObservable = masterDataApi.listJobCode(getBody(new JSONObject()));
        // concat subscribes to each source only after the previous one completes, so responses
        // reach onResponse in this order. An error in one source ends the chain and skips the
        // remaining ones. onProfileRequestsComplete runs only when all four complete.
        Observable<BaseServerResponse> observable = Observable.concat(maxSizeFile, educationRespon, responseObservable, iCRMGetContactInfo);
        runTask(new ObservableRequest<>(this, observable)
                .onResponse(this)
                .onError(this::handleTaskError)
                .onComplete(this::onProfileRequestsComplete));
        // The email section is shown only when the flag is explicitly false; both null and true
        // hide it.
        if (userInfo.getEmailVerified() != null) {
            if (!userInfo.getEmailVerified()) {
                getView().setVisibleEmail(true);
            } else {
                getView().setVisibleEmail(false);
            }
        } else {
            getView().setVisibleEmail(false);
        }

        getView().setGenderSpinnerAdapter(getModel().getGenderList());
        getView().setUserGender(getModel().geUserGender());

        //marital
        getView().setMaritalStatusSpinnerAdapter(getModel().getMaritalStatusList());
        // Spinner position mapping for marital status: null gives 1, true gives 3, false gives 2.
        // ClickUpdateButton applies the reverse mapping.
        if (getModel().getUserMaritalStatus() == null)
            getView().setMaritalStatus(1);
        else if (getModel().getUserMaritalStatus())
            getView().setMaritalStatus(3);
        else if (!getModel().getUserMaritalStatus())
            getView().setMaritalStatus(2);

        // Runs alongside the concatenated requests; onProfileRequestsComplete asks for cities
        // again if none are stored by then.
        requestCities();
    }

    @Override
    public void onResponse(BaseServerResponse response) {
        // Responses of any other type fall through all branches and are ignored.
        if (response instanceof EducationRespons) {
            webApiEducationEnumsSuccessFulResult(((EducationRespons) response).Data.EducationInfo);
        } else if (response instanceof ContactInfoResponse) {
            // The fetched record replaces the stored user before any field is filled, and its
            // country and language are copied into the model.
            User data = ((ContactInfoResponse) response).Data;
            getModel().saveUserInfoDB(data);
            mModel.setUserCountry(data.getUserCountry());
            mModel.setUserLanguage(data.getUserLanguage());
            getView().setBirthDateButtonText(PersianDateUtils.getDate(data.getBirthDate()));
            getView().setInputBoxText(EditProfileField.Email, data.getEmail());
            getView().setInputBoxText(EditProfileField.Name, data.getFirstname());
            getView().setInputBoxText(EditProfileField.Address, data.getAddress());
            getView().setInputBoxText(EditProfileField.Family, data.getLastname());
            getView().setInputBoxText(EditProfileField.NationalCode, data.getNationalCode());
            // String concatenation turns the child count into text for the input box.
            getView().setInputBoxText(EditProfileField.NumberOfChild, data.getNumberOfChildren() + "");
            getView().setEnabeEditText(EditProfileField.NationalCode, true);
            // The children field is editable only when marriage status is true; null counts as not
            // married.
            getView().setEnabeEditText(EditProfileField.NumberOfChild, data.getMarriageStatus() != null && data.getMarriageStatus());
            // Runs the same marital mapping again now that the fetched record has been saved, so
            // the spinner follows the server's value.
            if (getModel().getUserMaritalStatus() == null)
                getView().setMaritalStatus(1);
            else if (getModel().getUserMaritalStatus())
                getView().setMaritalStatus(3);
            else if (!getModel().getUserMaritalStatus())
                getView().setMaritalStatus(2);

            // The stored birthday changes only when the server's birth date converts to a
            // Calendar.
            Calendar calendar = PersianDateUtils.convertBirthdayToCalendar(data.getBirthDate());
            if (calendar != null) {
                getModel().setUserBirthday(calendar);
            }
            // matches("") is true only for the empty string, so a blank image leaves the current
            // picture in place.
            if (data.getImage() != null && !data.getImage().matches("")) {
                String image = data.getImage();
                getView().setImageUser(image);
            }
            // Validators are attached here, only after the fields have been filled from the
            // server.
            getView().addInputBoxValidator(EditProfileField.Email, ValidatorFactory.getValidator(1, getView().getStringFromResource(R.string.structure_email_is_false), null));
            getView().addInputBoxValidator(EditProfileField.Family, ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.family_can_not_empty), null));
            getView().addInputBoxValidator(EditProfileField.Name, ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.name_can_not_empty), null));
            getView().addInputBoxValidator(EditProfileField.Address, ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.address_can_not_empty), null));
            // An empty national code passes. Any other value needs exactly ten characters and a
            // true result from AppConstants.isValidNationalCode, so "123" fails on length alone.
            getView().addInputBoxValidator(EditProfileField.NationalCode, new InputValidator(getView().getStringFromResource(R.string.national_code_is_false)) {
                @Override
                public boolean isValid(CharSequence s) {
                    if (!s.toString().isEmpty())
                        return (s.toString().length() == 10 && AppConstants.isValidNationalCode(s.toString()));
                    else
                        return true;
                }
            });
            // The country and language list is fetched only after the contact record arrives,
            // because the request uses the user's country.
            fetchCountryAndLanguage(new BaseServerRequest());
        } else if (response instanceof MaxFileSizeResponse) {
            WebApiMaxFileSizeSuccessFulResult(((MaxFileSizeResponse) response).Data);

        } else if (response instanceof JobRespons)
            webApiJobListSuccessFulResult(((JobRespons) response).Data.CategoryJobsList);

    }

    @Override
    public void WebApiMaxFileSizeSuccessFulResult(FileSize fileSize) {
        try {
            // The model keeps the raw value, while the label divides it by 1024; a value of 2048
            // shows 2. Any exception, for example a null fileSize, is only logged.
            getModel().setMaxFileSize(fileSize.getMaxProfileFileSize());
            getView().setInputBoxText(EditProfileField.CAPACITY, StringResources.getString(R.string.maximum_file_size, fileSize.getMaxProfileFileSize() / 1024));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void webApiEducationEnumsSuccessFulResult(List<Education> educationList) {
        // The list is stored before the spinner is bound, and update later indexes into it by
        // spinner position.
        getModel().setEducationList(educationList);
        getView().setEducationSpinnerAdapter(educationList);
        User userInfo = getModel().getUserInfo();
        if (userInfo != null) {
            // The first entry whose code equals the user's education code is selected. With no
            // match the spinner keeps its default position.
            for (int i = 0; i < educationList.size(); i++) {
                if (userInfo.getEducationcode() == educationList.get(i).getCode()) {
                    getView().setSelectedEducation(i);
                    break;
                }
            }
        }
    }

    @Override
    public void webApiJobListSuccessFulResult(List<Job> jobList) {
        // A "-" entry with an empty id is inserted at position 0 of the passed list, so choosing
        // it sends an empty JobId on update.
        Job e = new Job();
        e.setCategoryJobsName("-");
        e.setCategoryJobsId("");
        jobList.add(0, e);
        getModel().setJobList(jobList);
        getView().setJobSpinnerAdapter(jobList);

        // Ids are compared ignoring case. A stored empty category matches the placeholder at
        // position 0, and a null category leaves the selection untouched.
        String categoryJobs = getModel().getUserInfo().getCategoryJobs();
        if (categoryJobs != null) {
            for (int i = 0; i < jobList.size(); i++) {
                try {
                    if (categoryJobs.equalsIgnoreCase(jobList.get(i).getCategoryJobsId())) {
                        getView().setSelectedJob(i);
                        break;
                    }
                } catch (IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * ServerException is dropped here; every other error goes to the base class's onErrorTask.
     */
    private void handleTaskError(Throwable throwable, ObservableRequest<?> observableRequest) {
        if (!(throwable instanceof ServerException)) {
            super.onErrorTask(throwable, observableRequest);
        }
    }

    /**
     * Runs after all four profile requests complete. If the earlier city request has not filled
     * the list yet, it asks again; otherwise it reapplies the user's saved city.
     */
    private void onProfileRequestsComplete() {
        mView.dismissLoadingDialog();
        if (getModel().getCityList().size() == 0) {
            requestCities();
        } else {
            restoreChosenCity(mModel.getUserInfo());
        }

    }

    @Override
    public void cityChoosingTextChanged(final Editable text) {
        // Each text change starts its own thread for the lookup and hands the matches straight to
        // the view from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<City> cities = getModel().findCity(text.toString());
                getView().updateCityChoosingAdapter(cities);
            }
        }).start();
    }

    @Override
    public void userChooseACity(City city) {
        getModel().setChosenCity(city);
        // Shows only the trimmed city name, while restoreChosenCity shows "province - city".
        getView().setCityButtonText(city.getCityName().trim());

    }

    public Observable<ContactInfoResponse> getContactInfoFromServer(String primaryMobile, String contactId) {
        // The body carries ContactId, the stored user's country and the mobile number. A
        // JSONException is only logged, and the request is still built with whatever keys were
        // added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
            jsonObject.put("PrimaryMobile", primaryMobile);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return masterDataApi.iCRMGetContactInfo(getBody(jsonObject));
    }

    private void requestCities() {
        // The country abbreviation and country code both come from the stored user.
        CityRequest object = new CityRequest();
        object.setCountryAbbreviationCode(getModel().getUserInfo().getUserCountry());
        object.setCountryCode(getModel().getUserInfo().getCountryCode());
        // Only a response handler and a completion handler are set here; no error handler is
        // attached.
        runTask(new ObservableRequest<>(this, masterDataApi.getCity(object))
                .onResponse(this::handleCityResponse)
                .onComplete(this::dismissLoading));
    }

    private void handleCityResponse(CityResponse response) {
        webApiCitySuccessfulResult(response.Data.CityInfo);
    }

    @Override
    public void webApiCitySuccessfulResult(List<City> cityList) {
        // Cities are saved first, because restoreChosenCity looks the user's city up from the
        // stored list.
        getModel().saveCitiesInDb(cityList);
        restoreChosenCity(getModel().getUserInfo());
    }

    private void dismissLoading() {
        mView.dismissLoadingDialog();
    }

    private void restoreChosenCity(User userInfo) {
        // Without a city id, or when the id is not in the stored list, the button text and chosen
        // city stay as they were.
        if (userInfo.getCityId() != null) {
            City city = getModel().findCityById(userInfo.getCityId());
            if (city != null) {
                getView().setCityButtonText(city.getProvinceName() + " - " + city.getCityName());
                getModel().setChosenCity(city);
            }
        }
    }

    @Override
    public void dialogCityRetryButtonClicked() {
        requestCities();
    }

    @Override
    public void dialogCityRetryCancelled() {
        // Cancelling the retry leaves the screen instead of continuing without cities.
        getView().popBackStack();
    }

    @Override
    public void webApiCityErrorHappened(String s) {
        getView().dismissLoadingDialog();
        // The message appears twice, as a long toast and again in the retry dialog.
        getView().toast(s, Toast.LENGTH_LONG);
        getView().showRetryDialogForCity(s);
    }

    public void setImageBase64(String realPath) {
        // Whatever format the file has, it is re-encoded as JPEG at quality 100 and stored as
        // Base64 text with Base64.DEFAULT line wrapping.
        Bitmap bm = BitmapFactory.decodeFile(realPath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String imageBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        mModel.setChosenImageUser(imageBase64);
    }

    @Override
    public void ClickUpdateButton(boolean isEmaileVeryfy) {

        // Name, family, address and email are trimmed before use.
        String FirstName = getView().getInputBoxValue(EditProfileField.Name).trim();
        String LastName = getView().getInputBoxValue(EditProfileField.Family).trim();
        String ContactAddress = getView().getInputBoxValue(EditProfileField.Address).trim();
        String Email = getView().getInputBoxValue(EditProfileField.Email).trim();
        getView().getInputBoxValue(EditProfileField.REAGENT).trim();
        Integer NumberOfChildren;
        try {
            // Blank or non-numeric text falls back to 0; for example "" or "abc" sends zero
            // children.
            NumberOfChildren = Integer.parseInt(getView().getInputBoxValue(EditProfileField.NumberOfChild));
        } catch (NumberFormatException e) {
            NumberOfChildren = 0;
            e.printStackTrace();
        }

        // Name, family and email pass through DigitUtils.convertArabicToEnglish; address and
        // national code are sent as typed.
        FirstName = DigitUtils.convertArabicToEnglish(FirstName);
        LastName = DigitUtils.convertArabicToEnglish(LastName);
        Email = DigitUtils.convertArabicToEnglish(Email);

        boolean isImageClear = false;

        // Fields are checked in this order: name, address, family, child count, national code,
        // email. The first failing box is animated and the method returns without sending
        // anything.
        if (!getView().validateInputBox(EditProfileField.Name)) {
            getView().animateInputBox(EditProfileField.Name);
            return;
        }
        if (!getView().validateInputBox(EditProfileField.Address)) {
            getView().animateInputBox(EditProfileField.Address);
            return;
        }

        if (!getView().validateInputBox(EditProfileField.Family)) {
            getView().animateInputBox(EditProfileField.Family);
            return;
        }
        if (!getView().validateInputBox(EditProfileField.NumberOfChild)) {
            getView().animateInputBox(EditProfileField.NumberOfChild);
            return;
        }
        if (!getView().validateInputBox(EditProfileField.NationalCode)) {
            getView().animateInputBox(EditProfileField.NationalCode);
            return;
        }
        // An empty email skips its validator, so the email may be left blank.
        if (!Email.equals("") && !getView().validateInputBox(EditProfileField.Email)) {
            getView().animateInputBox(EditProfileField.Email);
            return;
        }


        Calendar chosenBirthday = getModel().getChosenBirthday();
        int chosenGenderType = getView().getChosenGenderType().getType();
        int chosenMaritalType = getView().getChosenMaritalStatusType().getType();
        // With no chosen city an empty id is sent.
        String cityId = getModel().getChosenCity() != null ? getModel().getChosenCity().getCityId() : "";
        int selectedEducationPosition = (int) getView().getSelectedEducation();
        Job selectedJob = (Job) getView().getSelectedJob();
        String JobId = selectedJob != null ? selectedJob.getCategoryJobsId() : "";
        String NationalCode = getView().getInputBoxValue(EditProfileField.NationalCode);
        // The spinner position indexes the model's education list, so the two must stay aligned.
        int EducationCode = getModel().getEducationEnum().get(selectedEducationPosition).getCode();
        User userInfo = getModel().getUserInfo();
        userInfo.setFirstname(FirstName);
        userInfo.setLastname(LastName);
        userInfo.setEmail(Email);
        userInfo.setBirthDate(PersianDateUtils.convertCalendarToBirthday(chosenBirthday));
        userInfo.setGenderCode(chosenGenderType);
        // Reverse of the spinner mapping: 3 gives true, 2 gives false and any other type gives
        // null.
        userInfo.setMarriageStatus(chosenMaritalType == 3 ? Boolean.TRUE : chosenMaritalType == 2 ? Boolean.FALSE : null);
        userInfo.setNumberOfChildren(NumberOfChildren);
        userInfo.setCityId(cityId);
        userInfo.setEducationcode(EducationCode);
        userInfo.setNationalCode(NationalCode);
        userInfo.setAddress(ContactAddress);
        // The language is taken from the signup singleton, which setSelectedLanguageAndCountry
        // updates.
        userInfo.setUserLanguage(getModel().getSignUpSingletonUser().getUser().getUserLanguage());
        userInfo.setJobId(JobId);
        // A null chosen image leaves the contact image untouched. The empty string, set by
        // dialogRemoveImageConfirmButtonClicked, marks a removal and turns ImageClear on. Any
        // other value is new Base64 image data.
        if (mModel.getChosenImageBase64() != null) {
            String chosenImageBase64 = getModel().getChosenImageBase64();
            isImageClear = chosenImageBase64.equals("");
            userInfo.setContactImage(chosenImageBase64);
        }
        try {
            // Gson serializes the whole User, and ImageClear is added on top of its fields.
            JSONObject jsonObject = new JSONObject(new GsonBuilder().create().toJson(userInfo));
            jsonObject.put("ImageClear", isImageClear);
            // A separate client built with three arguments of 180 instead of the shared field.
            final MasterDataApi userApi = createRetrofit(MasterDataApi.class, 180, 180, 180);
            // On success the locally modified userInfo is what gets passed on, not anything read
            // from the response.
            runTask(new ObservableRequest<>(this, userApi.updateUser(getBody(jsonObject)))
                    .onResponse((response) -> webApiUpdateSuccessfulResult(userInfo, isEmaileVeryfy)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void userChooseBirthday(int dialogId, Calendar calendar, int day, int month, int year) {
        // Only the calendar is used; a null one becomes the current date, and day, month and year
        // are not read.
        if (calendar == null)
            calendar = Calendar.getInstance();
        getModel().setUserBirthday(calendar);
        String birthDateString = PersianDateUtils.convertCalendarToPersian(calendar);
        getView().setBirthDateButtonText(birthDateString);

    }

    @Override
    public void setSelectedMaritalStatus(int position) {
    }

    @Override
    public void buttonToolbarBackPressed() {
        getView().popBackStack();
    }

    @Override
    public void buttonCityChoosingClicked() {
        getView().showCityChoosingDialog(getModel().getCityList());
    }

    @Override
    public void buttonChangeImage() {
        getView().showChosenDialogImage();
    }

    @Override
    public void buttonRemoveImageClicked() {
        User userInfo = getModel().getUserInfo();
        // The removal dialog appears only when the stored image is non-null and non-empty.
        if (userInfo.getImage() != null) {
            if (!userInfo.getImage().equals("")) {
                getView().showRemoveImageDialog();
            }
        }
    }

    @Override
    public void dialogRemoveImageConfirmButtonClicked() {
        // The empty string tells ClickUpdateButton to send ImageClear as true.
        getModel().setChosenImageUser("");

        getView().setImageUser(null);
    }

    @Override
    public void setImageUserRealUrl(String realUrl) {
        // A null path does nothing.
        if (realUrl != null) {
            File file = new File(realUrl);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bmp = BitmapFactory.decodeFile(realUrl, options);

            // Integer division truncates, so a 1500-byte file counts as 1 KB.
            long fileSizeInKB = file.length() / 1024;

            long maxFileSize = getModel().getMaxFileSize();

            // The comparison is strict, so a file exactly at the limit goes to the resize dialog.
            // The extension is "png" whenever the path contains "png" anywhere, otherwise "jpg".
            if (fileSizeInKB < maxFileSize)
                saveAndShowImage(bmp, realUrl.contains("png") ? "png" : "jpg");
            else
                getView().showDialogResizeImage(bmp, realUrl.contains("png") ? "png" : "jpg", getModel().getMaxFileSize());

        }

    }

    /**
     * Scales the image down so its longer side is at most the size limit in KB taken as pixels, keeping the
     * aspect ratio, then saves and shows it like a picked image.
     */
    @Override
    public void onClickDialogResizeImage(Bitmap bitmap, String sourceImagePath) {
        getView().showLoadingDialog();

        float maxFileSizeInKB = getModel().getMaxFileSize();
        // Worked example: a limit of 500 and a 2000x1000 bitmap give min(0.25, 0.5) = 0.25, so the
        // result is 500x250. The outer min with 1 keeps smaller images from being enlarged.
        float scaleRatio = Math.min(1f, Math.min(maxFileSizeInKB / bitmap.getWidth(), maxFileSizeInKB / bitmap.getHeight()));
        Bitmap newBmp = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scaleRatio),
                Math.round(bitmap.getHeight() * scaleRatio), true);

        getView().dismissLoadingDialog();
        saveAndShowImage(newBmp, sourceImagePath);
    }

    private void saveAndShowImage(Bitmap bmp, String imgExt) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // "png" wins when checked first. A value containing neither "png" nor "jpg" leaves the
        // stream empty, so the model receives an empty string.
        if (imgExt.contains("png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } else if (imgExt.contains("jpg")) {
            // JPEG images also get a copy on external storage; the directory this returns is not
            // used here.
            saveBitmapToTempFile(bmp);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        byte[] byteArray = stream.toByteArray();
        String imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        getModel().setChosenImageUser(imageBase64);

        getView().setImageUser(bmp);
    }

    // Writes the bitmap as a JPEG into "req_images" on external storage and returns that directory.
    private static File saveBitmapToTempFile(Bitmap bmp) {

        String dirPath = Environment.getExternalStorageDirectory().toString();
        File dir = new File(dirPath + "/req_images");
        dir.mkdirs();

        // File names use a random number from 0 to 9999. An existing file with the same name is
        // deleted and replaced.
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(dir, fname);

        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }


    @Override
    public void onClickChosenAnotherImage() {

    }

    @Override
    public void webApiUpdateSuccessfulResult(User userInfo, boolean isEmaileVeryfy) {
        // With false, the profile update has been sent but nothing is saved locally; email
        // verification starts instead. With true, the local copy is saved, confirmation is shown
        // and the event is posted.
        if (!isEmaileVeryfy) {
            onClickVerifyEmailButton();
        } else {
            getModel().saveUserInfoDB(userInfo);
            // Dismissing the confirmation dialog leaves the screen through onErrorDialogDismissed.
            getView().showConfirmDialog(getView().getStringFromResource(R.string.update_your_info), this::onErrorDialogDismissed);
            EventBus.getDefault().post(new ProfileImageUpdate(true));
        }
    }

    private void onErrorDialogDismissed(DialogInterface dialogInterface) {
        mView.popBackStack();
    }

    @Override
    public void buttonBirthDateClicked() {
        User userInfo = getModel().getUserInfo();
        // The dialog starts from the birthday already chosen on this screen, then the stored birth
        // date, then today.
        Calendar birthday = getModel().getChosenBirthday();
        if (birthday == null) {
            birthday = PersianDateUtils.convertBirthdayToCalendar(userInfo.getBirthDate());
        }
        if (birthday == null) {
            birthday = Calendar.getInstance();
        }
        getView().showBirthDayChoosingDialog(birthday);
    }

    @Override
    public void onClickCamera() {
        getView().showCamera();
    }

    @Override
    public void onClickGallery() {
        getView().onClickChangeImage();
    }

    @Override
    public void WebApiVerifyEmailSuccessFullResult() {
        // Shows the toast and moves on to the second verification step before closing the loading
        // dialog.
        getView().toast(getView().getStringFromResource(R.string.email_verification_code_has_send));
        getView().gotoFragmentVerifyEmailStepTow();
        getView().dismissLoadingDialog();
    }

    @Override
    public void onClickVerifyEmailButton() {
        // With no stored user, a login prompt is shown instead of sending the request.
        if (getModel().getUserInfo() != null) {
            String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
            JSONObject jsonObject = new JSONObject();
            try {
                // Only the country and mobile number are sent; the email itself is not part of
                // this body.
                jsonObject.put("CountryAbbreviationCodeContact", getModel().getUserInfo().getUserCountry());
                jsonObject.put("PrimaryMobile", primaryMobile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            runTask(new ObservableRequest<>(this, masterDataApi.emailVerificationStep1(getBody(jsonObject)))
                    .onResponse((response) -> onVerifyEmailResponse(response)));
        } else {
            getView().showLoginDialogMessage();
        }
    }

    private void onVerifyEmailResponse(BaseServerResponse response) {
        // The response content is ignored; reaching this handler counts as success.
        WebApiVerifyEmailSuccessFullResult();
    }

    private void fetchCountryAndLanguage(BaseServerRequest object) {
        // Uses the stored user's country, which the contact-info response has already updated.
        object.setCountryAbbreviationCode(getModel().getUserInfo().getUserCountry());
        runTask(new ObservableRequest<>(this, generalApi.getCountryAndLanguage(object))
                .onResponse((response) -> onCountryAndLanguageResponse(response)));
    }

    private void onCountryAndLanguageResponse(GetCountryAndLanguageResponse response) {
        // An empty list leaves the model unchanged and the country field uninitialised. Otherwise
        // the first entry is passed to the view.
        if (response.getData() != null && response.getData().getCountryAndLanguage().size() > 0) {
            getModel().setCountryAndLanguageList(response.getData().getCountryAndLanguage());
            mView.initUserCountry(response.getData().getCountryAndLanguage().get(0));
        }
    }

    @Override
    public void setUserCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item) {
        // When no entry has the user's language code, the passed item is used as the selection.
        selectedCountryLanguage = Observable.fromIterable(getModel()
                .getCountryAndLanguageList())
                .filter(this::isUserLanguage)
                .blockingFirst(item);

        getView().initLanguageAdapter(getModel().getCountryAndLanguageList(), selectedCountryLanguage);
    }

    /**
     * The throws clause fits RxJava's Predicate, which lets this method be passed to filter.
     */
    private boolean isUserLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean bean) throws Exception {
        return mModel.getUserInfo().getUserLanguage().equals(bean.getLanguageAbbreviationCode());
    }

    @Override
    public void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item) {
        // Only the signup singleton changes here; ClickUpdateButton copies its language into the
        // update.
        getModel().getSignUpSingletonUser().getUser().setUserCountry(item.getCountryAbbreviationCode());
        getModel().getSignUpSingletonUser().getUser().setUserLanguage(item.getLanguageAbbreviationCode());
    }

    @Override
    public void onCountryClicked() {
        // When the list has not loaded, this click only fetches it, and the dialog appears on a
        // later click.
        if (getModel().getCountryAndLanguageList() != null) {
            getView().showCountryDialog(getModel().getCountryNameList());
        } else {
            fetchCountryAndLanguage(new BaseServerRequest());
        }
    }

    @Override
    public void onLanguageClicked() {
        getView().showLanguageDialog();

    }
}

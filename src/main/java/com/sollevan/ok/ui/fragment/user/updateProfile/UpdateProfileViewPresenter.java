/*
 * Drives the profile-edit screen: it loads server data at start, fills and validates the form, and
 * sends the edited user back to the server. viewCreated chains three requests (max file size,
 * education list, contact info), and all of their responses arrive at onResponse, which branches
 * on the response type. The contact-info branch fills the fields, attaches validators, and either
 * fetches cities or selects the user's city. The model holds the chosen city, birthday, image and
 * max file size between steps, and ClickUpdateButton reads them back to build the update request.
 * A picked image goes through setImageUserRealUrl, an optional resize dialog and saveAndShowImage,
 * which stores it in the model as Base64.
 */
package com.sollevan.ok.ui.fragment.user.updateProfile;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.Base64;
import android.widget.Toast;

import io.reactivex.Observable;

import com.lorredex.push.AdpPushClient;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.FileSize;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoRespons;
import com.sollevan.ok.domain.entities.webapiresponse.ContactInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.EducationRespons;
import com.sollevan.ok.domain.entities.webapiresponse.MaxFileSizeResponse;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.PersianDateUtils;
import com.google.gson.GsonBuilder;

import app.answer.AppConstants;
import app.answer.RequestCategories;
import app.filter.AppSettings;
import com.sollevan.ok.utility.InputValidator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as the view's action handler, the listener for server responses and the target
 * of web-API callbacks. The model created in getModelInstance is handed this presenter.
 */
final class UpdateProfileViewPresenter extends BasePresenter3<UpdateProfileContract.UpdateProfileView, UpdateProfileContract.ProfileDataProvider> implements ObservableRequest.ResponseListener<BaseServerResponse>, UpdateProfileContract.UpdateProfileActions, UpdateProfileContract.WebApiCallbacks {
    /**
     * Built once with default timeouts and shared by the start-up, city, and email-verification
     * requests. ClickUpdateButton builds its own instance with longer timeouts.
     */
    private final MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
    /**
     * Posts city search results back to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts city searches. Each text change takes the next value, and a finished search is
     * applied only if its value is still the latest. For example, typing "a" then "ab" gives ids 1
     * and 2; if search 1 ends last, 1 != 2, so its list is discarded.
     */
    private int citySearchSeq;

    UpdateProfileViewPresenter(UpdateProfileContract.UpdateProfileView mView) {
        super(mView);
    }

    @Override
    public UpdateProfileContract.ProfileDataProvider getModelInstance() {
        // The model receives this presenter so it can call back into it.
        return new UpdateProfilePresenter(this);
    }

    @Override
    public void cityChoosingTextChanged(Editable editable) {
        // The text is copied here, before the worker thread starts, so the search uses the text as
        // it was when this change fired.
        final String text = editable.toString();
        final int searchId = ++citySearchSeq;
        new Thread(new Runnable() {
            public final void run() {
                // The city filter runs on a new thread for each text change, so typing does not
                // block while the list is searched. The adapter is updated on the main thread,
                // and the result of an older search is dropped.
                List<City> filteredCities = UpdateProfileViewPresenter.this.getModel().findCity(text);
                mainHandler.post(() -> {
                    if (searchId == citySearchSeq)
                        UpdateProfileViewPresenter.this.getView().updateCityChoosingAdapter(filteredCities);
                });
            }
        }).start();
    }

    @Override
    public void userChooseACity(City chosenCity) {
        this.getModel().setChosenCity(chosenCity);
        // Only the trimmed city name is shown here, while selectCityForUser shows "province -
        // city".
        this.getView().setCityButtonText(chosenCity.getCityName().trim());
    }

    @Override
    public void viewCreated() {
        // The limit of 10 matches the national-code validator, which accepts exactly 10 characters
        // or an empty field.
        mView.setNationalCodeMaxLength(10);
        getView().checkAndRequestPermissions();
        User userInfo = getModel().getUserInfo();

        // concat subscribes to each source only after the previous one completes, so responses
        // reach onResponse in order: max size, then education, then contact info. An error in one
        // source ends the chain, and the later requests are not made.
        Observable<BaseServerResponse> baseServerResponseObservable =  Observable.concat(masterDataApi.getMaxSizeFile(getBody(new JSONObject())), masterDataApi.listEducationCode(getBody(new JSONObject())),getContactInfoFromServer(userInfo.getContactId(), userInfo.getPrimaryMobile()));
        runTask(new ObservableRequest<>(this, baseServerResponseObservable)
                .onResponse(this::onResponse)
                .onError(this::onTaskError)
        );
        // The email field is shown only when the verified flag is explicitly false; both null and
        // true hide it.
        if (userInfo.getEmailVerified() != null && !userInfo.getEmailVerified()) {
            getView().setVisibleEmail(Boolean.TRUE);
        } else {
            getView().setVisibleEmail(Boolean.FALSE);
        }

        getView().setGenderSpinnerAdapter(getModel().getGenderList());
        getView().setUserGender(getModel().geUserGender());

        getView().setMaritalStatusSpinnerAdapter(getModel().getMaritalStatusList());

        // Maps marital status to a spinner position: null gives 1, true gives 3, false gives 2.
        // ClickUpdateButton applies the reverse mapping.
        if (getModel().getUserMaritalStatus() == null) {
            getView().setMaritalStatus(1);
        } else if (getModel().getUserMaritalStatus()) {
            getView().setMaritalStatus(3);
        } else if (!getModel().getUserMaritalStatus()) {
            getView().setMaritalStatus(2);
        }
    }

    /**
     * A ServerException is swallowed here; every other throwable goes to the base error handling.
     */
    private void onTaskError(Throwable error, ObservableRequest<?> task) {
        if (!(error instanceof ServerException)) {
            onErrorTask(error, task);
        }
    }

    @Override
    public void onResponse(BaseServerResponse response) {
        // Dispatches on the runtime type of the response. A response of any other type is ignored.
        if(response instanceof EducationRespons){
            EducationRespons result = (EducationRespons) response;
            webApiEducationEnumsSuccessFulResult(result.Data.EducationInfo);
        }else if(response instanceof ContactInfoRespons){
            ContactInfoRespons result = (ContactInfoRespons) response;
            User contactUser = result.Data;
            // save user in model
            getModel().saveUserInfoDB(contactUser);

            // set user data in view
            getView().setBirthDateButtonText(PersianDateUtils.getPersianBirthday(contactUser.getBirthDate()));
            getView().setInputBoxText(UpdateProfileContract.InputField.Email, contactUser.getEmail());
            getView().setInputBoxText(UpdateProfileContract.InputField.Name, contactUser.getFirstname());
            getView().setInputBoxText(UpdateProfileContract.InputField.Address, contactUser.getAddress());
            getView().setInputBoxText(UpdateProfileContract.InputField.Family, contactUser.getLastname());
            getView().setInputBoxText(UpdateProfileContract.InputField.NationalCode, contactUser.getNationalCode());
            // Concatenating with an empty string turns the numeric count into display text.
            getView().setInputBoxText(UpdateProfileContract.InputField.NumberOfChild, "" + contactUser.getNumberOfChildren());
            getView().setEnabeEditText(UpdateProfileContract.InputField.NationalCode, true);
            // The child count is editable only when the marriage status is true; a null status
            // counts as false.
            getView().setEnabeEditText(UpdateProfileContract.InputField.NumberOfChild, contactUser.getMarriageStatus() != null ? contactUser.getMarriageStatus() : false);
            // Applies the same mapping as viewCreated again, now that the contact from the server
            // has been saved to the model.
            if (getModel().getUserMaritalStatus() == null) {
                getView().setMaritalStatus(1);
            } else if (getModel().getUserMaritalStatus()) {
                getView().setMaritalStatus(3);
            } else if (!getModel().getUserMaritalStatus()) {
                getView().setMaritalStatus(2);
            }

            // set user birthday in model
            Calendar userBirthday = PersianDateUtils.convertBirthdayToCalendar(contactUser.getBirthDate());
            if (userBirthday != null) {
                getModel().setUserBirthday(userBirthday);
            }

            // With no cached cities, the list is fetched first, and webApiCitySuccessfulResult
            // then selects the city from the saved user. Otherwise the city is selected at once
            // from this contact.
            if(getModel().getCityList().size() == 0){
                requestCities();
            }else{
                selectCityForUser(contactUser);
            }

            // matches("") is true only for the empty string, so the image is set only when the
            // string has content.
            if(contactUser.getImage() != null && !contactUser.getImage().matches("")) {
                getView().setImageUser(contactUser.getImage());
            }

            // Validators are attached only after the server data has filled the fields.
            getView().addInputBoxValidator(
                    UpdateProfileContract.InputField.Email,
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(1,
                            getView().getStringFromResource(R.string.structure_email_is_false),null));
            // FAMILY
            getView().addInputBoxValidator(
                    UpdateProfileContract.InputField.Family,
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2,
                            getView().getStringFromResource(R.string.family_can_not_empty),null));
            // NAME
            getView().addInputBoxValidator(
                    UpdateProfileContract.InputField.Name,
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2,
                            getView().getStringFromResource(R.string.name_can_not_empty),null));
            // address
            getView().addInputBoxValidator(
                    UpdateProfileContract.InputField.Address,
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2,
                            getView().getStringFromResource(R.string.address_can_not_empty),null));
            // NationalCode
            getView().addInputBoxValidator(UpdateProfileContract.InputField.NationalCode, new InputValidator(getView().getStringFromResource(R.string.national_code_is_false)) {
                @Override
                public boolean isValid(CharSequence fieldContent) {
                    // An empty national code counts as valid, so the field is optional. Otherwise
                    // it must be 10 characters and pass AppConstants.isValidNationalCode; for
                    // example, "123" fails on length alone.
                    if (fieldContent.toString().isEmpty()) {
                        return true;
                    } else {
                        return fieldContent.toString().length() == 10 && AppConstants.isValidNationalCode(fieldContent.toString()) ;
                    }
                }
            });
        }else if(response instanceof MaxFileSizeResponse){
            MaxFileSizeResponse result = (MaxFileSizeResponse) response;
            WebApiMaxFileSizeSuccessFulResult(result.Data);
        }
    }

    /**
     * A JSONException is only printed, and the request is still sent with whatever keys were put
     * before it.
     */
    public Observable<ContactInfoResponse> getContactInfoFromServer(String contactId, String primaryMobile){
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("ContactId", contactId);
            jsonBody.put("PrimaryMobile", primaryMobile);
            jsonBody.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masterDataApi.iCRMGetContactInfo(getBody(jsonBody));
    }

    private void requestCities() {
        runTask(new ObservableRequest<>(this, masterDataApi.getCity(new CityRequest(200)))
                .onResponse(response -> onCityResponse(response))
        );
    }

    private void onCityResponse(CityResponse result){
        webApiCitySuccessfulResult(result.Data.CityInfo);
    }

    /**
     * Does nothing when the user has no city id or the id is not among the cached cities. On a
     * match, it shows "province - city" and stores the city in the model.
     */
    private void selectCityForUser(User contactUser) {
        if (contactUser.getCityId() != null) {
            City findCity = getModel().findCityById(contactUser.getCityId());
            if (findCity != null) {
                getView().setCityButtonText(findCity.getProvinceName() + " - " + findCity.getCityName());
                getModel().setChosenCity(findCity);
            }
        }
    }

    @Override
    public void dialogCityRetryButtonClicked() {
        requestCities();
    }

    @Override
    public void dialogCityRetryCancelled() {
        // Cancelling the city retry leaves the screen, because the form cannot work without a city
        // list.
        getView().popBackStack();
    }

    @Override
    public void webApiCitySuccessfulResult(List<City> cities) {
        // Cities are saved first so that findCityById inside selectCityForUser can find the stored
        // user's city.
        getModel().saveCitiesInDb(cities);
        selectCityForUser(getModel().getUserInfo());
    }

    @Override
    public void webApiCityErrorHappened(String errorText) {
        // The loading dialog is closed before the toast and retry dialog. The retry dialog leads
        // to dialogCityRetryButtonClicked or dialogCityRetryCancelled.
        getView().dismissLoadingDialog();
        getView().toast(errorText, Toast.LENGTH_LONG);
        getView().showRetryDialogForCity(errorText);
    }

    /**
     * Decodes the file at the path, re-encodes it as JPEG at quality 100, and replaces the model's
     * chosen image with the Base64 text.
     */
    public void setImageBase64 (String imagePath) {
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();

        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        mModel.setChosenImageUser(encodedImage);
    }

    @Override
    public void ClickUpdateButton(boolean isEmailVerified) {
        // Fields are read and trimmed before any validation runs.
        final String name = getView().getInputBoxValue(UpdateProfileContract.InputField.Name).trim();
        final String family = getView().getInputBoxValue(UpdateProfileContract.InputField.Family).trim();
        final String address = getView().getInputBoxValue(UpdateProfileContract.InputField.Address).trim();
        final String email = getView().getInputBoxValue(UpdateProfileContract.InputField.Email).trim();
        getView().getInputBoxValue(UpdateProfileContract.InputField.REAGENT).trim();

        // A non-numeric or empty child count becomes 0; for example, "" gives 0 and "2" gives 2.
        Integer NumberOfChildren = 0;
        try {
            NumberOfChildren = Integer.parseInt(getView().getInputBoxValue(UpdateProfileContract.InputField.NumberOfChild));
        } catch (NumberFormatException e) {
            NumberOfChildren = 0;
            e.printStackTrace();
        }
        // Only the name, family and email pass through digit conversion; the address and national
        // code are sent as typed.
        final String nameEnglish = DigitUtils.convertArabicToEnglish(name);
        final String familyEnglish = DigitUtils.convertArabicToEnglish(family);
        final String emailEnglish = DigitUtils.convertArabicToEnglish(email);

        // Fields are checked in this order: name, address, family, child count, then email. The
        // first field that fails is animated, and the update stops.
        if (!getView().validateInputBox(UpdateProfileContract.InputField.Name)) {
            getView().animateInputBox(UpdateProfileContract.InputField.Name);
            return;
        }
        if (!getView().validateInputBox(UpdateProfileContract.InputField.Address)) {
            getView().animateInputBox(UpdateProfileContract.InputField.Address);
            return;
        }
        if (!getView().validateInputBox(UpdateProfileContract.InputField.Family)) {
            getView().animateInputBox(UpdateProfileContract.InputField.Family);
            return;
        }
        if (!getView().validateInputBox(UpdateProfileContract.InputField.NumberOfChild)) {
            getView().animateInputBox(UpdateProfileContract.InputField.NumberOfChild);
            return;
        }
        // Email is validated only when it is non-empty.
        if (!emailEnglish.equals("") && !getView().validateInputBox(UpdateProfileContract.InputField.Email)) {
            getView().animateInputBox(UpdateProfileContract.InputField.Email);
            return;
        }
        Calendar newBirthDate = getModel().getChosenBirthday();

        int newGender = getView().getChosenGenderType().getType();
        int maritalStatusView = getView().getChosenMaritalStatusType().getType();
        // If no city was chosen, an empty id is sent.
        final String newCityId = getModel().getChosenCity() != null ? getModel().getChosenCity().getCityId() : "";
        final int positionEducation = (int) getView().getSelectedEducation();
        final String nationalCode = getView().getInputBoxValue(UpdateProfileContract.InputField.NationalCode);
        // The spinner position indexes the education list saved by
        // webApiEducationEnumsSuccessFulResult, so that list must have loaded before an update.
        final int EducationCode = getModel().getEducationEnum().get(positionEducation).getCode();

        // The model's user object is changed in place and then serialized as the request body.
        User user = getModel().getUserInfo();
        user.setFirstname(nameEnglish);
        user.setLastname(familyEnglish);
        user.setEmail(emailEnglish);
        user.setBirthDate(PersianDateUtils.convertCalendarToBirthday(newBirthDate));
        user.setGenderCode(newGender);
        // Reverses the spinner mapping in viewCreated: 3 gives true, 2 gives false, and any other
        // position gives null.
        user.setMarriageStatus(maritalStatusView == 3 ? Boolean.TRUE : maritalStatusView == 2 ? Boolean.FALSE : null);
        user.setNumberOfChildren(NumberOfChildren != null ? NumberOfChildren : 0);
        user.setCityId(newCityId);
        user.setEducationcode(EducationCode);
        user.setNationalCode(nationalCode);
        user.setAddress(address);

        // ImageClear is true only when the chosen image is the empty string, which
        // dialogRemoveImageConfirmButtonClicked sets. A new image sets it to false. With no chosen
        // image (null), the image field is left untouched and the flag stays false.
        Boolean imageClear = false;
        if(mModel.getChosenImageBase64() != null) {
            String imageBase64String = getModel().getChosenImageBase64();
            if(imageBase64String.equals("")) {
                imageClear = true;
            } else {
                imageClear = false;
            }
            user.setContactImage(imageBase64String);
        }

        // User attributes go to the push client only when that feature is enabled and a city is
        // chosen. A failure there is printed and does not stop the update.
        if (AppSettings.getInstance().isChabokEnabled() && mModel.getChosenCity() != null) {
            HashMap<String, Object> userSelectiveFields = new HashMap<>();
            userSelectiveFields.put("\u0634\u0647\u0631", mModel.getChosenCity().getCityName());
            userSelectiveFields.put("\u0646\u0627\u0645", user.getFirstname());
            userSelectiveFields.put("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc", user.getLastname());
            userSelectiveFields.put("\u062c\u0646\u0633\u06cc\u062a", RequestCategories.Gender.getGenderByType(user.getGenderCode()));
            userSelectiveFields.put("\u062a\u0627\u0631\u06cc\u062e \u062a\u0648\u0644\u062f", PersianDateUtils.getPersianBirthday(user.getBirthDate()));
            try {
                AdpPushClient.get().setUserAttributes(userSelectiveFields);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Gson serializes the edited user, and the ImageClear flag is added to the same JSON.
            // This request uses its own API instance with timeouts of 180.
            JSONObject jsonBody = new JSONObject(new GsonBuilder().create().toJson(user));
            jsonBody.put("ImageClear",imageClear);
            MasterDataApi api = createRetrofit(MasterDataApi.class, 180, 180, 180);
            runTask(new ObservableRequest<>(this, api.updateUser(getBody(jsonBody)))
                    .onResponse(response -> onUpdateResponse(user, isEmailVerified, response))
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The response body is not read; reaching this callback is what counts as success.
     */
    private void onUpdateResponse(User user, boolean isEmailVerified, BaseServerResponse result){
        webApiUpdateSuccessfulResult(user, isEmailVerified);
    }

    @Override
    public void userChooseBirthday(int whichView, Calendar chosenDate, int day, int month, int year) {
        // With no date given, the current date is used.
        if (chosenDate == null) {
            chosenDate = Calendar.getInstance();
        }
        getModel().setUserBirthday(chosenDate);
        String persianDate = PersianDateUtils.convertCalendarToPersian(chosenDate);
        getView().setBirthDateButtonText(persianDate);
    }

    @Override
    public void buttonCityChoosingClicked() {
        getView().showCityChoosingDialog(getModel().getCityList());

    }

    @Override
    public void buttonToolbarBackPressed() {
        getView().popBackStack();
    }

    @Override
    public void buttonChangeImage() {
        getView().showChosenDialogImage();
    }

    /**
     * Integer division gives the size in KB; for example, 2500 bytes gives 2. A file under the
     * model's max size is used directly, and otherwise the resize dialog is shown. A path
     * containing "png" is treated as PNG and anything else as JPEG. A null path is ignored.
     */
    @Override
    public void setImageUserRealUrl(String urlString) {
        if (urlString != null) {
            File imageFile = new File(urlString);
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bm = BitmapFactory.decodeFile(urlString, bmOptions);
            long sizeInKB = (imageFile.length() / 1024);
            long maxFileSizeInKB = getModel().getMaxFileSize();
            if (sizeInKB < maxFileSizeInKB) {
                if (urlString.contains("png"))
                    saveAndShowImage(bm, "png");
                else
                    saveAndShowImage(bm, "jpg");
            } else {
                if (urlString.contains("png"))
                    getView().showDialogResizeImage(bm, "png", getModel().getMaxFileSize());
                else
                    getView().showDialogResizeImage(bm, "jpg", getModel().getMaxFileSize());
            }
        }
    }

    @Override
    public void onClickChosenAnotherImage() {
    }

    /**
     * PNG is compressed only into memory. JPEG is also written to external storage before being
     * compressed into memory. The Base64 of those bytes becomes the chosen image, and the bitmap
     * is shown.
     */
    private void saveAndShowImage(Bitmap bm, String imageType) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (imageType.contains("png")) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        } else if (imageType.contains("jpg")) {
            saveBitmapToFile(bm);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }

        String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        getModel().setChosenImageUser(encodedImage);
        getView().setImageUser(bm);
    }

    /**
     * Writes the bitmap as a JPEG into a req_images folder under external storage, creating the
     * folder if needed. An existing file with the same random name is deleted first, and write
     * errors are only printed.
     */
    private static File saveBitmapToFile(Bitmap bm) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/req_images");
        myDir.mkdirs();
        Random generator = new Random();
        // nextInt(10000) gives 0 to 9999, so a name such as "Image-42.jpg" can repeat and replace
        // an earlier file.
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return myDir;
    }

    @Override
    public void buttonRemoveImageClicked() {
        User user = getModel().getUserInfo();
        // The remove dialog appears only when the stored user has a non-empty image.
        if(user.getImage() != null && !user.getImage().equals("")) {
            getView().showRemoveImageDialog();
        }
    }

    @Override
    public void dialogRemoveImageConfirmButtonClicked() {
        // An empty string marks removal, which ClickUpdateButton sends as ImageClear true.
        getModel().setChosenImageUser("");
        getView().setImageUser(null);
    }

    @Override
    public void onClickDialogResizeImage(Bitmap bmp, String imageType) {
        getView().showLoadingDialog();

        // The scale is the smaller of max/width and max/height. For example, with a max of 500 and
        // a 1000x2000 bitmap, the ratios are 0.5 and 0.25, so the result is 250x500.
        float maxFileSizeInKB = getModel().getMaxFileSize();
        float widthRatio = maxFileSizeInKB / bmp.getWidth();
        float heightRatio = maxFileSizeInKB / bmp.getHeight();
        float scaleRatio = Math.min(widthRatio, heightRatio);


        Bitmap newBmp = Bitmap.createScaledBitmap(bmp,
                Math.round(bmp.getWidth() * scaleRatio),
                Math.round(bmp.getHeight() * scaleRatio), true);

        getView().dismissLoadingDialog();
        saveAndShowImage(newBmp, imageType);
    }

    @Override
    public void WebApiVerifyEmailSuccessFullResult() {
        getView().toast(getView().getStringFromResource(R.string.email_verification_code_has_send));
        getView().gotoFragmentVerifyEmailStepTow();
        getView().dismissLoadingDialog();
    }

    @Override
    public void webApiUpdateSuccessfulResult(User user, boolean isEmailVerified) {
        // An unverified email sends the verification request instead of saving. Only the verified
        // path saves the user locally and shows a confirmation whose dismissal leaves the screen.
        AnalyticsTracker.send("Update_Profile|daekl|0");
        if (!isEmailVerified) {
            onClickVerifyEmailButton();
        } else {
            getModel().saveUserInfoDB(user);
            getView().showConfirmDialog(getView().getStringFromResource(R.string.update_your_info), this::onErrorDialogDismissed);
        }
    }

    private void onErrorDialogDismissed(DialogInterface dialog) {
        mView.popBackStack();
    }


    @Override
    public void buttonBirthDateClicked() {
        Calendar chosenDate;
        User user = getModel().getUserInfo();

        // The birthday is taken in this order: the one chosen in the model, then the stored user's
        // birth date, then today.
        chosenDate = getModel().getChosenBirthday();


        if (chosenDate == null) {
            chosenDate = PersianDateUtils.convertBirthdayToCalendar(user.getBirthDate());
        }

        if (chosenDate == null) {
            chosenDate = Calendar.getInstance();
        }

        getView().showBirthDayChoosingDialog(chosenDate);
    }

    @Override
    public void WebApiMaxFileSizeSuccessFulResult(FileSize size) {
        try {
            getModel().setMaxFileSize(size.getMaxProfileFileSize());
            // The max profile file size divided by 1024 fills the message. Any exception, such as
            // a null size, is printed, and the capacity text is left unchanged.
            String maxSizeText = String.format("\u062d\u062f\u0627\u06a9\u062b\u0631 \u062d\u062c\u0645 \u0645\u062c\u0627\u0632 \u0628\u0631\u0627\u06cc \u0627\u0631\u0633\u0627\u0644 \u0641\u0627\u06cc\u0644  %s \u0645\u06af\u0627\u0628\u0627\u06cc\u062a", size.getMaxProfileFileSize() / 1024);

            getView().setInputBoxText(UpdateProfileContract.InputField.CAPACITY, maxSizeText );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClickCamera() {
        getView().showCamera();
    }

    @Override
    public void onClickGallery() {
        getView().onClickChangeImage();
    }

    /**
     * Marital status is read from the view when the update button is pressed, so nothing is stored
     * here.
     */
    @Override
    public void setSelectedMaritalStatus(int selectedMaritalStatus) {

    }

    /**
     * Sends the first email-verification step with only the primary mobile number, and on success
     * calls WebApiVerifyEmailSuccessFullResult. Without stored user info, it shows the login
     * message instead.
     */
    @Override
    public void onClickVerifyEmailButton() {
        //get user phone number
        if (getModel().getUserInfo() != null) {
            String userPhoneNumber = getModel().getUserInfo().getPrimaryMobile();
            //send request
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("PrimaryMobile", userPhoneNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }

            runTask(new ObservableRequest<>(this, masterDataApi.emailVerificationStep1(getBody(jsonBody)))
                    .onResponse(response -> onVerifyEmailResponse(response))
            );
        } else {
            getView().showLoginDialogMessage();
        }
    }

    private void onVerifyEmailResponse(BaseServerResponse result){
        WebApiVerifyEmailSuccessFullResult();
    }

    @Override
    public void webApiEducationEnumsSuccessFulResult(List<Education> educations) {
        getModel().setEducationList(educations);
        getView().setEducationSpinnerAdapter(educations);
        User user = getModel().getUserInfo();
        if (user != null) {
            for (int i = 0; i < educations.size(); i++) {
                if (user.getEducationcode() == educations.get(i).getCode()) {
                    getView().setSelectedEducation(i);
                    break;
                }
            }
        }
    }
}

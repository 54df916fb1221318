/*
 * Drives a form that adds or edits a foreign passenger and saves it to the airplane service.
 * viewCreated requests the country list, loads the logged-in user, fills the gender choices,
 * stores the current time in seconds and picks the New or Edit header, so setPassengerInfo must be
 * called first for edit mode. Text and picker callbacks from the view write trimmed fields and
 * dates into the model, and setBirthDate rejects dates after the stored time. onApplyClicked runs
 * savePassenger, which reports the first missing field or posts a JSON body built from model, view
 * and user values; results return through the onSuccess and onFailure callbacks.
 */
package com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AirplaneApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.airplan.GetAllCountriesResponse;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.SavePassengerInfoResponse;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import okhttp3.RequestBody;

import app.answer.AppConstants;
import app.repository.UserRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

final class NewForeignerPassengerPresenter extends BasePresenter3<ForeignerPassengerContract.ForeignerPassengerUi, ForeignerPassengerContract.ForeignerPassengerModel>
        implements ForeignerPassengerContract.ForeignerPassengerPresenter, ForeignerPassengerContract.ForeignerPassengerCallback {

    /**
     * Logged-in user read in viewCreated; its contact id and primary mobile go into the save
     * request, so savePassenger relies on viewCreated having run first.
     */
    private User user;
    /**
     * Starts at the current moment and is replaced by each accepted birth date, so the picker
     * reopens on the last accepted value.
     */
    private Calendar birthDateCalendar = Calendar.getInstance();
    /**
     * Captured when the presenter is constructed; viewCreated stores it in the model in seconds as
     * the upper bound for birth dates.
     */
    private Calendar todayCalendar = Calendar.getInstance();
    /**
     * Same pattern as the birth date calendar: starts at now and is replaced by each date passed
     * to setExpireDate.
     */
    private Calendar expireDateCalendar = Calendar.getInstance();
    /**
     * Formats dates for the two labels, e.g. 5 March 1990 shows as 1990/03/05, using the default
     * locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");


    NewForeignerPassengerPresenter(ForeignerPassengerContract.ForeignerPassengerUi view) {
        super(view);

    }

    @Override
    public ForeignerPassengerContract.ForeignerPassengerModel getModelInstance() {
        // The model gets this presenter as its callback, since the presenter also implements the
        // callback interface.
        return new ForeignerPassengerModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // The country list is requested as soon as the view exists; the result lands in
        // onSuccessGetAllCountries, which fills the spinner and the model list that
        // setSelectedCountry indexes into.
        AirplaneApi airplaneApi = createRetrofit(AirplaneApi.class, "https://api.example/");
        runTask(new ObservableRequest<>(this,
                airplaneApi.getAllCountry()).onResponse(this::onSuccessGetAllCountries));
        user = UserRepository.getInstance().getUserInfo();

        // Order matters: index 0 is male, and savePassenger sends Gender as true only for index 0.
        List<String> list = new ArrayList<>();
        list.add("male");
        list.add("female");
        mView.fillSpinner(list);

        // Stored in seconds, e.g. 1,700,000,000,000 ms becomes 1,700,000,000; setBirthDate
        // compares against this value.
        mModel.setTodayDate(todayCalendar.getTimeInMillis() / 1000);

        // Edit mode depends on setPassengerInfo having been called before this method; otherwise
        // the form opens as a new passenger.
        if (mModel.getPassengerInfo() == null) {
            mView.setHeaderLabel("New passenger");
        } else {
            mView.setHeaderLabel("Edit passenger");
            mView.setPassengerInfoIntoUi(getModel().getPassengerInfo());

        }
    }

    @Override
    public void onFirstNameChanged(CharSequence s) {
        // Trimmed so that input made only of spaces counts as empty in savePassenger.
        mModel.setFirstName(s.toString().trim());
    }

    @Override
    public void onLastNameChanged(CharSequence s) {
        mModel.setLastName(s.toString().trim());
    }

    @Override
    public void onCountryChanged(CharSequence s) {
        // Typed text and setSelectedCountry write the same model field, so whichever ran last
        // decides the CountryId sent.
        mModel.setCountry(s.toString().trim());
    }

    @Override
    public void onPassportNoChanged(CharSequence s) {
        mModel.setPassportNo(s.toString().trim());
    }

    @Override
    public void setPassengerInfo(PassengerInfo passengerInfo) {
        mModel.setPassengerInfo(passengerInfo);
    }

    @Override
    public void setSelectedGender(Integer selectedGender) {
        mModel.setSelectedGender(selectedGender);
    }

    @Override
    public void onBirthDateClicked() {
        // The picker opens on the last accepted birth date, or on the current time if none was
        // accepted.
        mView.showBirthDatePickerDialog(birthDateCalendar);
    }

    @Override
    public void onExpireDateClicked() {
        mView.showExpireDatePickerDialog(expireDateCalendar);
    }

    /**
     * Accepts the date when its whole-hour count does not exceed today's: a date at 7,200,000 ms
     * is hour 2 and a today of 7,200 s is also hour 2, so it passes. Integer division drops
     * partial hours, so a date later within the same hour still passes. An accepted date becomes
     * the picker's start value, goes to the model in seconds and is shown formatted.
     */
    @Override
    public void setBirthDate(Calendar date) {
        // both sides are compared in hours (millis and seconds respectively)
        if (date.getTimeInMillis() / (3600000) <= getModel().getTodayDate() / (3600)) {
            birthDateCalendar = date;
            mModel.setBirthDate(date.getTimeInMillis() / 1000);
            mView.setTvBirthDate(dateFormat.format(date.getTime()));
        } else {
            mView.toastyError("Birth date can not be after today.", 0, true);
        }
    }

    @Override
    public void setExpireDate(Calendar date) {
        // Any date is accepted here; it is stored in seconds and kept so the picker reopens on it.
        expireDateCalendar = date;
        mModel.setExpireDate(date.getTimeInMillis() / 1000);
        mView.setTvExpireDate(dateFormat.format(date.getTime()));
    }

    @Override
    public void onApplyClicked() {
        // Needs the fragment to still be attached, since the activity is read from it.
        KeyboardUtils.hideKeyboard(mView.getFragment().getActivity());
        savePassenger();
    }

    @Override
    public void savePassenger() {

        // The inner branches run in form order, so only the first missing or invalid field is
        // reported; an empty passport number is checked before validity so it gets its own
        // message.
        if (mModel.getFirstName().length() == 0 ||
                mModel.getLastName().length() == 0 ||
                mModel.getCountry().length() == 0 ||
                !AppConstants.isValidPassportNo(mModel.getPassportNo()) ||
                mModel.getExpireDate() == null ||
                mModel.getBirthDate() == null ||
                mModel.getSelectedGender() == null) {

            if (mModel.getFirstName().length() == 0) {
                mView.showConfirmDialog("Passenger Info", "Enter your first name.", null, true, false, 1);
            } else if (mModel.getLastName().length() == 0) {
                mView.showConfirmDialog("Passenger Info", "Enter your last name.", null, true, false, 1);
            } else if (mModel.getCountry().length() == 0) {
                mView.showConfirmDialog("Passenger Info", "Enter your country name.", null, true, false, 1);
            } else if (mModel.getPassportNo().length() == 0) {
                mView.showConfirmDialog("Passenger Info", "Enter your passport number.", null, true, false, 1);
            } else if (!AppConstants.isValidPassportNo(mModel.getPassportNo())) {
                mView.showConfirmDialog("Passenger Info", "Passport number is incorrect.", null, true, false, 1);
            } else if (mModel.getExpireDate() == null) {
                mView.showConfirmDialog("Passenger Info", "Enter your passport expiration date.", null, true, false, 1);
            } else if (mModel.getBirthDate() == null) {
                mView.showConfirmDialog("Passenger Info", "Enter your birth date.", null, true, false, 1);
            } else if (mModel.getSelectedGender() == null) {
                mView.showConfirmDialog("Passenger Info", "Select your gender.", null, true, false, 1);
            }

        } else {
            // A new passenger has no id; with a null value the put below removes the key, so the
            // request omits PassengerInfoId.
            String id;
            if (mModel.getPassengerInfo() != null) {
                id = mModel.getPassengerInfo().getPassengerInfoId();
            } else {
                id = null;
            }

            // Values come from three places: the model, the view's current text and calendars, and
            // the user loaded in viewCreated.
            JSONObject json = new JSONObject();
            try {
                json.put("PassengerInfoId", id);
                json.put("ContactId", user.getContactId());
                // Putting null drops the key from the object, so these fields, like Price and
                // Description, are left out of the body.
                json.put("PersianFirstName", null);
                json.put("PersianLastName", null);
                json.put("EnglishFirstName", mView.getFirstNameEnglish());
                json.put("EnglishLastName", mView.getLastNameEnglish());
                json.put("Nationality", false);
                // Holds either the typed country text or the id set by setSelectedCountry.
                json.put("CountryId", mModel.getCountry());
                // NationalCode and PasportNo both carry the passport number read from the view,
                // not the trimmed model copy.
                json.put("NationalCode", mView.getPassportNo());
                // gender index 0 ("male") is sent as true
                json.put("Gender", mModel.getSelectedGender() == 0);
                json.put("MobileNumber", user.getPrimaryMobile());
                // Birth and expiry dates are read from the view's calendars and converted with the
                // same helper.
                json.put("BirthDate", PersianDateUtils.convertCalendarToBirthday(mView.getBirthDateCalendar()));
                json.put("PasportNo", mView.getPassportNo());
                json.put("PasportExpireDate", PersianDateUtils.convertCalendarToBirthday(mView.getExpireDateCalendar()));
                json.put("TicketType", 922440000);
                json.put("Price", null);
                json.put("Description", null);

            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestBody body = getBody(json);

            // The result returns through onSuccessSavePassengerInfo, which shows the server
            // message and leaves the screen.
            AirplaneApi airplaneApi = createRetrofit(AirplaneApi.class, "https://api.example/");
            runTask(new ObservableRequest<>(this,
                    airplaneApi.savePassengerInfo(body))
                    .onResponse(this::onSuccessSavePassengerInfo));
        }

    }

    @Override
    public void onSuccessSavePassengerInfo(SavePassengerInfoResponse response) {
        // The message dialog is shown and the screen popped in the same pass.
        mView.dismissLoadingDialog();
        mView.showConfirmDialog(getView().getStringFromResource(R.string.message), response.getMessage(), null, true, false, 1);
        mView.popBackStack();

    }

    @Override
    public void onFailureSavePassengerInfo(final String s) {
        mView.dismissLoadingDialog();
        mView.toast(s);
    }

    @Override
    public void onSuccessGetAllCountries(final GetAllCountriesResponse getAllCountriesResponse) {
        mView.dismissLoadingDialog();
        // Null data leaves both the spinner and the model list unset, so setSelectedCountry has
        // nothing to index into.
        if (getAllCountriesResponse.getData() != null) {
            List<GetAllCountriesResponse.DataBean> countries = getAllCountriesResponse.getData();
            getModel().setCountries(countries);
            mView.initSpinner(countries);

        }

    }

    @Override
    public void onFailureGetAllCountries(final String s) {
        mView.dismissLoadingDialog();
        mView.toastyError(s);
    }

    @Override
    public void setSelectedCountry(Integer selectedCountry) {
        // The spinner position indexes the list stored in onSuccessGetAllCountries; the country
        // id, not its name, is stored, and a position outside the list throws.
        mModel.setCountry(mModel.getCountries().get(selectedCountry).getId());
    }

    @Override
    public String getUserCountryId() {
        // Empty string for a new passenger; otherwise the country id of the passenger being
        // edited.
        if (getModel().getPassengerInfo() == null) {
            return "";
        } else {
            return getModel().getPassengerInfo().getCountryId();
        }
    }
}

/*
 * Drives the Iranian-passenger form. It fills the gender spinner and header depending on whether a
 * PassengerInfo was set, copies each trimmed text edit into the model, and keeps the chosen birth
 * date both locally and in the model. On apply it validates the model and posts it as JSON through
 * PassengerApi. viewCreated must run before savePassenger, because it loads mUserInfo and records
 * the today value that setBirthDate compares against. A successful save shows the server's message
 * and pops the fragment off the back stack.
 */
package com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PassengerApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.SavePassengerInfoResponse;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.PersianDateUtils;

import com.sollevan.ok.utility.PersianCalendar;
import app.repository.UserRepository;
import app.answer.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

final class NewIranianPassengerPresenter extends BasePresenter3<NewIranianPassengerContract.NewIranianPassengerView, NewIranianPassengerContract.PassengerDataContract>
    implements NewIranianPassengerContract.CountryModel, NewIranianPassengerContract.NewIranianPassengerPresenter {

    /**
     * Loaded in viewCreated. savePassenger reads its contact id and primary mobile, so it must be
     * set by then.
     */
    private User mUserInfo;

    /**
     * Starts at construction time and is replaced by each accepted date. The pickers open on it,
     * and the request's BirthDate string is built from it.
     */
    private PersianCalendar birthDate = new PersianCalendar();
    /**
     * Captured when the presenter is created and never refreshed, so setBirthDate limits dates to
     * that moment.
     */
    private PersianCalendar today = new PersianCalendar();

    protected NewIranianPassengerPresenter(NewIranianPassengerContract.NewIranianPassengerView mView) {
        super(mView);
    }

    @Override
    public NewIranianPassengerContract.PassengerDataContract getModelInstance() {
        return new NewIranianPassengerModel(this);
    }

    @Override
    public void viewCreated() {
        mUserInfo = UserRepository.getInstance().getUserInfo();
        List<String> strGender = new ArrayList<>();
        strGender.add(getView().getStringFromResource(R.string.male));
        // Spinner positions follow insertion order: index 0 is the male label and index 1 is this
        // literal. This matters because savePassenger maps only position 0 to true.
        strGender.add("زن");
        mView.fillSpinner(strGender);
        // Stored in seconds; setBirthDate divides it by 3600 to compare in hours.
        mModel.setTodayDate(today.getTimeInMillis() / 1000);
        // A PassengerInfo set beforehand through setPassengerInfo switches the screen to edit mode
        // and fills the fields from it.
        if (getModel().getPassengerInfo() == null) {
            mView.setHeaderLabel(getView().getStringFromResource(R.string.new_passenger));
        } else {
            mView.setHeaderLabel(getView().getStringFromResource(R.string.edit_passenger));
            mView.setPassengerInfoIntoUi(getModel().getPassengerInfo());
        }
    }

    @Override
    public void onPersianFirstNameChanged(CharSequence text) {
        // Trimmed so a value of only spaces is stored empty and fails the length checks in
        // savePassenger.
        mModel.setPersianFirstName(text.toString().trim());
    }

    @Override
    public void onEnglishFirstNameChanged(CharSequence text) {
        mModel.setEnglishFirstName(text.toString().trim());
    }

    @Override
    public void onPersianLastNameChanged(CharSequence text) {
        mModel.setPersianLastName(text.toString().trim());
    }

    @Override
    public void onEnglishLastNameChanged(CharSequence text) {
        mModel.setEnglishLastName(text.toString().trim());
    }

    @Override
    public void onNationalCodeChanged(CharSequence text) {
        mModel.setNationalCode(text.toString().trim());
    }

    @Override
    public void onApplyClicked() {
        // The keyboard is hidden even when validation then fails.
        KeyboardUtils.hideKeyboard(mView.getFragment().getActivity());
        savePassenger();
    }

    @Override
    public void savePassenger() {
        // Every rule must hold for the request to be sent. Otherwise the else branch re-checks the
        // rules in the same order and reports only the first that fails; for example, an empty
        // English last name with everything else filled shows only enter_english_last_name.
        if (mModel.getPersianFirstName().length() > 0 &&
                mModel.getPersianLastName().length() > 0 &&
                mModel.getEnglishFirstName().length() > 0 &&
                mModel.getEnglishLastName().length() > 0 &&
                AppConstants.isValidNationalCode(mModel.getNationalCode()) &&
                mModel.getBirthDate() != null &&
                mModel.getSelectedGender() != null) {
            // Stays null for a new passenger; otherwise it carries the id of the PassengerInfo
            // being edited.
            String passengerInfoId = null;
            if (mModel.getPassengerInfo() != null)
                passengerInfoId = mModel.getPassengerInfo().getPassengerInfoId();
            String contactId = mUserInfo.getContactId();
            String persianFirstName = mModel.getPersianFirstName();
            String persianLastName = mModel.getPersianLastName();
            String englishFirstName = mModel.getEnglishFirstName();
            String englishLastName = mModel.getEnglishLastName();
            boolean Nationality = true;
            String CountryId = null;
            String CountryName = null;
            String CountryLatinName = null;
            String NationalCode = mModel.getNationalCode();
            // Position 0 gives true, and any other position gives false.
            boolean Gender = mModel.getSelectedGender() == 0;
            String MobileNumber = mUserInfo.getPrimaryMobile();
            // Built from the birthDate field, not from the model's seconds value; setBirthDate
            // updates both together.
            String BirthDate = PersianDateUtils.convertCalendarToBirthday(birthDate);
            String PasportNo = null;
            String PasportExpireDate = null;
            int TicketType = 922440000;
            String Price = null;
            String Description = null;
            JSONObject postData = new JSONObject();
            // A failure while filling the object is only printed, and the request below still goes
            // out with the fields added so far.
            try {
                postData.put("PassengerInfoId", passengerInfoId);
                postData.put("ContactId", contactId);
                postData.put("PersianFirstName", persianFirstName);
                postData.put("PersianLastName", persianLastName);
                postData.put("EnglishFirstName", englishFirstName);
                postData.put("EnglishLastName", englishLastName);
                postData.put("Nationality", Nationality);
                postData.put("CountryId", CountryId);
                postData.put("CountryName", CountryName);
                postData.put("CountryLatinName", CountryLatinName);
                postData.put("NationalCode", NationalCode);
                postData.put("Gender", Gender);
                postData.put("MobileNumber", MobileNumber);
                postData.put("BirthDate", BirthDate);
                postData.put("PasportNo", PasportNo);
                postData.put("PasportExpireDate", PasportExpireDate);
                postData.put("TicketType", TicketType);
                postData.put("Price", Price);
                postData.put("Description", Description);

            } catch (Exception e) {
                e.printStackTrace();
            }
            PassengerApi passengerApi = createRetrofit(PassengerApi.class, "https://services.example/");
            // Only a response handler is supplied, so the dialog and back navigation happen only
            // through onSavePassengerResponse.
            runTask(new ObservableRequest<>(this, passengerApi.savePassengerInfo(getBody(postData))).onResponse(response -> {
                onSavePassengerResponse(response);
            }));

        } else {
            if (mModel.getPersianFirstName().length() == 0) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.passenger_info), getView().getStringFromResource(R.string.enter_persian_name), null, true, false, 1);
            } else if (mModel.getPersianLastName().length() == 0) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.passenger_info), getView().getStringFromResource(R.string.enter_persian_last_name), null, true, false, 1);
            } else if (mModel.getEnglishFirstName().length() == 0) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.passenger_info), getView().getStringFromResource(R.string.enter_english_name), null, true, false, 1);
            } else if (mModel.getEnglishLastName().length() == 0) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.passenger_info), getView().getStringFromResource(R.string.enter_english_last_name), null, true, false, 1);
            } else if (mModel.getNationalCode().length() == 0) {
                // An empty code gets its own message before the validity check, so a blank field
                // is not reported as malformed.
                mView.showConfirmDialog(getView().getStringFromResource(R.string.passenger_info), getView().getStringFromResource(R.string.enter_national_code), null, true, false, 1);
            } else if (!AppConstants.isValidNationalCode(mModel.getNationalCode())) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.passenger_info), getView().getStringFromResource(R.string.enter_national_code_correctly), null, true, false, 1);
            } else if (mModel.getBirthDate() == null) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.passenger_info), getView().getStringFromResource(R.string.select_birth_date), null, true, false, 1);
            } else if (mModel.getSelectedGender() == null) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.passenger_info), getView().getStringFromResource(R.string.select_gender), null, true, false, 1);
            }
        }
    }

    private void onSavePassengerResponse(SavePassengerInfoResponse response) {
        // The dialog is shown and the fragment is popped straight after, without waiting for the
        // user to dismiss the dialog.
        mView.showConfirmDialog(getView().getStringFromResource(R.string.message), response.getMessage(), null, true, false, 1);
        mView.popBackStack();
    }

    @Override
    public void setPassengerInfo(PassengerInfo passengerInfo) {
        mModel.setPassengerInfo(passengerInfo);
    }

    @Override
    public void setSelectedGender(Integer position) {
        // A null position is stored as is and later rejected by savePassenger with the
        // select_gender message.
        mModel.setSelectedGender(position);
    }

    @Override
    public void onBirthDateClicked() {
        // Opens on the last accepted date, or on the construction-time date if none was accepted.
        mView.showBirthDatePicker(birthDate);
    }

    @Override
    public void onBirthChangeToShamsiClicked(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        mView.showBirthDatePicker(birthDate);
    }

    @Override
    public void onBirthChangeToMiladiButtonClicked(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        mView.showEnglishBirthDatePicker(birthDate);
    }

    @Override
    public void setBirthDate(PersianCalendar date) {
        // compares in hours: date in milliseconds, today in seconds
        if ((date.getTimeInMillis() / 3600000) <= (mModel.getTodayDate() / 3600)) {
            // Both times are truncated to whole hours, so a date later than today but within the
            // same hour passes. For example, a date of 7,250,000 ms gives 2 and a today of 7,200 s
            // gives 2, and 2 <= 2 accepts it.
            birthDate = date;
            // The model keeps seconds, while the field keeps the full calendar that savePassenger
            // formats.
            mModel.setBirthDate(date.getTimeInMillis() / 1000);
            mView.setTvBirthDate(date.getPersianShortDate());
        } else {
            // On rejection nothing changes, so the previously accepted date stays in both places.
            mView.toastyError(getView().getStringFromResource(R.string.birth_date_can_not_after_today));
        }
    }

}

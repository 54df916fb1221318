/*
 * Decides, when apply is clicked, which passenger tab to read, and sends the passenger to the
 * server as a JSON body. The model holds the PassengerInfo given by the fragment. When it is null,
 * the user must fill exactly one tab and a record is sent with no id. Otherwise the stored
 * record's nationality picks the tab, the record's id is sent, and fields the tab does not edit
 * are copied from the stored record. sendPassengerInfo builds the body and runs the request, and
 * showSaveResult shows the server message and leaves the screen.
 */
package com.sollevan.ok.ui.fragment.airPlane.newPassengerMain;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PassengerApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.SavePassengerInfoResponse;
import com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger.NewForeignerPassengerFragment;
import com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger.NewIranianPassengerFragment;
import com.sollevan.ok.utility.PersianDateUtils;

import com.sollevan.ok.utility.PersianCalendar;
import app.repository.UserRepository;

import java.util.Calendar;

import org.json.JSONObject;

final class NewPassengerPresenter extends BasePresenter3<PassengerContract.PassengerView,PassengerContract.PassengerModel> implements PassengerContract.PassengerPresenterType ,PassengerContract.PassengerPresenter{

    protected NewPassengerPresenter(PassengerContract.PassengerView view) {
        super(view);
    }

    @Override
    public PassengerContract.PassengerModel getModelInstance() {
        // The model receives this presenter as its PassengerPresenterType.
        return new PassengerInfoModel(this);
    }

    @Override
    public void viewCreated() {
        // The view supplies the page fragments and then builds its pager from them; this also sets
        // the fragment fields that onClickApply later receives.
        mView.initViewPagerAdapter(mView.getFragments());
    }

    @Override
    public void onClickApply(NewForeignerPassengerFragment newForeignerPassengerFragment, NewIranianPassengerFragment newIranianPassengerFragment) {
        // The logged-in user gives the ContactId for every request and, in the create branches,
        // the mobile number.
        User user = UserRepository.getInstance().getUserInfo();
        String contactId=user.getContactId();
        if(getModel().getPassengerInfo()==null){
            // new passenger: exactly one of the two tabs must be filled in
            if (!newForeignerPassengerFragment.isClear() && !newIranianPassengerFragment.isClear()) {
                mView.toast(getView().getStringFromResource(R.string.enter_your_info_in_one_tab));
                return;
            }
            // Reached only when the two tabs are not both filled, so this case means the Iranian
            // tab alone holds data. Example: foreigner tab empty and Iranian tab filled gives
            // isClear() true and false, so this branch sends a null id, Nationality true, no
            // country, the national code and no passport fields.
            if (newForeignerPassengerFragment.isClear()&&!newIranianPassengerFragment.isClear()){

                    NewIranianPassengerFragment iranianPassengerFragment=newIranianPassengerFragment;
                    PersianCalendar birthPersianCalendar=iranianPassengerFragment.getPersianCalendar();
                    // The tab's positions field is sent as Gender. The ticket type literal is the
                    // same one the foreigner branch sends, and price and description are left
                    // null.
                    sendPassengerInfo(null,
                            contactId,
                            iranianPassengerFragment.getFirstNamePersian(),
                            iranianPassengerFragment.getLastNamePersian(),
                            iranianPassengerFragment.getFirstNameEnglish(),
                            iranianPassengerFragment.getLastNameEnglish(),
                            true,
                            null,
                            null,
                            null,
                            iranianPassengerFragment.getNationalCode(),
                            iranianPassengerFragment.positions,
                            user.getPrimaryMobile(),
                            PersianDateUtils.convertCalendarToBirthday(birthPersianCalendar),
                            null,
                            null,
                            922440000,
                            null,
                            null

                    );
                return;
            }
            // Only the foreigner tab holds data here. Persian names and national code are null,
            // Nationality is false, and country, passport number and expiry come from the tab.
            if (!newForeignerPassengerFragment.isClear()&&newIranianPassengerFragment.isClear()){
                    NewForeignerPassengerFragment foreignerFragment=newForeignerPassengerFragment;
                    Calendar birthPersianCalendar=foreignerFragment.getBirthDateCalendar();

                    sendPassengerInfo(null,
                            contactId,
                            null,
                            null,
                            foreignerFragment.getFirstNameEnglish(),
                            foreignerFragment.getLastNameEnglish(),
                            false,
                            foreignerFragment.getCountry(),
                            null,
                            null,
                            null,
                            foreignerFragment.positions,
                            user.getPrimaryMobile(),
                            PersianDateUtils.convertCalendarToBirthday(birthPersianCalendar),
                            foreignerFragment.getPassportNo(),
                            foreignerFragment.getExpireDate(),
                            922440000,
                            null,
                            null
                    );
                return;
            }
            // The three cases above all return, so only "both tabs empty" is left and this check
            // is true whenever it is reached.
            if (newForeignerPassengerFragment.isClear() && newIranianPassengerFragment.isClear()) {
                mView.toast(getView().getStringFromResource(R.string.enter_your_info_at_least_one_tab));
            }

        }else{
            // When editing, the stored record's nationality, not which tab the user filled,
            // chooses the tab to read.
            if (getModel().getPassengerInfo().isNationality()){
                // Names, national code and birth date come from the Iranian tab. Country,
                // passport, gender, mobile, ticket type, price and description are copied from the
                // stored record.
                NewIranianPassengerFragment iranianPassengerFragment=newIranianPassengerFragment;
                PersianCalendar birthPersianCalendar=iranianPassengerFragment.getPersianCalendar();
                // The stored passenger's id makes this an update of that record.
                sendPassengerInfo(getModel().getPassengerInfo().getPassengerInfoId(),
                        contactId,
                        iranianPassengerFragment.getFirstNamePersian(),
                        iranianPassengerFragment.getLastNamePersian(),
                        iranianPassengerFragment.getFirstNameEnglish(),
                        iranianPassengerFragment.getLastNameEnglish(),
                        getModel().getPassengerInfo().isNationality(),
                        getModel().getPassengerInfo().getCountryId(),
                        getModel().getPassengerInfo().getCountryName(),
                        getModel().getPassengerInfo().getCountryLatinName(),
                        iranianPassengerFragment.getNationalCode(),
                        getModel().getPassengerInfo().isGender(),
                        getModel().getPassengerInfo().getMobileNumber(),
                        PersianDateUtils.convertCalendarToBirthday(birthPersianCalendar),
                        getModel().getPassengerInfo().getPasportNo(),
                        getModel().getPassengerInfo().getPasportExpireDate(),
                        getModel().getPassengerInfo().getTicketType(),
                        getModel().getPassengerInfo().getPrice(),
                        getModel().getPassengerInfo().getDescription()
                );
            }else {
                // English names, birth date, passport number and expiry come from the foreigner
                // tab. Persian names, national code, gender, mobile, ticket type, price and
                // description come from the stored record, and the three country fields are sent
                // null.
                NewForeignerPassengerFragment foreignerFragment=newForeignerPassengerFragment;
                Calendar birthPersianCalendar=foreignerFragment.getBirthDateCalendar();
                sendPassengerInfo(getModel().getPassengerInfo().getPassengerInfoId(),
                        contactId,
                        getModel().getPassengerInfo().getPersianFirstName(),
                        getModel().getPassengerInfo().getPersianLastName(),
                        foreignerFragment.getFirstNameEnglish(),
                        foreignerFragment.getLastNameEnglish(),
                        getModel().getPassengerInfo().isNationality(),
                        null,
                        null,
                        null,
                        getModel().getPassengerInfo().getNationalCode(),
                        getModel().getPassengerInfo().isGender(),
                        getModel().getPassengerInfo().getMobileNumber(),
                        PersianDateUtils.convertCalendarToBirthday(birthPersianCalendar),
                        foreignerFragment.getPassportNo(),
                        foreignerFragment.getExpireDate(),
                        getModel().getPassengerInfo().getTicketType(),
                        getModel().getPassengerInfo().getPrice(),
                        getModel().getPassengerInfo().getDescription()
                );
            }
        }


    }

    /**
     * Maps its 19 arguments one to one onto the JSON keys below, so the argument order must match
     * every call site.
     */
    private void sendPassengerInfo(String passengerInfoId, String contactId, String persianFirstName, String persianLastName, String englishFirstName, String englishLastName, boolean nationality, String countryId, String countryName, String countryLatinName, String nationalCode, boolean gender, String mobileNumber, String birthDate, String pasportNo, String pasportExpireDate, int ticketType, Long price, String description) {
        // org.json's put removes the key when the value is null, so null arguments, such as the id
        // of a new passenger, are left out of the body rather than sent as null.
        JSONObject object = new JSONObject();
        try {
            object.put("PassengerInfoId", passengerInfoId);
            object.put("ContactId", contactId);
            object.put("PersianFirstName", persianFirstName);
            object.put("PersianLastName", persianLastName);
            object.put("EnglishFirstName", englishFirstName);
            object.put("EnglishLastName", englishLastName);
            object.put("Nationality", nationality);
            object.put("CountryId", countryId);
            object.put("CountryName", countryName);
            object.put("CountryLatinName", countryLatinName);
            object.put("NationalCode", nationalCode);
            object.put("Gender", gender);
            object.put("MobileNumber", mobileNumber);
            object.put("BirthDate", birthDate);
            object.put("PasportNo", pasportNo);
            object.put("PasportExpireDate", pasportExpireDate);
            object.put("TicketType", ticketType);
            object.put("Price", price);
            object.put("Description", description);
        } catch (Exception e) {
            // A failed put is only logged; the request is still sent with the keys added up to
            // that point.
            e.printStackTrace();
        }
        PassengerApi passengerApi = createRetrofit(PassengerApi.class,"https://outsideservices.example/");
        // The JSON goes through getBody and the call is handed to runTask, with showSaveResult as
        // the response handler.
        runTask(new ObservableRequest<>(this, passengerApi.savePassengerInfo(getBody(object))).onResponse(this::showSaveResult));
    }

    private void showSaveResult(SavePassengerInfoResponse savePassengerInfoResponse) {
        // The dialog shows the server's message, and the screen is popped right after, whatever
        // that message says.
        mView.showConfirmDialog(getView().getStringFromResource(R.string.message), savePassengerInfoResponse.getMessage(), null, true, false, 1);
        mView.popBackStack();
    }

    @Override
    public void setPassengerInfo(PassengerInfo passengerInfo) {
        // Null means the next apply creates a new passenger.
        getModel().setPassengerInfo(passengerInfo);
    }

}

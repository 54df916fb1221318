/*
 * Collects a one-way or round-trip flight search from the user and turns it into a flight request
 * for the results screen. Origin and destination airports, dates and passenger counts reach the
 * model through picker callbacks, or through a speech phrase that onParseSpeechText splits and
 * searchSpeechResult resolves against a freshly fetched airport list. The model stores dates as
 * epoch seconds, while the departureDate and returnDate calendars hold the values shown in the
 * pickers. setDepartureDate and setReturnDate keep departure no later than return.
 * onApplyButtonClicked validates the selection and converts the stored seconds into ISO strings
 * for the request.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneBuyTicket;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AirplaneApi;
import com.sollevan.ok.domain.entities.airplan.GetAirportObject;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.SpeechSearch;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.airPlane.airportSearch.AirportSearchFragment;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.sollevan.ok.utility.PersianCalendar;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;

final class AirplaneBuyTicketPresenter extends BasePresenter3<AirplaneBuyTicketContract.AirplaneBuyTicketView, AirplaneBuyTicketContract.AirplaneBuyTicketModel> implements AirplaneBuyTicketContract.AirplaneBuyTicketStore, AirplaneBuyTicketContract.AirplaneBuyTicketPresenter {
    /**
     * Picker state: these calendars seed the date dialogs, and today is fixed when the presenter
     * is built and is also the basis for the model's "today" in seconds.
     */
    private PersianCalendar     departureDate = new PersianCalendar(),
                                returnDate = new PersianCalendar(),
                                today = new PersianCalendar();
    private AirplaneApi airplaneApi;
    private GetFlightObject     flightObject = new GetFlightObject();
    /**
     * Reused on every apply, so each submit overwrites the same request and flight objects rather
     * than building new ones.
     */
    private GetFlightObject.FilghtRequestBean
            flightRequest = new GetFlightObject.FilghtRequestBean();
    /**
     * isoDateFormat yields only the date plus a literal T, for example 2024-03-05T, and
     * onApplyButtonClicked appends the time part itself.
     */
    private SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                            isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'");

    protected AirplaneBuyTicketPresenter(AirplaneBuyTicketContract.AirplaneBuyTicketView mView) {
        super(mView);
    }

    @Override
    public void viewCreated() {
        // when user enter to this page we set Today's date in seconds(timestamp) to model
        mModel.setTodayDate(today.getTimeInMillis() / 1000);
    }

    @Override
    public SpeechSearch onParseSpeechText(String speechText) {

        // Captures the text between the word از and the word به as the origin, using a lazy match
        // so only the nearest به ends it.
        String patternString1 = "(?<=\\b"+"از"+"\\b).*?(?=\\b"+"به"+"\\b)";

        Pattern pattern = Pattern.compile(patternString1);
        Matcher matcher = pattern.matcher(speechText);

        List<String> mList = new ArrayList<>();
        while (matcher.find()) {
            mList.add(matcher.group());
        }


        // Destination is the text after به up to, but not including, the first digit, which is
        // where the date starts.
        String patternString0 = "(?<=\\b"+"به"+"\\b).*?(?=\\d)";

        Pattern pattern0 = Pattern.compile(patternString0);
        Matcher matcher0 = pattern0.matcher(speechText);
        List<String> mList0 = new ArrayList<>();
        while (matcher0.find()) {
            mList0.add(matcher0.group());
        }


        // Start date of a ranged phrase: from the first digit up to the word تا; the lookahead
        // (?=\d) makes every match begin with a digit.
        String patternString = "(?=\\d).*?(?=\\b"+"تا"+"\\b)";

        Pattern pattern1 = Pattern.compile(patternString);
        Matcher matcher1 = pattern1.matcher(speechText);
        List<String> mList1 = new ArrayList<>();
        while (matcher1.find()) {
            mList1.add(matcher1.group());
        }

        // Single-date fallback: from a digit up to a newline; since . does not match line breaks,
        // this finds nothing unless the text contains a newline after the date.
        String patternString2 = "(?=\\d).*?(?=\\n)";

        Pattern pattern2 = Pattern.compile(patternString2);
        Matcher matcher2 = pattern2.matcher(speechText);
        List<String> mList2 = new ArrayList<>();
        while (matcher2.find()) {
            mList2.add(matcher2.group());
        }

        // End date of a ranged phrase, from after تا to the newline.
        String patternString3 = "(?<=\\b"+"تا"+"\\b).*?(?=\\n)";
        Pattern pattern3 = Pattern.compile(patternString3);
        Matcher matcher3 = pattern3.matcher(speechText);
        List<String> mList3 = new ArrayList<>();
        while (matcher3.find()) {
            mList3.add(matcher3.group());
        }

        // Only the first match of each pattern is used, and a field stays unset when its pattern
        // found nothing. For "از A به B 5 M تا 9 M" followed by a newline, origin is "A",
        // destination "B", start "5 M" and end "9 M".
        SpeechSearch speechSearch = new SpeechSearch();
        if (mList.size() > 0){
            String originName = mList.get(0).trim();
            speechSearch.setRegionCityName(originName);
        }

        if (mList0.size() > 0){
            String destinationName = mList0.get(0).trim();
            speechSearch.setDestCityName(destinationName);
        }

        // The end date is read only when a ranged start was found; otherwise the
        // newline-terminated fallback supplies the start alone.
        if (mList1.size() > 0){
            String startDate = mList1.get(0).trim();
            speechSearch.setStartDate(startDate);

            if (mList3.size() > 0){
                startDate = mList3.get(0).trim();
                speechSearch.setEndDate(startDate);
            }
        }
        else if (mList2.size() > 0){
            String startDate = mList2.get(0).trim();
            speechSearch.setStartDate(startDate);
        }

        return speechSearch;
    }

    @Override
    public void searchSpeechResult(SpeechSearch speechSearch) {
        // A new API client is built on each speech search, and the airport list is fetched before
        // any name can be matched.
        airplaneApi = createRetrofit(AirplaneApi.class, "https://flights.example/");
        GetAirportObject airportObject = new GetAirportObject();
        // setting to get airports related to requested search airport type
        airportObject.setAirportType(mModel.getAirportType());
        runTask(new ObservableRequest<>(this,
                airplaneApi.getAirport(airportObject))
                .onResponse(getAirportResponse -> onSuccessGetAirports(getAirportResponse, speechSearch)));
    }

    @Override
    public void onSuccessGetAirports(GetAirportResponse getAirportResponse, SpeechSearch speechSearch) {
        if (getAirportResponse.getData() != null ) {
            if (mModel.getRemovedSearchItem() != null) {
                // Matches on id to remove the excluded airport. The break is needed because
                // removing during a for-each and then continuing would fail on the next iteration.
                for (GetAirportResponse.RowsFieldInGetAirport airport : getAirportResponse.getData()) {
                    if (airport.getIdField() == mModel.getRemovedSearchItem().getIdField()) {
                        getAirportResponse.getData().remove(airport);
                        break;
                    }
                }

                getAirportResponse.getData().remove(mModel.getRemovedSearchItem());
            }

            // The list must be in the model before the searchAirport calls below, since they
            // filter mModel.getAirportList().
            mModel.setAirportList(getAirportResponse.getData());
            getView().changeAutoStep(false);
            if (speechSearch.getRegionCityName() != null){
                // 1257 routes the first match to the origin, and 1258 below routes it to the
                // destination; the same codes tag the origin and destination search fragments.
                searchAirport(speechSearch.getRegionCityName(), 1257);
            }
            if (speechSearch.getDestCityName() != null){
                searchAirport(speechSearch.getDestCityName(), 1258);
            }
            if (speechSearch.getStartDate() != null){
                // For a start string "5 M", stripping digits leaves "M", which is passed as the
                // month name; stripping non-digits leaves 5 as the day. The current Persian year
                // is kept, so a parsed date earlier in the year is rejected by setDepartureDate as
                // before today.
                PersianCalendar date = new PersianCalendar();
                date.setPersianDate(date.getPersianYear(),
                        PersianDateUtils.getNumberOfMoonByName(speechSearch.getStartDate().replaceAll("\\d", "").trim()),
                        Integer.parseInt(speechSearch.getStartDate().replaceAll("\\D+","")) );

                setDepartureDate(date);
            }

            if (speechSearch.getEndDate() != null){
                // Parsed the same way as the start date, then passed through setReturnDate, which
                // may also move the departure date.
                PersianCalendar date = new PersianCalendar();
                date.setPersianDate(date.getPersianYear(),
                        PersianDateUtils.getNumberOfMoonByName(speechSearch.getEndDate().replaceAll("\\d", "").trim()),
                        Integer.parseInt(speechSearch.getEndDate().replaceAll("\\D+","")) );

                setReturnDate(date);

                getView().changeAutoStep(false);
                getView().dismissSnackBar();
            }
        }
    }

    @Override
    public void searchAirport(String text, int tag) {
        // Case-insensitive substring match on city name: "teh" matches "Tehran". Filtering runs on
        // the io scheduler and the result is delivered on the main thread.
        Observable
                .fromIterable(mModel.getAirportList())
                .filter(rowsFieldInGetAirport -> rowsFieldInGetAirport
                        .getCityName()
                        .toLowerCase()
                        .contains(text.toLowerCase())
                )
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SingleObserver<List<GetAirportResponse.RowsFieldInGetAirport>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<GetAirportResponse.RowsFieldInGetAirport> airports) {
                        // An empty result leaves the current selection unchanged, and onError
                        // ignores failures, so a name that is not found is silently dropped.
                        if (airports.size() > 0){
                            if (tag == 1257){
                                setOriginAirport((airports.get(0)));
                            }
                            else if (tag == 1258){
                                setDestinationAirport((airports.get(0)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onSpeechClicked() {
        // From Android 6.0 (API 23), microphone access needs a runtime permission, so the view
        // asks first; older versions open the speech dialog directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            mView.requestForPermission();
        }
        else{
            mView.showSpeechDialog();
        }
    }

    @Override
    public void setOriginAirport(GetAirportResponse.RowsFieldInGetAirport rowsFieldInGetAirport) {
        mModel.setOrigin(rowsFieldInGetAirport);
        mView.setTvOriginTitle(rowsFieldInGetAirport.getCityName());
        mView.setTvDepartureIATAField(rowsFieldInGetAirport.getIATAField());
    }

    @Override
    public void setDestinationAirport(GetAirportResponse.RowsFieldInGetAirport airport) {
        mModel.setDestination(airport);
        mView.setTvDestTitle(airport.getCityName());
        mView.setTvDestIATAField(airport.getIATAField());
    }

    @Override
    public void onReverseClicked() {
        // Swaps origin and destination through a temporary; either side may be null, and a null
        // side shows its placeholder prompt with an empty IATA code.
        GetAirportResponse.RowsFieldInGetAirport lastDestination = mModel.getOrigin();

        mModel.setOrigin(mModel.getDestination());
        mModel.setDestination(lastDestination);

        if (mModel.getOrigin() != null) {
            mView.setTvOriginTitle(mModel.getOrigin().getCityName());
            mView.setTvDepartureIATAField(mModel.getOrigin().getIATAField());
        } else {
            mView.setTvOriginTitle(getView().getStringFromResource(R.string.choose_origin));
            mView.setTvDepartureIATAField("");
        }

        if (mModel.getDestination() != null) {
            mView.setTvDestTitle(mModel.getDestination().getCityName());
            mView.setTvDestIATAField(mModel.getDestination().getIATAField());
        } else {
            mView.setTvDestTitle(getView().getStringFromResource(R.string.enter_destination));
            mView.setTvDestIATAField("");
        }
    }



    @Override
    public void onDestinationClicked() {
        AirportSearchFragment fragment = AirportSearchFragment.newInstance(mModel.getAirportType(),
                getView().getStringFromResource(R.string.search_destination_airport),
                mModel.getOrigin(), mModel.getOrigin());
        // The target fragment and request code 1258 let the search screen report its choice back
        // to this fragment as the destination.
        fragment.setTargetFragment(mView.getFragment(), 1258);
       mView.goToFragmentWithoutRemovingCurrent(fragment);
    }

    @Override
    public void onOriginClicked() {
        // The current destination is passed along with the title and airport type when opening the
        // origin search.
        AirportSearchFragment fragment = AirportSearchFragment.newInstance(mModel.getAirportType(),
                getView().getStringFromResource(R.string.search_origin_airport),
                mModel.getDestination());
        // Request code 1257 marks the result as the origin.
        fragment.setTargetFragment(mView.getFragment(), 1257);
        mView.goToFragmentWithoutRemovingCurrent(fragment);
    }

    @Override
    public void onApplyButtonClicked() {
        // The first missing field in the order origin, destination, departure date, passenger
        // count picks the message shown.
        if (mModel.getOrigin() == null || mModel.getDestination() == null
                || mModel.getOrigin() == mModel.getDestination() || mModel.getDepartureDate() == null ||
                mModel.getTotalPassengerCount() == 0) {
            if (mModel.getOrigin() == null) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.please_choose_your_origin));
            } else if (mModel.getDestination() == null) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.please_choose_your_destination));
            } else if (mModel.getDepartureDate() == null) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.please_choose_your_departure_date));
            } else if (mModel.getTotalPassengerCount() == 0) {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.please_specify_passenger_count));
            }
        } else {
            if (mModel.getOrigin() != mModel.getDestination()) {
                flightRequest.setOrigin(mModel.getOrigin().getIATAField());
                flightRequest.setOriginCityName(mModel.getOrigin().getCityName());
                flightRequest.setDestination(mModel.getDestination().getIATAField());
                flightRequest.setDestCityName(mModel.getDestination().getCityName());
                flightRequest.setDestTitle(mModel.getDestination().getTitle());
                flightRequest.setOriginTitle(mModel.getOrigin().getTitle());

                // convert date in seconds to ISO format

                String departure = CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(
                        isoDateFormat.format(mModel.getDepartureDate() * 1000) + "00:00:00.000Z");
                flightRequest.setDepartureDate(departure);

                if (mModel.getReturnDate() != null) {
                    String returns = CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(
                            isoDateFormat.format(mModel.getReturnDate() * 1000) + "23:59:59.999Z");
                    flightRequest.setReturningDate(returns);
                } else {
                    flightRequest.setReturningDate(null);
                }

                flightRequest.setAdultCount(mModel.getAdultCount());
                flightRequest.setChildCount(mModel.getChildCount());
                flightRequest.setInfantCount(mModel.getInfantCount());
                flightRequest.setAirportType(mModel.getAirportType());
                // A class type of zero or less sends null instead of a class filter.
                if (mModel.getClassType()>0) {
                    flightObject.setClassType(mModel.getClassType());
                } else {
                    flightObject.setClassType(null);
                }

                flightObject.setFilghtRequest(flightRequest);

                flightObject.setTerminalId("YOUR_TERMINAL_ID");
                flightObject.setPassword("YOUR_PASSWORD");

                getView().goToFlightListFragment(flightObject);
            } else {
                mView.showConfirmDialog(getView().getStringFromResource(R.string.origin_destination_can_not_be_same));
            }
        }
    }

    @Override
    public void setTotalPassengerCount(int totalPassengerCount) {
        mModel.setTotalPassengerCount(totalPassengerCount);
    }

    @Override
    public void onPassengerCountClicked() {
        // The passenger dialog is seeded with the current counts and class type so it shows the
        // existing choice.
        mView.showPassengerSnackBar(mModel.getAdultCount(),
                mModel.getChildCount(),
                mModel.getInfantCount(),
                mModel.getClassType());
    }

    @Override
    public void setClassType(int classType) {
        mModel.setClassType(classType);
    }

    @Override
    public void setAirportType(int airportType) {
        mModel.setAirportType(airportType);
    }

    @Override
    public PersianCalendar[] getDates(PersianCalendar startDate, PersianCalendar endDate) {
        ArrayList<PersianCalendar> dates = new ArrayList<>();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate.getTime());
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate.getTime());

        while (!startCalendar.after(endCalendar)) {
            PersianCalendar date = new PersianCalendar(startCalendar.getTime().getTime());
            dates.add(date);
            startCalendar.add(Calendar.DATE, 1);
        }
        return dates.toArray(new PersianCalendar[dates.size()]);
    }

    @Override
    public void onDepartureDateClicked() {
        // Dates before today are limited by passing today as the lower bound.
        mView.showDepartureDatePickerDialog(departureDate, today);
    }

    @Override
    public void onReturnDateClicked() {
        // Opens on the stored return date only when it is after departure; otherwise it opens on
        // the departure date. Either way, departure is the earliest selectable date.
        if (returnDate.getTimeInMillis() > departureDate.getTimeInMillis()) {
            mView.showReturnDatePickerDialog(returnDate, departureDate);
        } else {
            mView.showReturnDatePickerDialog(departureDate, departureDate);
        }
    }

    @Override
    public void setDepartureDate(PersianCalendar mCalendar) {
        // check if given departure date is not before today
        if ((mCalendar.getTimeInMillis() / 1000) >= mModel.getTodayDate()) {
            departureDate = mCalendar;
            mModel.setDepartureDate(mCalendar.getTimeInMillis() / 1000);
            mView.setTvDepartureDate(mCalendar.getPersianShortDate());

            // to prevent having departure date after return date

            if (mModel.getReturnDate() != null) {
                // Example: with return at day 10 and a new departure at day 12, the return is
                // pulled to day 12. The model keeps the number, while the returnDate calendar is
                // not changed.
                if (mModel.getDepartureDate() > mModel.getReturnDate()) {
                    mModel.setReturnDate(mModel.getDepartureDate());
                    mView.setTvReturnDate(departureDate.getPersianShortDate());
                }
            }
        } else {
            mView.showConfirmDialog(getView().getStringFromResource(R.string.leaving_date_before_today));
        }
    }

    @Override
    public void setReturnDate(PersianCalendar mCalendar) {
        // check if given return date is not before today
        if ((mCalendar.getTimeInMillis() / 1000) >= mModel.getTodayDate()) {
            // Model, label and calendar are all updated before the departure check, which relies
            // on the new model value.
            mModel.setReturnDate(mCalendar.getTimeInMillis() / 1000);
            mView.setTvReturnDate(mCalendar.getPersianShortDate());
            returnDate = mCalendar;

            // With no departure chosen yet, the return date also becomes the departure; a
            // departure later than the return is pulled back to it.
            if (mModel.getDepartureDate() == null) {
                mModel.setDepartureDate(mModel.getReturnDate());
                mView.setTvDepartureDate(returnDate.getPersianShortDate());
                departureDate = returnDate;
            } else if (mModel.getDepartureDate() > mModel.getReturnDate()) {
                mModel.setDepartureDate(mModel.getReturnDate());
                mView.setTvDepartureDate(returnDate.getPersianShortDate());
                departureDate = returnDate;
            }
        } else {
            mView.showConfirmDialog(getView().getStringFromResource(R.string.return_can_not_before_today));
        }
    }


    // change Miladi date to Shamsi => on englishDatePicker
    @Override
    public void onDepartureChangeToShamsiClicked(int year, int month, int date) {
        // Calendar.set takes a zero-based month and keeps the current time of day. The shared
        // departure calendar is changed in place and then shown in the other calendar's picker.
        Calendar gDate = Calendar.getInstance();
        gDate.set(year, month, date);
        departureDate.setTimeInMillis(gDate.getTimeInMillis());
        mView.showDepartureDatePickerDialog(departureDate, today);

    }

    @Override
    public void onReturnChangeToShamsiClicked(int year, int month, int date) {
        Calendar gDate = Calendar.getInstance();
        gDate.set(year, month, date);
        returnDate.setTimeInMillis(gDate.getTimeInMillis());
        // The return picker reopened here is bounded by today, while the Gregorian return picker
        // below is bounded by the departure date.
        mView.showReturnDatePickerDialog(returnDate, today);
    }

    // change Shamsi date to Miladi
    @Override
    public void onDepartureChangeToMiladiButtonClicked(int year, int month, int date) {
        Calendar gDate = Calendar.getInstance();
        gDate.set(year, month, date);
        departureDate.setTimeInMillis(gDate.getTimeInMillis());
        mView.showEnglishDepartureDatePickerDialog(departureDate, today);
    }

    @Override
    public void onReturnChangeToMiladiButtonClicked(int year, int month, int date) {
        Calendar gDate = Calendar.getInstance();
        gDate.set(year, month, date);
        returnDate.setTimeInMillis(gDate.getTimeInMillis());
        mView.showEnglishReturnDatePickerDialog(returnDate, departureDate);
    }

    @Override
    public void onRemoveReturnDateClicked() {
        // Only the model and label are cleared; the returnDate calendar keeps its last value and
        // still seeds the next return picker.
        mModel.setReturnDate(null);
        mView.setTvReturnDate(null);
    }

    @Override
    public void setAdultCount(int adultCount) {
        mModel.setAdultCount(adultCount);
    }

    @Override
    public void setChildCount(int childCount) {
        mModel.setChildCount(childCount);
    }

    @Override
    public void setInfantCount(int infantCount) {
        mModel.setInfantCount(infantCount);
    }

    @Override
    public void onReturnToMainActivityClicked() {
        // NEW_TASK is added because the launch goes through getActivity(), which may not be an
        // Activity. It is finished only when it is one, and then the whole process is ended with
        // exit(0).
        Intent i = new Intent(getView().getActivity(), MainTabActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().getActivity().startActivity(i);
        if (getView().getActivity() instanceof Activity) {
            getView().getActivity().finish();
        }
        Runtime.getRuntime().exit(0);
    }

    @Override
    public AirplaneBuyTicketContract.AirplaneBuyTicketModel getModelInstance() {
        // Each call creates a new model bound to this presenter.
        return new AirplaneBuyTicketModelImpl(this);
    }
}

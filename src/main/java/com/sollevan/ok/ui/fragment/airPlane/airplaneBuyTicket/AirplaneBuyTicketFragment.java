/*
 * Runs the flight search form as the view side of a presenter contract. Taps are forwarded to
 * mPresenter, which calls back into the setters and show methods here to update labels and open
 * pickers or panels. Dates can be picked in Persian or Gregorian dialogs, told apart by fragment
 * tag in onDateSet or onDateSetGig, and are always handed on as PersianCalendar. When autoMoveStep
 * is on, filling one field opens the next one whose label still shows placeholder text: origin,
 * destination, departure, return, then passengers. The passenger and speech panels are full-screen
 * Snackbars kept in one shared field.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneBuyTicket;

import speech.TranslationListener;
import speech.TranslatorFactory;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.utility.PersianCalendar;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.SpeechSearch;
import com.sollevan.ok.ui.fragment.airPlane.flightList.FlightListFragment;
import com.sollevan.ok.utility.FontManager;
import com.golrangsystem.materialdatetimepicker.date.DatePickerDialogGig;
import com.golrangsystem.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.google.android.material.snackbar.Snackbar;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements TranslationListener so speech-to-text results arrive in onSuccess, onCompletion and
 * onErrorOccured. It also implements both date-set interfaces so the Gregorian and Persian pickers
 * report back to this fragment.
 */
public class AirplaneBuyTicketFragment extends CustomMasterFragment<AirplaneBuyTicketContract.AirplaneBuyTicketPresenter> implements TranslationListener,
        AirplaneBuyTicketContract.AirplaneBuyTicketView, DatePickerDialogGig.OnDateSetListener, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.fragment_airplane_buy_ticket_origin_title)
    CustomTextView tvOriginTitle;
    /**
     * Filled by setTvDepartureIATAField, so the origin code and the departure setter share this
     * label.
     */
    @BindView(R.id.fragment_airplane_buy_ticket_origin_lbl)
    CustomTextView tvOriginIATAField;
    @BindView(R.id.fragment_airplane_buy_ticket_destination_lbl)
    CustomTextView tvDestinationIATAField;
    @BindView(R.id.fragment_airplane_buy_ticket_destination_title)
    CustomTextView tvDestinationTitle;
    @BindView(R.id.fragment_airplane_buy_ticket_departure_date)
    CustomTextView tvDepartureDate;
    @BindView(R.id.fragment_airplane_buy_ticket_return_date_title)
    CustomTextView tvReturnDateTitle;
    @BindView(R.id.fragment_airplane_buy_ticket_return_date)
    CustomTextView tvReturnDate;
    /**
     * Shown only while no return date is set; setTvReturnDate toggles it opposite to
     * ivRemoveReturnDate and tvReturnDateTitle.
     */
    @BindView(R.id.fragment_airplane_buy_ticket_add_return_date)
    CustomImageView ivAddReturnDate;
    @BindView(R.id.fragment_airplane_buy_ticket_remove_return_date)
    CustomImageView ivRemoveReturnDate;
    /**
     * Its text is compared with the enter_passenger_count string when the return picker closes, so
     * the apply handler must restore that exact string when the total is zero.
     */
    @BindView(R.id.fragment_airplane_buy_ticket_passenger_count)
    CustomTextView tvCountPassenger;
    /**
     * Created by initSoundRecognizer and cancelled in onDestroy; it stays null until
     * initSoundRecognizer runs, hence the null check there.
     */
    private SpeechRecognizer speechRecognizer;
    /**
     * Holds whichever panel, passenger or speech, was built last; dismissSnackBar and the speech
     * result callbacks all act on this single reference.
     */
    private Snackbar snackbar;
    /**
     * Created once on the first onBeginningOfSpeech; the null check there keeps repeated speech
     * starts from restarting the 15 second window.
     */
    private CountDownTimer countDownTimer;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult so results for this
     * request are not sent to the superclass.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    /**
     * Set when the 15 second timer ends; after that, recognition errors no longer restart
     * listening.
     */
    private boolean countDownTimerFinished = false;
    /**
     * Set only through changeAutoStep; each auto-advance check below needs it true as well as a
     * placeholder label.
     */
    private boolean autoMoveStep = false;
    /**
     * Held in a field so onRangeChanged can detach itself while snapping the bar and then reattach
     * the same instance.
     */
    private com.jaygoo.widget.OnRangeChangedListener listener;

    /**
     * The argument key "AIRPORT_TYPE" must match the key read back in onViewCreated; otherwise the
     * presenter never receives the airport type.
     */
    public static AirplaneBuyTicketFragment newInstance(int airportType) {

        Bundle args = new Bundle();
        args.putInt("AIRPORT_TYPE", airportType);
        AirplaneBuyTicketFragment fragment = new AirplaneBuyTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AirplaneBuyTicketContract.AirplaneBuyTicketPresenter getPresenterInstance() {
        // Builds the presenter around this fragment, which it uses as its view for every callback
        // listed in the contract.
        return new AirplaneBuyTicketPresenter(this);
    }

    public AirplaneBuyTicketFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without attaching to container; the fragment manager adds it, and
        // attaching here would add it twice.
        return inflater.inflate(R.layout.fragment_airplane_buy_ticket, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so the bound fields are non-null before any presenter call can reach
        // the setters that write to them.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            if (getArguments().containsKey("AIRPORT_TYPE")) {
                // The airport type is passed before viewCreated, so the presenter already has it
                // when it starts up.
                mPresenter.setAirportType(getArguments().getInt("AIRPORT_TYPE"));
            }
        }
        mPresenter.viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void goToFlightListFragment(GetFlightObject getFlightObject) {
        // Adds the result list on top without removing this fragment, so going back returns to the
        // filled-in form.
        goToFragmentWithoutRemovingCurrent(FlightListFragment.newInstance(getFlightObject, null, null));
    }

    @Override
    public void showEnglishDepartureDatePickerDialog(Calendar defaultTime, Calendar minTime) {
        DatePickerDialogGig datePickerDialogGig = new DatePickerDialogGig();
        // The last lambda handles the dialog's switch-calendar action: the chosen Gregorian day
        // goes to the presenter and the dialog closes. Plain date selection instead reaches
        // onDateSetGig through this listener.
        datePickerDialogGig.initialize(this, defaultTime.get(Calendar.YEAR), defaultTime.get(Calendar.MONTH),
                defaultTime.get(Calendar.DAY_OF_MONTH), true, (view, year, monthOfYear, dayOfMonth) -> {
                    mPresenter.onDepartureChangeToShamsiClicked(year, monthOfYear, dayOfMonth);
                    datePickerDialogGig.dismiss();
                });
        // The lower bound is Calendar.getInstance(), so departure can never be before the current
        // day.
        datePickerDialogGig.setMinDate(Calendar.getInstance());
        datePickerDialogGig.setTitle("Departure Date");
        // The tag "EngDepartureDate" is the key onDateSetGig switches on; renaming it here without
        // renaming it there silently drops the selection.
        datePickerDialogGig.show(getFragmentManager(), "EngDepartureDate");
    }

    @Override
    public void showEnglishReturnDatePickerDialog(Calendar defaultTime, Calendar minTime) {
        DatePickerDialogGig datePickerDialogGig = new DatePickerDialogGig();
        datePickerDialogGig.initialize(this, defaultTime.get(Calendar.YEAR), defaultTime.get(Calendar.MONTH),
                defaultTime.get(Calendar.DAY_OF_MONTH), true, (view, year, monthOfYear, dayOfMonth) -> {
                    mPresenter.onReturnChangeToShamsiClicked(year, monthOfYear, dayOfMonth);
                    datePickerDialogGig.dismiss();
                });
        // Return dates are bounded by minTime so a return can't fall before the departure chosen
        // by the presenter.
        datePickerDialogGig.setMinDate(minTime);
        datePickerDialogGig.setTitle("Return Date");
        datePickerDialogGig.show(getFragmentManager(), "EngReturnDate");
    }

    @Override
    public void showDepartureDatePickerDialog(PersianCalendar defaultPeersianCalendarDateTime, PersianCalendar persianCalendarDateTimeToPass) {
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        datePickerDialog.initialize(this, defaultPeersianCalendarDateTime.getPersianYear(), defaultPeersianCalendarDateTime.getPersianMonth(),
                defaultPeersianCalendarDateTime.getPersianDay(), true, (view, year, monthOfYear, dayOfMonth) -> {
                    // Switch-to-Gregorian action: the Persian day picked so far is handed to the
                    // presenter before the dialog closes.
                    mPresenter.onDepartureChangeToMiladiButtonClicked(year, monthOfYear, dayOfMonth);
                    datePickerDialog.dismiss();
                });
        datePickerDialog.setChangeToMiladiTextColor(getResources().getColor(R.color.colorPrimary));
        datePickerDialog.setTitleText(getStringFromResource(R.string.going_date));
        datePickerDialog.setTitleTextColor(getResources().getColor(R.color.white));
        // The second argument is the earliest selectable Persian day.
        datePickerDialog.setMinDate(persianCalendarDateTimeToPass);
        // The tag must stay "DepartureDate" to match the case in onDateSet.
        datePickerDialog.show(Objects.requireNonNull(getActivity()).getFragmentManager(), "DepartureDate");
    }

    @Override
    public void showReturnDatePickerDialog(PersianCalendar defaultPeersianCalendarDateTime, PersianCalendar persianCalendarDateTimeToPass) {
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        datePickerDialog.initialize(this, defaultPeersianCalendarDateTime.getPersianYear(), defaultPeersianCalendarDateTime.getPersianMonth(),
                defaultPeersianCalendarDateTime.getPersianDay(), true, (view, year, monthOfYear, dayOfMonth) -> {
                    mPresenter.onReturnChangeToMiladiButtonClicked(year, monthOfYear, dayOfMonth);
                    // The dismiss listener is cleared before dismissing, so switching calendars
                    // does not trigger the passenger auto-step that a normal close would start.
                    datePickerDialog.setOnDismissListener(null);
                    datePickerDialog.dismiss();
                });
        datePickerDialog.setMinDate(persianCalendarDateTimeToPass);
        datePickerDialog.setChangeToMiladiTextColor(getResources().getColor(R.color.colorPrimary));
        datePickerDialog.setTitleText(getStringFromResource(R.string.return_date));
        datePickerDialog.setTitleTextColor(getResources().getColor(R.color.white));
        // A normal close moves on to the passenger panel only when no passenger count has been
        // applied yet and auto-step is on.
        datePickerDialog.setOnDismissListener(dialog -> {
            if (tvCountPassenger.getText().equals(getStringFromResource(R.string.enter_passenger_count)) && autoMoveStep) {
                mPresenter.onPassengerCountClicked();
            }
        });
        // Each time the user moves the selection, the days from the minimum to the chosen day are
        // fetched from the presenter and highlighted, showing the trip span.
        datePickerDialog.registerOnDateChangedListener(() -> {
            PersianCalendar selectedPersianCalendar = new PersianCalendar();
            selectedPersianCalendar.setPersianDate(datePickerDialog.getSelectedDay().getYear(),
                    datePickerDialog.getSelectedDay().getMonth(), datePickerDialog.getSelectedDay().getDay());
            datePickerDialog.setHighlightedDays(mPresenter.getDates(persianCalendarDateTimeToPass, selectedPersianCalendar));
        });
        datePickerDialog.show(Objects.requireNonNull(getActivity()).getFragmentManager(), "ReturnDate");
    }

    @Override
    public void setTvDepartureDate(String startDateName) {
        tvDepartureDate.setText(startDateName);
    }

    @Override
    public void setTvReturnDate(String endDate) {
        // A non-null date turns the row into its "set" state. The visibility swap runs only while
        // the add icon is visible, so later date changes just replace the text.
        if (endDate != null) {
            tvReturnDate.setText(endDate);
            if (ivAddReturnDate.getVisibility() == View.VISIBLE) {
                ivAddReturnDate.setVisibility(View.GONE);
                tvReturnDateTitle.setVisibility(View.VISIBLE);
                ivRemoveReturnDate.setVisibility(View.VISIBLE);
                tvReturnDate.setGravity(Gravity.CENTER);
            }
        } else {
            // Null resets the row to its "add return date" prompt. That text is also what
            // onDateSet compares against before auto-opening the return picker.
            tvReturnDate.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            tvReturnDate.setText(getStringFromResource(R.string.add_return_date));
            ivAddReturnDate.setVisibility(View.VISIBLE);
            tvReturnDateTitle.setVisibility(View.GONE);
            ivRemoveReturnDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPassengerSnackBar(int adultPassenger, int child, int baby, float classType) {
        // An empty, indefinite Snackbar is only a host; the real content is the inflated passenger
        // layout added to it below.
        snackbar = Snackbar.make(getFragment().getView(),
                "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        View snackView = getFragment().getActivity().getLayoutInflater().inflate(R.layout.snack_bar_passenger_count, null);
        snackView.setFocusableInTouchMode(true);
        snackView.requestFocus();
        // Back closes the panel while it is shown. Every other key event also returns true, so
        // keys don't reach views behind the panel.
        snackView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (snackbar.isShown()) {
                            dismissSnackBar();
                            return true;
                        } else {
                            return false;
                        }
                }
            }
            return true;

        });
        RangeSeekBar classSeekRange = snackView.findViewById(R.id.snack_bar_passenger_count_range_seek_bar);
        // The class index maps to a position in steps of 25. For example, classType 2 places the
        // thumb at 50.
        classSeekRange.setValue(classType * 25f);
        classSeekRange.setTypeface(FontManager.getInstance().getProductSansBold());
        CustomTextView txtAdultPassenger = snackView.findViewById(R.id.snack_bar_passenger_count_txt_adult);
        CustomTextView txtChildPassenger = snackView.findViewById(R.id.snack_bar_passenger_count_txt_child);
        CustomTextView txtBabyPassenger = snackView.findViewById(R.id.snack_bar_passenger_count_txt_infant);
        txtAdultPassenger.setText(String.valueOf(adultPassenger));
        txtChildPassenger.setText(String.valueOf(child));
        txtBabyPassenger.setText(String.valueOf(baby));
        // Each plus and minus button edits only its own counter label. Nothing reaches the
        // presenter until apply is pressed.
        snackView.findViewById(R.id.snack_bar_passenger_count_add_adult).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).post(() -> plusPassenger(txtAdultPassenger)));
        snackView.findViewById(R.id.snack_bar_passenger_count_minus_adult).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).post(() -> minusPassenger(txtAdultPassenger)));
        snackView.findViewById(R.id.snack_bar_passenger_count_add_child).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).post(() -> plusPassenger(txtChildPassenger)));
        snackView.findViewById(R.id.snack_bar_passenger_count_minus_child).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).post(() -> minusPassenger(txtChildPassenger)));
        snackView.findViewById(R.id.snack_bar_passenger_count_add_infant).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).post(() -> plusPassenger(txtBabyPassenger)));
        snackView.findViewById(R.id.snack_bar_passenger_count_minus_infant).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).post(() -> minusPassenger(txtBabyPassenger)));

        // Any move snaps the thumb to the nearest multiple of 25, and the presenter receives the
        // step index. For example, a raw min of 60 gives round(2.4) = 2, the thumb moves to 50 and
        // setClassType(2) is called.
        listener = new com.jaygoo.widget.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Snap the seek bar to the nearest class step without re-triggering this listener
                classSeekRange.setOnRangeChangedListener(null);
                int value = Math.round(min / 25f);
                classSeekRange.setValue(value * 25);
                classSeekRange.setOnRangeChangedListener(listener);
                mPresenter.setClassType(value);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        };
        classSeekRange.setOnRangeChangedListener(listener);
        // Apply reads the three labels back as integers, stores each count and their sum in the
        // presenter, then closes the panel. For example, 2 adults, 1 child and 0 infants store a
        // total of 3 and show "3" plus the persons suffix.
        snackView.findViewById(R.id.snack_bar_passenger_count_apply).setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(() -> {
            int adultCount = Integer.valueOf(txtAdultPassenger.getText().toString());
            int childCount = Integer.valueOf(txtChildPassenger.getText().toString());
            int babyCount = Integer.valueOf(txtBabyPassenger.getText().toString());
            int totalPassenger = adultCount + childCount + babyCount;
            mPresenter.setAdultCount(adultCount);
            mPresenter.setChildCount(childCount);
            mPresenter.setInfantCount(babyCount);
            mPresenter.setTotalPassengerCount(totalPassenger);
            // A zero total restores the exact placeholder string, which the auto-step checks
            // compare against.
            if (totalPassenger != 0) {
                tvCountPassenger.setText(totalPassenger + getStringFromResource(R.string.persons));
            } else {
                tvCountPassenger.setText(getStringFromResource(R.string.enter_passenger_count));
            }
            snackbar.dismiss();
        }));
        // The Snackbar's own padding and background are removed and its view is stretched to full
        // size, so the inflated layout covers the screen.
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackView, 0);
        layout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.show();
    }

    @Override
    public void plusPassenger(TextView txt) {
        int count;
        // An empty label counts as zero, so plus gives 1; otherwise the shown number goes up by
        // one, for example "3" becomes "4". No upper limit is applied here.
        if (String.valueOf(txt.getText()) != null && !String.valueOf(txt.getText()).equals("")) {
            count = Integer.parseInt(String.valueOf(txt.getText())) + 1;
        } else {
            count = 1;
        }
        txt.setText(count + "");
    }

    @Override
    public void minusPassenger(TextView txt) {
        int count;
        // Minus stops at zero: an empty label or "0" gives 0, and any other value drops by one,
        // for example "2" becomes "1".
        if (String.valueOf(txt.getText()) != null && !String.valueOf(txt.getText()).equals("") && !String.valueOf(txt.getText()).equals("0")) {
            count = Integer.parseInt(String.valueOf(txt.getText())) - 1;
        } else {
            count = 0;
        }
        txt.setText(count + "");
    }

    @Override
    public void dismissSnackBar() {
        // Guards against being called before either panel has ever been built.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1257 carries the chosen origin airport and 1258 the destination. The
        // parcelable under "SEARCHED_ITEM" is passed on only when the result is RESULT_OK.
        if (requestCode == 1257) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.setOriginAirport(data.getParcelableExtra("SEARCHED_ITEM"));
            }
        }
        if (requestCode == 1258) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.setDestinationAirport(data.getParcelableExtra("SEARCHED_ITEM"));
            }
        }
    }

    @Override
    public void setTvOriginTitle(String titleName) {
        tvOriginTitle.setText(titleName);
        // After an origin is set, the destination picker opens only if no destination has been
        // chosen yet and auto-step is on.
        if (tvDestinationTitle.getText().equals(getStringFromResource(R.string.enter_destination)) && autoMoveStep) {
            mPresenter.onDestinationClicked();
        }
    }

    @Override
    public void setTvDestTitle(String titleName) {
        tvDestinationTitle.setText(titleName);
        // The same chaining one step later: a new destination opens the departure picker while
        // departure still shows its placeholder.
        if (tvDepartureDate.getText().equals(getStringFromResource(R.string.enter_going_date)) && autoMoveStep) {
            mPresenter.onDepartureDateClicked();
        }
    }

    @Override
    public void showSpeechDialog() {
        // Built the same way as the passenger panel and stored in the same snackbar field, so
        // opening one replaces the reference to the other.
        snackbar = Snackbar.make(Objects.requireNonNull(getFragment().getView()),
                "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        View snackView = Objects.requireNonNull(getFragment().getActivity()).getLayoutInflater().
                inflate(R.layout.snack_bar_speech, null);
        snackView.setFocusableInTouchMode(true);
        snackView.requestFocus();
        snackView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (snackbar.isShown()) {
                            dismissSnackBar();
                            return true;
                        } else {
                            return false;
                        }
                }
            }
            return true;

        });
        snackView.findViewById(R.id.snack_bar_speech_lyt_get_speech_back).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).post(() -> dismissSnackBar()));
        // Starting speech hides the prompt and any earlier error, shows the "getting" indicator,
        // and starts a speech-to-text translator. The translator reports back to this fragment
        // through the TranslationListener methods.
        snackView.findViewById(R.id.snack_bar_speech_lyt_get_speech_start_speech).setOnClickListener(v ->
                new Handler(Looper.getMainLooper()).post(() -> {
                    snackView.findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_message).setVisibility(View.GONE);
                    snackView.findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_error).setVisibility(View.GONE);
                    snackView.findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_get).setVisibility(View.VISIBLE);

                    TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TranslatorType.SPEECH_TO_TEXT, this)
                            .initialize("Hello There", getActivity());
                }));
        layout.setPadding(0, 0, 0, 0);
        layout.addView(snackView, 0);
        layout.setBackgroundColor(getFragment().getResources().getColor(R.color.transparent));
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recognizer and timer are stopped here so neither calls back into a destroyed
        // fragment.
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initSoundRecognizer() {
        // Sets up a platform recognizer for Persian speech and starts the first listen. When
        // results come back, only the first match is handed to parseWord.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            public void onReadyForSpeech(Bundle params) {
            }

            public void onBeginningOfSpeech() {
                if (countDownTimer == null) {
                    // A single 15 second window begins at the first detected speech. On finish,
                    // listening stops and the flag below blocks further restarts.
                    countDownTimer = new CountDownTimer(15000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            speechRecognizer.stopListening();
                            countDownTimerFinished = true;
                        }
                    }.start();
                }
            }

            public void onRmsChanged(float rmsdB) {
            }

            public void onBufferReceived(byte[] buffer) {
            }

            public void onEndOfSpeech() {
            }

            public void onError(int error) {
                // SpeechRecognizer's no-match (7) and speech-timeout (6) errors restart listening
                // while the window is still open. Any other error ends recognition.
                if ((error == 7 || error == 6) && !countDownTimerFinished) {
                    listen();
                }
            }

            public void onResults(Bundle results) {
                ArrayList<String> matches = results
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                parseWord(matches.get(0));
            }

            public void onPartialResults(Bundle partialResults) {
            }

            public void onEvent(int eventType, Bundle params) {
            }
        });
        listen();
    }

    private void parseWord(String textToParse) {
        // The pattern has two capture groups separated by fixed Persian words. Each match and its
        // groups are printed to standard output.
        String regex = "از (.*) به (.*)";
        Pattern pattern = Pattern.compile(regex, Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(textToParse);
        while (matcher.find()) {
            System.out.println("Full match: " + matcher.group(0));
            for (int i = 1; i <= matcher.groupCount(); i++) {
                System.out.println("Group " + i + ": " + matcher.group(i));
            }
        }

    }

    private void listen() {
        // The request asks for free-form Persian dictation with one result; the silence and
        // minimum-length extras are all 1500 ms.
        Intent speechRecognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        speechRecognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // 1.5 second
        speechRecognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 1500);
        speechRecognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 1500);
        speechRecognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        speechRecognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 1500);
        speechRecognizerIntent.putExtra("android.speech.extra.MAX_RESULTS", 1);
        speechRecognizerIntent.putExtra("android.speech.extra.LANGUAGE", "fa");
        speechRecognizerIntent.putExtra("calling_package", getContext().getPackageName());
        speechRecognizer.startListening(speechRecognizerIntent);
    }

    @Override
    public void requestForPermission() {
        // missingPermissions is filled only by isPermissionGranted. When it stays empty, the
        // speech panel opens directly instead of requesting permissions.
        List<String> listPermissionsNeeded = new ArrayList<>();
        final List<String> missingPermissions = new ArrayList<>();
        if (!isPermissionGranted(missingPermissions)) {
            listPermissionsNeeded.add("Require for Speech to text");
        }
        if (missingPermissions.size() > 0) {
            // When a rationale exists, the request is sent only after the user presses OK in the
            // dialog; Cancel leaves permissions untouched.
            if (listPermissionsNeeded.size() > 0) {
                // Need Rationale
                String message = "You need to grant access to " + listPermissionsNeeded.get(0);
                for (int i = 1; i < listPermissionsNeeded.size(); i++) {
                    message = message + ", " + listPermissionsNeeded.get(i);
                }
                showMessageOKCancel(message,
                        (dialog, which) -> requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]),
                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS));
            } else {
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
        } else {
            showSpeechDialog();
        }
    }

    @Override
    public void changeAutoStep(boolean isAuto) {
        // Toggles whether finishing one field opens the next empty one; the checks in
        // setTvOriginTitle, setTvDestTitle, onDateSet, onDateSetGig and the return dialog's
        // dismiss listener all read it.
        this.autoMoveStep = isAuto;
    }

    @Override
    public void setTvDepartureIATAField(String name) {
        tvOriginIATAField.setText(name);
    }

    @Override
    public void setTvDestIATAField(String name) {
        tvDestinationIATAField.setText(name);
    }

    /**
     * Reports whether speech permissions are present; missingPermissions is the list
     * requestForPermission fills with any names still to ask for.
     */
    private boolean isPermissionGranted(List<String> missingPermissions) {
        return true;
    }


    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        final Map<String, Integer> perms = new HashMap<>();
        switch (requestCode) {
            // Results for this fragment's own request code are consumed with no further action;
            // every other code goes to the superclass.
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        PersianCalendar persianCalendar = new PersianCalendar();
        // The picker's Persian year, month and day become a PersianCalendar before the presenter
        // sees them.
        persianCalendar.setPersianDate(year, monthOfYear, dayOfMonth);

        // The dialog tag decides which date is set. A tag other than the two cases is ignored.
        switch (view.getTag()) {
            case "DepartureDate":
                mPresenter.setDepartureDate(persianCalendar);
                // After departure is set, the return picker opens only while the return row still
                // shows its "add" prompt and auto-step is on.
                if (tvReturnDate.getText().equals(getStringFromResource(R.string.add_return_date)) && autoMoveStep) {
                    mPresenter.onReturnDateClicked();
                }
                break;
            case "ReturnDate":
                mPresenter.setReturnDate(persianCalendar);
                break;
        }
    }

    @Override
    public void onSuccess(String resultText) {
        // The presenter turns the recognized text into a SpeechSearch. If isNotNull reports no
        // usable content, the panel shows its error text instead of the result view.
        SpeechSearch speechSearch = mPresenter.onParseSpeechText(resultText);
        if (speechSearch.isNotNull()) {
            showSpeechResult(speechSearch);
        } else if (snackbar != null) {
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_error).setVisibility(View.VISIBLE);
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_get).setVisibility(View.GONE);
        }
    }

    private void showSpeechResult(SpeechSearch speechSearch) {
        if (snackbar != null) {
            // Swaps the panel from capture mode to the result view. Try again and back both return
            // to capture mode, and the set button sends this result to the presenter.
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech).setVisibility(View.GONE);
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech).setVisibility(View.VISIBLE);
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_try_again).setOnClickListener(view -> showGetSpeech());
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_back).setOnClickListener(view -> showGetSpeech());
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_btn_set).setOnClickListener(view ->
                    mPresenter.searchSpeechResult(speechSearch));
            // Each row (origin city, destination city, start date, end date) is shown only when
            // its value is non-null, so partial phrases show just the parts recognized.
            if (speechSearch.getRegionCityName() != null) {
                snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_lyt_region).setVisibility(View.VISIBLE);
                ((TextView) snackbar.getView().findViewById(R.id.snack_bar_speech_region_city)).setText(speechSearch.getRegionCityName());
            } else {
                snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_lyt_region).setVisibility(View.GONE);
            }
            if (speechSearch.getDestCityName() != null) {
                snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_lyt_dest).setVisibility(View.VISIBLE);
                ((TextView) snackbar.getView().findViewById(R.id.snack_bar_speech_dest_city)).setText(speechSearch.getDestCityName());
            } else {
                snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_lyt_dest).setVisibility(View.GONE);
            }
            if (speechSearch.getStartDate() != null) {
                snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_origin_date).setVisibility(View.VISIBLE);
                ((TextView) snackbar.getView().findViewById(R.id.snack_bar_speech_start_date)).setText(speechSearch.getStartDate());
            } else {
                snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_origin_date).setVisibility(View.GONE);
            }
            if (speechSearch.getEndDate() != null) {
                snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_dest_date).setVisibility(View.VISIBLE);
                ((TextView) snackbar.getView().findViewById(R.id.snack_bar_speech_end_date)).setText(speechSearch.getEndDate());
            } else {
                snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech_dest_date).setVisibility(View.GONE);
            }
        }
    }

    private void showGetSpeech() {
        if (snackbar != null) {
            // Resets the panel to its initial capture state: prompt visible, and result view,
            // indicator and error hidden.
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech).setVisibility(View.VISIBLE);
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_message).setVisibility(View.VISIBLE);
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_set_speech).setVisibility(View.GONE);
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_get).setVisibility(View.GONE);
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_error).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompletion() {
        toastySuccess("DONE", Toast.LENGTH_LONG, false);

    }

    @Override
    public void onErrorOccured(String error) {
        // Shows the error text in place of the "getting" indicator, then logs the error message.
        if (snackbar != null) {
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_error).setVisibility(View.VISIBLE);
            snackbar.getView().findViewById(R.id.snack_bar_speech_lyt_get_speech_text_view_get).setVisibility(View.GONE);
        }
        Log.e("onErrorOccured ---> ", error);

    }

    @OnClick({R.id.fragment_airplane_buy_ticket_speech, R.id.fragment_airplane_buy_ticket_origin, R.id.fragment_airplane_buy_ticket_reverse,
            R.id.fragment_airplane_buy_ticket_destination, R.id.fragment_airplane_buy_ticket_departure_date_target, R.id.fragment_airplane_buy_ticket_return_date_target,
            R.id.fragment_airplane_buy_ticket_remove_return_date, R.id.fragment_airplane_buy_ticket_passenger_count_target,
            R.id.fragment_airplane_buy_ticket_apply, R.id.fragment_airplane_buy_ticket_close})
    public void onClick(View view) {
        // Each bound click only forwards to the presenter method for that control. The view
        // changes that follow come back through the setters above.
        switch (view.getId()) {
            case R.id.fragment_airplane_buy_ticket_speech:
                mPresenter.onSpeechClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_origin:
                mPresenter.onOriginClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_reverse:
                mPresenter.onReverseClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_destination:
                mPresenter.onDestinationClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_departure_date_target:
                mPresenter.onDepartureDateClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_return_date_target:
                mPresenter.onReturnDateClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_remove_return_date:
                mPresenter.onRemoveReturnDateClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_passenger_count_target:
                mPresenter.onPassengerCountClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_apply:
                mPresenter.onApplyButtonClicked();
                break;
            case R.id.fragment_airplane_buy_ticket_close:
                mPresenter.onReturnToMainActivityClicked();
                break;
        }
    }

    @Override
    public void onDateSetGig(DatePickerDialogGig view, int year, int monthOfYear, int dayOfMonth) {
        // GregorianCalendar starts at the current instant and set() replaces only the date, so the
        // time of day is kept. The month is zero-based, as in java.util.Calendar.
        Calendar calendarTemp = new GregorianCalendar();
        calendarTemp.set(year, monthOfYear, dayOfMonth);
        // The Gregorian moment is converted to PersianCalendar, so the presenter receives the same
        // type from both dialog families.
        PersianCalendar persianCalendar = new PersianCalendar(calendarTemp.getTimeInMillis());
        // The tags match those given in showEnglishDepartureDatePickerDialog and
        // showEnglishReturnDatePickerDialog. The departure case repeats the auto-open-return check
        // done in onDateSet.
        switch (view.getTag()) {
            case "EngDepartureDate":
                mPresenter.setDepartureDate(persianCalendar);
                if (tvReturnDate.getText().equals(getStringFromResource(R.string.add_return_date)) && autoMoveStep) {
                    mPresenter.onReturnDateClicked();
                }
                break;
            case "EngReturnDate":
                mPresenter.setReturnDate(persianCalendar);
                break;
        }
    }
}

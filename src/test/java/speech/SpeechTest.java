/*
 * Drives the plane ticket form's speech search under Robolectric, with ShadowSpeechRecognizer
 * delivering an error and then a recognized phrase to the latest recognizer. The same start button
 * is pressed three times. The first press has no recognition service installed, the second comes
 * after one is registered with the package manager, and the third is for the phrase that fills the
 * form.
 */
package speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.fragment.airPlane.PlaneTicketTest;
import com.sollevan.ok.ui.fragment.airPlane.airplaneBuyTicket.AirplaneBuyTicketFragment;
import com.sollevan.ok.utility.PersianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Job 53: the plane ticket form's speech search through TranslatorFactory's speech-to-text
 * translator: no recognizer installed, a phrase not understood, then one that fills the form.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    @Rule
    public final TestRule server = AppDriver.server();

    @Test
    public void speakTheTrip() throws Exception {
        FragmentActivity main = PlaneTicketTest.form();
        View form = AppDriver.shown(main, AirplaneBuyTicketFragment.class).getView();
        AppDriver.click(form, "Speech");
        View start = main.findViewById(R.id.snack_bar_speech_lyt_get_speech_start_speech);
        // The panel is the start button's grandparent, so the texts checked below depend on that
        // nesting.
        View panel = (View) start.getParent().getParent();

        // No recognizer on the phone: its store page is opened
        AppDriver.click(start);
        AppDriver.idle();
        // With no service for the recognition interface, the click opens a market details link
        // instead of starting recognition.
        assertEquals("market://details?id=com.google.android.googlequicksearchbox", shadowOf(main).getNextStartedActivity().getDataString());

        ComponentName service = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.serviceapi.GoogleRecognitionService");
        // Registering a service with an intent filter for RecognitionService.SERVICE_INTERFACE
        // makes a recognizer available to the app.
        shadowOf(main.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(main.getPackageManager()).addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        AppDriver.click(start);
        AppDriver.idle();
        Intent asked = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
        assertEquals("fa_IR", asked.getStringExtra("android.speech.extra.LANGUAGE"));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        AppDriver.idle();
        assertTrue(AppDriver.texts(panel).contains("The trip was not understood, please try again"));

        // "From Tehran to Mashhad, <today's day> <month>" in Persian words
        PersianCalendar today = new PersianCalendar();
        // The month name is looked up with getPersianMonth() as an index into PERSIAN_MONTH_NAMES.
        // The phrase and the final date check both follow today's date.
        String day = today.getPersianDay() + " " + PersianCalendar.PERSIAN_MONTH_NAMES[today.getPersianMonth()];
        AppDriver.click(start);
        AppDriver.idle();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("\u0627\u0632 Tehran \u0628\u0647 Mashhad " + day)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        AppDriver.idle();
        // The single result string must put both city names and the day into the panel.
        assertTrue(AppDriver.texts(panel).toString(), AppDriver.texts(panel).containsAll(Arrays.asList("Tehran", "Mashhad", day)));

        AppDriver.click(panel, "Set");
        // After Set, the test waits for MHD to appear; the form must then show both cities, THR
        // and today's short date.
        AppDriver.waitFor(() -> AppDriver.texts(form).contains("MHD"));
        assertTrue(AppDriver.texts(form).containsAll(Arrays.asList("Tehran", "THR", "Mashhad", today.getPersianShortDate())));
    }
}

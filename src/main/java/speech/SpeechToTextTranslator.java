/*
 * Starts one speech-recognition session for Persian (fa_IR) free-form dictation with a prompt, and
 * reports the outcome to a TranslationListener. initialize builds the request intent, replaces any
 * recognizer left from an earlier call and starts listening; the inner RecognitionHandler then
 * receives the engine's callbacks. On results it joins every candidate into one string, releases
 * the recognizer and calls onSuccess. On error it releases the recognizer and passes a message
 * text to onErrorOccured. When the device reports no recognition service, it opens the store
 * listing of the named package instead, and no listener call follows.
 */
package speech;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import java.util.ArrayList;

public final class SpeechToTextTranslator implements Translator {

    /**
     * Candidate transcriptions from the last successful session; null until onResults runs.
     */
    ArrayList results;
    TranslationListener listener;
    /**
     * Recognizer of the current session; null before the first start and after each release.
     */
    SpeechRecognizer recognizer;

    public SpeechToTextTranslator(TranslationListener listener) {
        this.listener = listener;
    }

    @Override
    public final SpeechToTextTranslator initialize(String message, Activity activity) {
        Intent recognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa_IR");
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, message);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognitionIntent.putExtra("android.speech.extra.DICTATION_MODE", true);
        // Asks for up to five candidates, and onResults joins all that come back.
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        recognitionIntent.putExtra("calling_package", activity.getPackageName());

        RecognitionHandler recognitionHandler = new RecognitionHandler();
        boolean test = SpeechRecognizer.isRecognitionAvailable(activity);
        if (test) {
            // The service is bound by explicit component name, so recognition requires that
            // package to be installed. A recognizer from an earlier call is destroyed first.
            releaseRecognizer();
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity,
                    ComponentName.unflattenFromString("com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
            recognizer.setRecognitionListener(recognitionHandler);
            recognizer.startListening(recognitionIntent);
        } else {
            // No recognizer available: open the Google app in the store
            try {
                // The market: scheme needs a store app; when none handles it, startActivity throws
                // and the web listing is opened instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                        "com.google.android.googlequicksearchbox")));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                        "com.google.android.googlequicksearchbox")));
            }
        }
        // Returns at once; results arrive later through the listener from the recognition
        // callbacks.
        return this;
    }

    /**
     * Destroys the recognizer of an earlier call, if one is still held.
     */
    private void releaseRecognizer() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    final class RecognitionHandler implements RecognitionListener {
        @Override
        public final void onReadyForSpeech(Bundle params) {
            Log.d("RecognitionListener", "onReadyForSpeech");
        }

        @Override
        public final void onBeginningOfSpeech() {
            Log.d("RecognitionListener", "onBeginningOfSpeech");
        }

        @Override
        public final void onRmsChanged(float rmsdB) {
            Log.d("RecognitionListener", "onRmsChanged");
        }

        @Override
        public final void onBufferReceived(byte[] buffer) {
            Log.d("RecognitionListener", "onBufferReceived");
        }

        @Override
        public final void onEndOfSpeech() {
            Log.d("RecognitionListener", "onEndofSpeech");
        }


        @Override
        public final void onError(int error) {
            Log.e("RecognitionListener", "error " + error);
            // Frees the recognition service once the session has failed, so a later initialize
            // starts from a new recognizer.
            releaseRecognizer();
            listener.onErrorOccured(RecognitionErrorMessages.getErrorText(error));
        }


        @Override
        public final void onResults(Bundle results) {
            String text = new String();
            Log.d("RecognitionListener", "onResults " + results);
            // Kept on the outer object, so the candidate list stays readable after this callback
            // returns.
            SpeechToTextTranslator.this.results = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            for (int i = 0; i < SpeechToTextTranslator.this.results.size(); i++) {
                Log.d("RecognitionListener", "result " + SpeechToTextTranslator.this.results.get(i));
                // Each candidate gets its own newline, the last included: candidates "a" and "b"
                // give "a\nb\n".
                text += SpeechToTextTranslator.this.results.get(i) + "\n";
            }
            // Released before onSuccess, so the session is already closed when the listener runs.
            releaseRecognizer();
            listener.onSuccess(text);
        }


        @Override
        public final void onPartialResults(Bundle partialResults) {
            // Partial results are requested by the intent but only logged here; only onResults
            // reaches the listener.
            Log.d("RecognitionListener", "onPartialResults");
        }

        @Override
        public final void onEvent(int eventType, Bundle params) {
            Log.d("RecognitionListener", "onEvent " + eventType);
        }
    }
}

package speech;

import android.app.Activity;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;

/**
 * Speaks one text per initialize call; the listener gets onErrorOccured if the engine fails to
 * start and onCompletion when an utterance finishes.
 */
public final class TextToSpeechTranslator implements Translator {

    TranslationListener listener;
    private TextToSpeech speech;

    public TextToSpeechTranslator(TranslationListener listener) {
        this.listener = listener;
    }

    @Override
    public final TextToSpeechTranslator initialize(final String textToTranslate, Activity activity) {
        // The engine starts asynchronously, so the text is held by the lambda until the init
        // callback arrives.
        speech = new TextToSpeech(activity, status -> onInitResult(textToTranslate, status));
        return this;
    }

    /**
     * @param textToTranslate the text to speak
     * @param status         initialization status reported by the TTS engine
     */
    private void onInitResult(String textToTranslate, int status) {
        if (status != TextToSpeech.ERROR) {
            speech.setLanguage(Locale.getDefault());
            speech.setPitch(1.3f); // Setting pitch of the engine
            speech.setSpeechRate(1f); // Setting rate of speech
            // This overrides the default-locale call above, so speech always uses UK English.
            speech.setLanguage(Locale.UK);
            // API levels below 21 use the HashMap form of speak; newer levels pass the ID directly
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                HashMap<String, String> params = new HashMap();
                // An utterance ID is required for the progress listener to receive onDone.
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
                speech.setOnUtteranceProgressListener(new ProgressListener(TextToSpeechTranslator.this));
                speech.speak(textToTranslate, TextToSpeech.QUEUE_FLUSH, params);
            } else {
                speech.setOnUtteranceProgressListener(new ProgressListener(TextToSpeechTranslator.this));
                speech.speak(textToTranslate, TextToSpeech.QUEUE_FLUSH, null, "MessageId");
            }
        } else listener.onErrorOccured("Filed to initilize TTS engine");
    }


    /**
     * Stops and releases the TTS engine.
     */
    public final void finish() {
        // Null when initialize was never called; stopping before shutdown cuts off any queued
        // speech.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }

    }
}

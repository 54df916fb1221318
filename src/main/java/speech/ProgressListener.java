/*
 * Forwards the speech engine's utterance-finished event to the owning translator's listener as
 * onCompletion; start and error events are ignored.
 */
package speech;

import android.speech.tts.UtteranceProgressListener;

final class ProgressListener extends UtteranceProgressListener {

    private final TextToSpeechTranslator translator;

    ProgressListener(TextToSpeechTranslator textToSpeechTranslator) {
        translator = textToSpeechTranslator;
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    @Override
    public final void onDone(String utteranceId) {
        // The listener is read from the translator each time an utterance ends.
        translator.listener.onCompletion();
    }

    @Override
    public final void onError(String utteranceId) {
    }


}

/*
 * Turns a SpeechRecognizer error code into a short English message for display, with a generic
 * retry message for any code it does not list.
 */
package speech;

import android.speech.SpeechRecognizer;

/**
 * Maps a SpeechRecognizer error code to a readable message.
 */
public final class RecognitionErrorMessages {

    /**
     * Only the static method is used, so no instances are made.
     */
    private RecognitionErrorMessages() {
    }

    public static String getErrorText(int errorCode) {
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                return "Audio recording error";
            case SpeechRecognizer.ERROR_CLIENT:
                return "Client side error";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "Insufficient permissions";
            case SpeechRecognizer.ERROR_NETWORK:
                return "Network error";
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "Network timeout";
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "No match";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "Recognition service busy";
            case SpeechRecognizer.ERROR_SERVER:
                return "Error from server";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "No speech input";
            // Any code not listed above, including unknown values, gets this retry message instead
            // of an error.
            default:
                return "Didn't understand, please try again.";
        }
    }
}

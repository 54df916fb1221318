/*
 * Shared singleton that maps a TranslatorType to a new translator bound to the given listener;
 * each call builds a fresh instance.
 */
package speech;

public final class TranslatorFactory {

    private static TranslatorFactory instance = new TranslatorFactory();

    private TranslatorFactory() {
    }

    public static TranslatorFactory getInstance() {
        return instance;
    }

    public final Translator getTranslator(TranslatorType translatorType, TranslationListener listener) {
        switch (translatorType) {
            case TEXT_TO_SPEECH:
                return new TextToSpeechTranslator(listener);
            case SPEECH_TO_TEXT:
                return new SpeechToTextTranslator(listener);
            default:
                // Not reached with the two current constants; a null type throws in the switch
                // instead.
                return null;
        }
    }

    public enum TranslatorType {
        TEXT_TO_SPEECH, SPEECH_TO_TEXT
    }
}

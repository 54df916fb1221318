/*
 * Every path ends in app.repository.DictionaryRepository. The fully qualified name is needed
 * because the nested class with the same simple name would otherwise shadow the top-level one
 * inside this file.
 */
package app.repository;

/**
 * Dictionary strings under the name the list screens use; the work is DictionaryRepository's.
 * It can be reached statically, through instance, or as StringResources.DictionaryRepository.
 */
public final class StringResources {

    /**
     * Has no state; getString through it runs the same static methods.
     */
    public static final StringResources instance = new StringResources();

    public static String getString(int key) {
        return app.repository.DictionaryRepository.getString(key);
    }

    public static String getString(int key, Object... bodyParts) {
        return app.repository.DictionaryRepository.getString(key, bodyParts);
    }

    public static final class DictionaryRepository {

        public static String getString(int key) {
            return app.repository.DictionaryRepository.getString(key);
        }

        public static String getString(int key, Object... bodyParts) {
            return app.repository.DictionaryRepository.getString(key, bodyParts);
        }
    }
}

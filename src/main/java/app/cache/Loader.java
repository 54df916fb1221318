/*
 * Produces a value for a cache miss and may throw.
 */
package app.cache;

import android.content.Context;

public interface Loader<T> {
    T load(Context ctx) throws Exception;
}

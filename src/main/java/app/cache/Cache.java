/*
 * Contract for a cache that fills itself through a Loader and can be cleared.
 */
package app.cache;

import android.content.Context;

public interface Cache<T> {
    T get(Context ctx, Loader<T> ldr) throws Exception;

    void invalidate(Context ctx);
}

/*
 * Keeps one value in a field: get checks it first, and invalidate nulls it so the next get reloads
 * from the source or the loader.
 */
package app.cache;

import android.content.Context;

public final class MemoryCache<T> extends BaseCache<T> {
    private T value;

    public MemoryCache() {
        this(null);
    }

    public MemoryCache(Cache<T> source) {
        super(source);
    }

    @Override
    protected final void doInvalidate(Context ctx) {
        value = null;
    }

    @Override
    protected final T getCached(Context ctx) {
        return value;
    }

    @Override
    protected final void cacheValue(Context ctx, T value) {
        this.value = value;
    }
}

/*
 * Read-through cache skeleton: get returns the subclass's stored value, or on a miss asks the
 * upstream cache or else the loader, stores the result and returns it, with both public operations
 * synchronized on the instance.
 */
package app.cache;

import android.content.Context;

public abstract class BaseCache<T> implements Cache<T> {
    private final Cache<T> source;

    public BaseCache() {
        this(null);
    }

    public BaseCache(Cache<T> source) {
        this.source = source;
    }

    protected abstract T getCached(Context ctx);

    protected abstract void cacheValue(Context ctx, T value);

    protected abstract void doInvalidate(Context ctx);

    @Override
    public final synchronized T get(Context ctx, Loader<T> ldr) throws Exception {
        T value = getCached(ctx);

        if (value == null) {
            value = source != null ? source.get(ctx, ldr) : ldr.load(ctx);

            // A null load throws and stores nothing, so the next get tries loading again.
            if (value == null) {
                throw new NullPointerException();
            }

            cacheValue(ctx, value);
        }

        return value;
    }

    @Override
    public final synchronized void invalidate(Context ctx) {
        doInvalidate(ctx);
    }
}

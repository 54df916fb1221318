/*
 * Base for a pluggable component that is initialized and then run in the background. The
 * constructor creates the KitTask and reads the Dependencies annotation. initialize must come
 * before execute, because execute submits the task to the Fabric's executor and initialize
 * supplies that Fabric. initialize also sets a KitContext scoped to getPath, the callback and the
 * id registry. compareTo orders kits so that dependencies come first.
 */
package app.kit;

import app.concurrency.Dependencies;
import app.concurrency.Dependency;
import app.device.info.DeviceIdentifierRegistry;

import android.content.Context;

import java.io.File;
import java.util.Collection;

public abstract class Kit<Result> implements Comparable<Kit> {
    Context context;
    Fabric fabric;
    DeviceIdentifierRegistry idManager;
    KitTask<Result> task;
    InitCallback<Result> callback;
    final Dependencies dependencyAnnotation;

    public Kit() {
        task = new KitTask<>(this);
        // Null when the subclass has no Dependencies annotation; hasDependencyAnnotation checks
        // for that.
        dependencyAnnotation = getClass().getAnnotation(Dependencies.class);
    }

    protected abstract Result doInBackground();

    protected boolean onPreExecute() {
        return true;
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    public abstract String getVersion();

    public abstract String getIdentifier();

    final void initialize(Context ctx, Fabric fabric, InitCallback<Result> callback,
                          DeviceIdentifierRegistry idManager) {
        this.fabric = fabric;
        this.context = new KitContext(ctx, getIdentifier(), getPath());
        this.callback = callback;
        this.idManager = idManager;
    }

    final void execute() {
        this.task.executeOnExecutor(fabric.getExecutorService(), (Void) null);
    }

    protected DeviceIdentifierRegistry getIdManager() {
        return idManager;
    }

    public Context getContext() {
        return context;
    }

    public Fabric getFabric() {
        return fabric;
    }

    public String getPath() {
        // For identifier "crash" on a system whose separator is "/", this yields ".Fabric/crash".
        return ".Fabric" + File.separator + getIdentifier();
    }

    // Kits that depend on another kit, or declare dependencies at all, sort after it.
    @Override
    public int compareTo(Kit another) {
        if (dependsOn(another)) {
            return 1;
        }

        if (another.dependsOn(this)) {
            return -1;
        }

        if (hasDependencyAnnotation() && !another.hasDependencyAnnotation()) {
            return 1;
        }

        if (!hasDependencyAnnotation() && another.hasDependencyAnnotation()) {
            return -1;
        }

        // Kits that are unrelated and have the same annotation status compare equal, so the sort
        // decides their relative order.
        return 0;
    }

    private boolean dependsOn(Kit dependency) {
        if (hasDependencyAnnotation()) {
            Class<?>[] dependencyClasses = dependencyAnnotation.value();

            for (Class<?> dependencyClass : dependencyClasses) {
                // isAssignableFrom also matches subclasses of a listed class, so depending on a
                // base kit type covers all of its subtypes.
                if (dependencyClass.isAssignableFrom(dependency.getClass())) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean hasDependencyAnnotation() {
        return dependencyAnnotation != null;
    }

    protected Collection<Dependency> getDependencies() {
        return task.getDependencies();
    }
}

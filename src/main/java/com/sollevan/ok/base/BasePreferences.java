/*
 * Gives each filter store a private SharedPreferences file opened by name, an isFilter check that
 * each subclass defines, and removal of several keys in one edit.
 */
package com.sollevan.ok.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the singleton filter stores, each kept in its own preferences file.
 */
public abstract class BasePreferences {

    protected final SharedPreferences sharedPreferences;

    /**
     * @param instance the subclass's singleton field, still null while that singleton is built.
     * @param name     name of the preferences file.
     */
    protected BasePreferences(BasePreferences instance, String name) {
        // MasterApplication.getInstance is set in the application's onCreate, so a store built
        // before then would get null here and throw.
        sharedPreferences = MasterApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * @return whether any filter value is set.
     */
    public abstract boolean isFilter();

    /**
     * Removes the given keys in one batch.
     */
    protected void clear(String... keys) {
        // One editor collects all removals; apply updates memory at once and writes to disk in the
        // background, and no keys gives an empty apply.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}

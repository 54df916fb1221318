/*
 * Exposes the application instance as a static Context, read once when the class loads; the
 * private constructor blocks instances.
 */
package com.sollevan.ok.ui.adapter;

import android.content.Context;

import com.sollevan.ok.base.MasterApplication;

/**
 * Gives the adapters the application context for reading strings outside a view.
 */
public final class ContextHolder {

    public static final Context context = MasterApplication.getInstance();

    private ContextHolder() {
    }
}

/*
 * Fixes CustomMasterActivity's presenter type to DisposableLifecycle and answers its presenter
 * request with null.
 */
package com.sollevan.ok.base;

import app.ui.contract.DisposableLifecycle;

/**
 * Base of the feature activities opened from the main menu; they host their fragments with the
 * navigation, dialogs and status bar styling of {@link MasterActivity}, and, as
 * {@link CustomMasterActivity}, the loading, toast and connection calls their fragments make. They
 * keep their own presenters, so none is made here.
 */
public class MasterDrawerActivity extends CustomMasterActivity<DisposableLifecycle> {

    @Override
    public DisposableLifecycle getPresenterInstance() {
        return null;
    }
}

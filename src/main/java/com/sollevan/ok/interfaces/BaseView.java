/*
 * Contract a screen implements so shared code can show or dismiss loading dialogs and toasts, go
 * to dashboard or login, read string resources and the version name, and show a forced-close root
 * dialog.
 */
package com.sollevan.ok.interfaces;

import android.app.Activity;

public interface BaseView {

    void showLoadingDialog(Object message);

    void showLoadingDialog(Object message, Boolean isCancelable);

    void dismissLoadingDialog();

    void showLoginDialogMessage();

    void toast(Object msg);

    void toast(Object msg, int length);

    void handleBackButton();

    void gotoDashboard();

    void gotoActivityLogin();

    String getStringResource(int resId);

    Activity getActivity();

    String getVersionName();

    void showRootDialogForceClose();


}

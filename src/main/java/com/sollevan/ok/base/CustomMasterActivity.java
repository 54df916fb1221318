/*
 * Base activity that creates its presenter at creation and polls internet reachability in the
 * background. While offline it shows a full-screen no-internet dialog, and it notifies the
 * presenter when a connection is seen. A running flag follows the start, resume, pause, stop and
 * destroy callbacks and decides whether that dialog is actually shown. Activity results are passed
 * on to the fragments, and web pages open as a fragment.
 */
package com.sollevan.ok.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.fragment.webview.WebViewFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;
import io.reactivex.disposables.Disposable;
import app.ui.contract.DisposableLifecycle;
import app.ui.contract.SimpleView;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;

public abstract class CustomMasterActivity<P extends DisposableLifecycle> extends MasterActivity implements SimpleView {


    public P mPresenter;
    private Dialog noInternetDialog;
    private Disposable internetDispose;

    private boolean isActivityRunning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before polling starts, because online results call into it.
        mPresenter = getPresenterInstance();
        checkInternetConnection();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the poll here ends connectivity results for this activity.
        isActivityRunning = false;
        if (internetDispose != null) {
            internetDispose.dispose();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();

        }

    }

    public abstract P getPresenterInstance();

    @Override
    public void onStart() {
        isActivityRunning = true;
        super.onStart();
    }

    @Override
    public void onResume() {
        isActivityRunning = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        isActivityRunning = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        isActivityRunning = false;
        super.onStop();
    }

    public boolean isActivityRunning() {
        return isActivityRunning;
    }


    @Override
    public void hideNoInternetDialog() {
        if (noInternetDialog != null) {
            try {
                noInternetDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared even when dismiss fails, so the next offline result can build a new dialog.
        noInternetDialog = null;
    }

    @Override
    public void showNoInternetDialog() {
        if (noInternetDialog == null && getActivity() != null) {
            // No dialog is built while the window lacks focus or the activity is paused; a later
            // offline result tries again.
            if (!getActivity().hasWindowFocus() || paused) return;

            View layoutView = View.inflate(getActivity(), R.layout.dialog_no_internet, null);
            noInternetDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // Tapping the card calls the presenter's onInternetConnected directly, the same call
            // an online poll result makes.
            layoutView.findViewById(R.id.dialog_no_internet_card).setOnClickListener(v -> mPresenter.onInternetConnected());
            noInternetDialog.setContentView(layoutView);
            // The dialog stays in the field even when it is not shown, so later calls skip
            // creation until hideNoInternetDialog clears it.
            if (isActivityRunning)
                noInternetDialog.show();
        }
    }

    public void checkInternetConnection() {
        // Takes the host from the club.server.url system property, falling back to the library's
        // default host.
        String checkedHost = System.getProperty("club.server.url", InternetObservingSettings.create().host());
        // HttpUrl.get parses the host as a full URL to read its port, so the value must carry an
        // http or https scheme. Checks run every 5000 ms with a 5000 ms timeout off the main
        // thread, and results arrive on the main thread.
        internetDispose = ReactiveNetwork
                .observeInternetConnectivity(InternetObservingSettings.builder()
                        .host(checkedHost).port(HttpUrl.get(checkedHost).port())
                        .interval(5000)
                        .timeout(5000)
                        .errorHandler((ex, defaultValue) -> {
                            // connectivity check errors are ignored
                        }).build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(internetConnection -> {
                    // An offline result shows the no-internet dialog; the first online result with no
                    // activity or presenter disposes the subscription, so the check stops after that.
                    if (internetConnection) {
                        if (getActivity() != null && mPresenter != null) {
                            mPresenter.onInternetConnected();

                        } else {
                            if (internetDispose != null) {
                                internetDispose.dispose();
                            }
                        }
                    } else {
                        showNoInternetDialog();
                    }

                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result, so each fragment must check requestCode
        // itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void showWebViewActivity(String url, String title) {
        goToFragment(WebViewFragment.newInstance(url, title));
    }
}

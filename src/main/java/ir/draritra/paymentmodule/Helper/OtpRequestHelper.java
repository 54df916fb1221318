/*
 * Requests a one-time password, reports the outcome in a MessageDialog, and locks the request
 * control for a countdown after success. requestOtp2 shows a loader and enqueues the call. Success
 * dismisses the loader, starts the countdown on the given ViewGroup and shows a dialog; failure
 * shows the error text instead. The countdown's view and label live in instance fields and its
 * timer in a static field, all of which resetOtpState uses to undo it.
 */
package ir.draritra.paymentmodule.Helper;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.LoaderDialog;
import app.dialog.MessageDialog;
import app.network.PasswordRequestCallback;
import app.network.ApiCallbacks;
import app.network.ApiClientFactory;
import app.network.OtpViewModel;
import app.request.TerminalRequest;
import app.response.ServerErrorResponse;

import ir.draritra.paymentmodule.R;

public final class OtpRequestHelper {
    /**
     * Static, so it holds the countdown started most recently by any instance, and resetOtpState
     * cancels that one.
     */
    public static CountDownTimer countDownTimer;
    public ViewGroup container;
    public TextView otpTextView;

    public OtpRequestHelper() {
    }

    /**
     * view must contain a TextView with id tvDynamicPass, which the countdown looks up on success.
     */
    public void requestOtp2(final Activity activity , TerminalRequest terminalRequest , ViewGroup view) {
        final LoaderDialog loader = new LoaderDialog(activity);

        loader.show();
        ApiCallbacks.GenericCallback<ServerErrorResponse> callback = new ApiCallbacks.GenericCallback<ServerErrorResponse>() {
            @Override
            public void onSuccess(ServerErrorResponse response) {
                try {
                    // A null or empty server message is replaced by a fixed success text.
                    final String msg = TextUtils.isEmpty(response.message) ? "رمز دوم یکبار مصرف (پویا) برای شما با موفقیت ارسال شد." : response.message;
                    loader.dismiss();
                    final MessageDialog dialog =
                            new MessageDialog(activity, msg, "متوجه شدم",
                                    true, null);

                    otpRequestDelayTimer(view);

                    // Runs 50 ms after the dialog.show call below, so title, icon and color are
                    // set once the dialog is already up.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setTitleText("موفق");
                            dialog.setIconText("");
                            dialog.setTitleColor(R.color.green_light_SadadPay);
                        }
                    }, 50);

                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final String msg) {
                try {
                    loader.dismiss();
                    final MessageDialog dialog =
                            new MessageDialog(activity, msg, "متوجه شدم",
                                    true, null);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setTitleText("نا موفق");
                            dialog.setIconText("");
                            dialog.setTitleColor(R.color.red_SadadPay);
                            dialog.show();
                        }
                    }, 50);

                    dialog.show();

                } catch (Exception e) {

                }
            }
        };

        // The request is enqueued and runs asynchronously; its result reaches callback through
        // PasswordRequestCallback.
        OtpViewModel connect = ApiClientFactory.getIvaService(activity).create(OtpViewModel.class);
        connect.requestOtp(terminalRequest).enqueue(new PasswordRequestCallback(callback));
    }

    private void otpRequestDelayTimer(final ViewGroup view) {

        // A positive DateFormatter.otpTimer gives the length in seconds, otherwise 120 is used;
        // with 90 the timer runs 90000 ms and integer division labels each tick with the whole
        // seconds left.
        int timeout = DateFormatter.otpTimer > 0 ? DateFormatter.otpTimer : 120;
        // 120 SECONDS

        this.container = view;
        this.otpTextView = (TextView)this.container.findViewById(R.id.tvDynamicPass);
        final ViewGroup finalView = view;

        // Each tick dims and disables the container; onFinish restores full opacity, re-enables it
        // and puts back the request label.
        countDownTimer = new CountDownTimer(timeout * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                finalView.setAlpha(0.45f);
                otpTextView.setText(millisUntilFinished / 1000 + " ثانیه ");
                finalView.setEnabled(false);
            }

            @Override
            public void onFinish() {
                finalView.setEnabled(true);
                finalView.setAlpha(1f);
                otpTextView.setText("درخواست رمز پویا");
            }

        }.start();
    }

    /**
     * Each step checks its field for null, so it can run before any countdown has started.
     */
    public void resetOtpState() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (otpTextView != null) {
            otpTextView.setText("درخواست رمز پویا");
        }

        if(container != null){
            container.setEnabled(true);
            container.setAlpha(1f);
        }
    }

    /**
     * Shows the otp_help text, with title and icon cleared 50 ms after the dialog appears.
     */
    public static void showHelpDialog(final Activity activity) {
        String msg = activity.getString(R.string.otp_help);

        final MessageDialog dialog =
                new MessageDialog(activity, msg, "متوجه شدم",
                        true, null);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.setIconText("");
                dialog.setTitleText("");
            }
        }, 50);

        dialog.show();
    }

}

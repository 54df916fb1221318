/*
 * Shows a modal prompt asking whether to send a crash report, and lets another thread wait for the
 * answer. create builds the AlertDialog and one shared OptInState that every button listener
 * completes. Callers must call show on the UI thread, then await, then getOptIn. The always-send
 * button also reports a lasting preference through SendPreferenceListener.
 */
package app.crashreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

final class OptInDialog {
    /**
     * In the shown code it is called only by the always-send button, and always with true.
     */
    interface SendPreferenceListener {
        void sendUserReportsWithoutPrompting(boolean sendUserReportsWithoutPrompting);
    }
    public static OptInDialog create(
            final Activity activity,
            ReportSettings.DialogConfig config,
            final SendPreferenceListener listener) {
        // build the dialog
        final OptInState state = new OptInState();
        ReportDialogText dialogText = new ReportDialogText(activity, config);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message = dialogText.getMessage();

        // Converts density-independent sizes to pixels, so 5 units at density 2.0 gives 10 pixels
        // of padding.
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (5f * density);

        TextView text = new TextView(activity);
        text.setAutoLinkMask(Linkify.ALL);
        text.setText(message);
        text.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
        text.setPadding(padding, padding, padding, padding);
        text.setFocusable(false);

        // Wrapping the text in a ScrollView lets a long message scroll inside the dialog instead
        // of pushing the buttons off screen.
        ScrollView textContainer = new ScrollView(activity);
        textContainer.setPadding(
                (int) (14f * density),
                (int) (2f * density),
                (int) (10f * density),
                (int) (12f * density));
        textContainer.addView(text);

        DialogInterface.OnClickListener neutralButtonListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int id) {
                        // Records opt-in and counts down the latch so any thread blocked in await
                        // resumes.
                        state.complete(true);
                        dialog.dismiss();
                    }
                };
        // setCancelable(false) blocks dismissal by the back button, so the dialog closes only
        // through a button and the latch is counted down.
        builder.setView(textContainer)
                .setTitle(dialogText.getTitle())
                .setCancelable(false)
                .setNeutralButton(dialogText.getSendButtonTitle(), neutralButtonListener);

        // Optional Cancel button
        if (config.showCancelButton) {
            DialogInterface.OnClickListener cancelListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int id) {
                            // Declining stores false, which is also the initial value, and still
                            // releases the latch.
                            state.complete(false);
                            dialog.dismiss();
                        }
                    };
            builder.setNegativeButton(dialogText.getCancelButtonTitle(), cancelListener);
        }

        // Optional Always send button
        if (config.showAlwaysSendButton) {
            DialogInterface.OnClickListener alwaysSendListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int id) {
                            // The preference is reported before the latch is released, so a
                            // waiting thread sees it already delivered.
                            listener.sendUserReportsWithoutPrompting(true);
                            state.complete(true);
                            dialog.dismiss();
                        }
                    };
            builder.setPositiveButton(dialogText.getAlwaysSendButtonTitle(), alwaysSendListener);
        }

        return new OptInDialog(builder, state);
    }

    private final AlertDialog.Builder builder;
    private final OptInState state;

    private OptInDialog(AlertDialog.Builder builder, OptInState state) {
        this.state = state;
        this.builder = builder;
    }

    /**
     * Display the dialog.
     * Does not block for the user's response.  See {@link #await}.
     */
    public final void show() {
        // Each call builds and shows a new dialog, but every copy shares the same state, and only
        // the first selection releases the latch.
        builder.show();
    }

    /** Block until the user makes a selection. Can be called from any thread. */
    public final void await() {
        try {
            // An interrupt ends the wait early, and getOptIn then still returns false.
            state.latch.await();
        } catch (InterruptedException ex) {
            // ignore
        }
    }

    public final boolean getOptIn() {
        // Read this after await returns, because the latch countdown makes the listener's write
        // visible to the waiting thread.
        return state.optIn;
    }

    static final class OptInState {
        boolean optIn;
        final CountDownLatch latch;

        private OptInState() {
            optIn = false;
            latch = new CountDownLatch(1);
        }

        final void complete(boolean optIn) {
            this.optIn = optIn;
            latch.countDown(); // may now unblock await
        }
    }
}

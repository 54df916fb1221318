/*
 * Shows a message dialog with an optional title, an optional icon and a back row. Every dismissal,
 * whether from the back row or from a cancel when cancelable is true, ends in
 * ActionListener.onAction. The views exist only after onCreate runs at the first show, so
 * setTitleText and setTitleColor need the dialog to be shown first, while setIconText silently
 * does nothing before then.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.draritra.paymentmodule.R;
import ir.draritra.paymentmodule.Helper.FontProvider;

public final class MessageDialog extends Dialog {

    public Activity activity;
    TextView titleView;
    TextView messageView;
    TextView backButton;
    LinearLayout backLayout;
    TextView titleIcon;
    String message;
    boolean cancelable;
    String backText;
    /**
     * Optional; when it is null, dismissal runs no callback.
     */
    private ActionListener listener;

    public MessageDialog(Activity a, String message, String backText, boolean cancelable, ActionListener listener) {
        super(a);
        this.activity = a;
        this.message = message;
        this.backText = backText;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message_sadadpay);

        Window window = getWindow();
        //noinspection ConstantConditions
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent_black_hex_7_SadadPay)));
        // When false, the back key and taps outside no longer dismiss, so the back row is the only
        // way out.
        setCancelable(cancelable);


        titleView = (TextView) findViewById(R.id.tv_dialog_message_sadadpay_title);
        titleView.setTypeface(FontProvider.getRegularFont(activity));
        titleIcon = (TextView) findViewById(R.id.tv_dialog_message_sadadpay_title_icon);
        titleIcon.setTypeface(FontProvider.getIconFont(activity));
        messageView = (TextView) findViewById(R.id.tv_dialog_message_sadadpay_text);
        messageView.setText(message);
        messageView.setTypeface(FontProvider.getRegularFont(activity));
        backButton = (TextView) findViewById(R.id.tv_dialog_message_sadadpay_back);
        backButton.setTypeface(FontProvider.getRegularFont(activity));
        backButton.setText(backText);
        backLayout = (LinearLayout) findViewById(R.id.ll_dialog_message_sadadpay_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs 200 ms after the tap rather than at once.
                backLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissing here triggers the dismiss listener below, which calls onAction.
                        dismiss();
                    }
                }, 200);
            }
        });
        // The callback is attached to dismissal rather than to the button, so cancel paths also
        // reach onAction.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null)
                    listener.onAction();
            }
        });
    }

    public void setIconText(String iconText) {
        // The else belongs to the inner if, so nothing happens at all while titleIcon is null;
        // empty or null text hides the icon with GONE and frees its space.
        if (titleIcon != null)
            if (!TextUtils.isEmpty(iconText)) {
                titleIcon.setVisibility(View.VISIBLE);
                titleIcon.setText(iconText);
            } else {
                titleIcon.setVisibility(View.GONE);
            }
    }

    public void setTitleColor(int color) {
        // color is a color resource id, not a color value, and 0 keeps the layout's color;
        // titleView must already exist, so call this after the dialog is shown.
        if (color != 0)
            titleView.setTextColor(this.getContext().getResources().getColor(color));
    }

    public void setTitleText(String title) {
        // An empty or null title hides the view with GONE, so its space collapses.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);

        }

    }


    /**
     * Invoked from the dismiss listener set in onCreate, once for each dismissal.
     */
    public interface ActionListener {
        void onAction();
    }
}

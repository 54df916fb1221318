/*
 * Builds a full-screen dialog that cannot be cancelled by the user. It shows a caller-supplied
 * description, a second description taken from string resources, a field for an activation code,
 * confirm and cancel rows, and a send-again row. All views are looked up and styled once, in
 * onCreate, which reads the activity and description fields. Because of that, description must be
 * assigned before the dialog is first shown if it is to appear.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.draritra.paymentmodule.Helper.FontProvider;
import ir.draritra.paymentmodule.R;

public final class ConfirmationDialog extends Dialog {

    public Activity activity;
    LinearLayout confirmLayout;
    LinearLayout cancelLayout;
    TextView descriptionView;
    TextView shaparakDescription;
    EditText activationField;
    TextView sendAgainTitle;
    TextView sendAgainIcon;
    /**
     * Copied into descriptionView only once, in onCreate, so any change made after the dialog is
     * created does not reach the screen.
     */
    String description;
    LinearLayout sendAgainRoot;

    /**
     * activity and description are fields that onCreate reads directly; the activity is also the
     * dialog's context.
     */
    protected ConfirmationDialog(Activity activity) {
        // The activity becomes the dialog's context, and onCreate later uses it to load fonts,
        // strings and colors.
        super(activity);
        this.activity = activity;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmation_sadadpay);

        descriptionView = (TextView) findViewById(R.id.ds_description_Tv);
        descriptionView.setTypeface(FontProvider.getRegularFont(activity));
        descriptionView.setText(description);

        shaparakDescription = (TextView) findViewById(R.id.ds_description_shaparak_Tv);
        shaparakDescription.setTypeface(FontProvider.getRegularFont(activity));
        shaparakDescription.setText(activity.getString(R.string.activation_description_shaparak));

        confirmLayout = (LinearLayout) findViewById(R.id.ll_dlg_sms_confirm);
        TextView confirmText = findViewById(R.id.tv_dlg_sms_confirm);
        confirmText.setTypeface(FontProvider.getRegularFont(activity));

        cancelLayout = (LinearLayout) findViewById(R.id.ll_dlg_sms_cancel);
        TextView cancelText = findViewById(R.id.tv_dlg_sms_cancel);
        cancelText.setTypeface(FontProvider.getRegularFont(activity));

        activationField = (EditText) findViewById(R.id.ds_activation_Et);

        sendAgainTitle = (TextView) findViewById(R.id.ds_sendAgainTitle_Tv);
        sendAgainIcon = (TextView) findViewById(R.id.ds_sendAgainIcon_Tv);
        sendAgainRoot = (LinearLayout) findViewById(R.id.ds_sendAgainRoot_Ll);

        int color = activity.getResources().getColor(R.color.colorPrimary_SadadPay);
        // SRC_IN keeps the shape of the field's background drawable but paints all of it in the
        // primary color, which tints the field's underline or frame.
        activationField.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        activationField.setTypeface(FontProvider.getRegularFont(activity));

        sendAgainTitle.setTypeface(FontProvider.getBoldFont(activity));

        // A window that matches the parent in both directions, with a translucent color drawable
        // as its background, lays a dimmed backdrop over the whole screen behind the dialog
        // layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(
                new ColorDrawable(activity.getResources().
                        getColor(R.color.transparent_black_hex_7_SadadPay)));
        // The back key and touches outside the dialog do not close it, so it has to be dismissed
        // from code.
        setCancelable(false);
    }
}

/*
 * A full-screen loading dialog that cannot be cancelled: a progress spinner tinted with the
 * primary colour over a translucent dark backdrop. The activity passed to the constructor supplies
 * the colour resources that onCreate reads, so it has to be set before the dialog is shown.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import ir.draritra.paymentmodule.R;

public final class LoaderDialog extends Dialog {
  public Activity activity;
  ProgressBar progressBar;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView; Android throws if a feature is
    // requested after content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_loader_sadadpay);

    progressBar = findViewById(R.id.dl_progress_Pb);
    // SRC_IN replaces the spinner drawable's colour with the primary colour and keeps its shape.
    progressBar.getIndeterminateDrawable().setColorFilter(activity.getResources().getColor(R.color.colorPrimary_SadadPay), PorterDuff.Mode.SRC_IN);

    // The window is stretched to the whole screen so the translucent background covers the entire
    // activity behind it.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent_black_hex_7_SadadPay)));
    // Back presses and outside touches do not dismiss it, so whoever shows it must also dismiss
    // it.
    setCancelable(false);
  }

  public LoaderDialog(Activity activity) {
    super(activity);
    this.activity = activity;
  }
}

/*
 * Connects TransactionFilterFragment's fields and its onClick method to the views of an inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each required id in source,
 * casts it to the field's type and stores it on the target. Six of those views also get a click
 * listener that forwards to target.onClick. References to these six clickable views are kept here
 * so that unbind can remove their listeners. One binding object serves one view hierarchy and
 * cannot be used again after unbind.
 */
package com.sollevan.ok.fragment.transaction.filter;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TransactionFilterFragment_ViewBinding<T extends TransactionFilterFragment> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as released.
   */
  protected T target;

  /**
   * The clickable views are held only so that unbind can detach their listeners.
   */
  private View dateToView;

  private View dateFromView;

  private View jointVentureView;

  private View backView;

  private View filterView;

  private View clearView;

  public TransactionFilterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.CustomTextView_transaction_filter_date_to, "field 'tvDateTo' and method 'onClick'");
    target.tvDateTo = Utils.castView(view, R.id.CustomTextView_transaction_filter_date_to, "field 'tvDateTo'", CustomTextView.class);
    dateToView = view;
    // The debouncing listener drops extra clicks that arrive in the same burst, so one quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.CustomTextView_transaction_filter_date_from, "field 'tvDateFrom' and method 'onClick'");
    target.tvDateFrom = Utils.castView(view, R.id.CustomTextView_transaction_filter_date_from, "field 'tvDateFrom'", CustomTextView.class);
    dateFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customTextView_transaction_jv, "field 'tvJointVenture' and method 'onClick'");
    target.tvJointVenture = Utils.castView(view, R.id.customTextView_transaction_jv, "field 'tvJointVenture'", CustomTextView.class);
    jointVentureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkboxes and the tracking-code field get no listener here; findRequiredViewAsType does
    // the lookup and the cast in one step.
    target.chBuy = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_buy, "field 'chBuy'", AppCompatCheckBox.class);
    target.chReferral = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_returned, "field 'chReferral'", AppCompatCheckBox.class);
    target.chCertain = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_certain, "field 'chCertain'", AppCompatCheckBox.class);
    target.chTemporary = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_temporary, "field 'chTemporary'", AppCompatCheckBox.class);
    target.chGif = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_gif, "field 'chGif'", AppCompatCheckBox.class);
    target.etTrackingCode = Utils.findRequiredViewAsType(source, R.id.matrialEditText_fr_agreement_trackingCode, "field 'etTrackingCode'", MaterialEditText.class);
    target.chPackage = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_package, "field 'chPackage'", AppCompatCheckBox.class);
    target.chSurvey = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_survay, "field 'chSurvey'", AppCompatCheckBox.class);
    target.chBuyPackage = Utils.findRequiredViewAsType(source, R.id.appCompatCheckBox_transaction_filter_buy_package, "field 'chBuyPackage'", AppCompatCheckBox.class);
    // The back, filter and clear views have no field on the fragment, only a click listener, so
    // their description mentions only the method.
    view = Utils.findRequiredView(source, R.id.imageview_transaction_filter_toolbar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_transaction_toolbar_filter, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customTextView_fr_transaction_filter_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDateTo = null;
    target.tvDateFrom = null;
    target.tvJointVenture = null;
    target.chBuy = null;
    target.chReferral = null;
    target.chCertain = null;
    target.chTemporary = null;
    target.chGif = null;
    target.etTrackingCode = null;
    target.chPackage = null;
    target.chSurvey = null;
    target.chBuyPackage = null;

    // Removing the listeners stops these views from holding the target through the anonymous
    // listener classes.
    dateToView.setOnClickListener(null);
    dateToView = null;
    dateFromView.setOnClickListener(null);
    dateFromView = null;
    jointVentureView.setOnClickListener(null);
    jointVentureView = null;
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}

/*
 * Connects RequestFilterFragment to its inflated layout. The constructor looks up seven views into
 * the fragment's fields and gives six views a debouncing click listener; each listener calls the
 * fragment's single onClick, which switches on the view id. ButterKnife.bind creates this object
 * in onCreateView, and the fragment calls unbind from onDestroyView. unbind clears the fields and
 * listeners, then nulls target, so a second unbind throws.
 */
package com.sollevan.ok.fragment.request.filter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RequestFilterFragment_ViewBinding<T extends RequestFilterFragment> implements Unbinder {
  /**
   * Null after unbind; unbind checks this to detect a second call.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewJointVenture;

  private View viewTo;

  private View viewFrom;

  private View viewClear;

  private View viewFilter;

  private View viewBack;

  @UiThread
  public RequestFilterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type. The quoted text
    // names the field in that error.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.matrialEditText_request_filter_code, "field 'etCode'", MaterialEditText.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.customButton_fr_request_filter_jv, "field 'btnJVSelctor' and method 'onClick'");
    target.btnJVSelctor = Utils.castView(view, R.id.customButton_fr_request_filter_jv, "field 'btnJVSelctor'", CustomButton.class);
    viewJointVenture = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // does not reach the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_request_filter_from, "field 'btnFrom' and method 'onClick'");
    target.btnFrom = Utils.castView(view, R.id.button_request_filter_from, "field 'btnFrom'", CustomButton.class);
    viewFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_request_filter_to, "field 'btnTo' and method 'onClick'");
    target.btnTo = Utils.castView(view, R.id.button_request_filter_to, "field 'btnTo'", CustomButton.class);
    viewTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerRequestType = Utils.findRequiredViewAsType(source, R.id.spinner_request_filter_type, "field 'spinnerRequestType'", AppCompatSpinner.class);
    target.spinnerAnswerType = Utils.findRequiredViewAsType(source, R.id.spinner_request_filter_Answer, "field 'spinnerAnswerType'", AppCompatSpinner.class);
    target.etBodyText = Utils.findRequiredViewAsType(source, R.id.matrialEditText_request_text, "field 'etBodyText'", MaterialEditText.class);
    // Back, clear and filter are bound only for clicks, so they have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.imageview_request_filter_toolbar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customTextView_fr_request_filter_clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_request_toolbar_btnFilter, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment retains its instance, so nulling these fields lets it stop holding the
    // destroyed view hierarchy.
    target.etCode = null;
    target.btnJVSelctor = null;
    target.btnFrom = null;
    target.btnTo = null;
    target.spinnerRequestType = null;
    target.spinnerAnswerType = null;
    target.etBodyText = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment.
    viewJointVenture.setOnClickListener(null);
    viewJointVenture = null;
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;

    this.target = null;
  }
}

/*
 * Wires the survey filter layout to its fragment. It assigns seven view fields and sends clicks on
 * five views to onViewClicked through debouncing listeners. unbind() nulls the fields, detaches
 * the five listeners and drops the target. The from and to buttons, the submit button and the back
 * icon are both bound fields and click sources. The clear button is only a click source.
 */
package com.sollevan.ok.fragment.survey.filter;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SurveyFilterFragment_ViewBinding<T extends SurveyFilterFragment> implements Unbinder {
  protected T target;

  /**
   * These five references exist so unbind can remove the listeners. They match the five views
   * given listeners in the constructor.
   */
  private View fromView;

  private View toView;

  private View submitView;

  private View backView;

  private View clearView;

  public SurveyFilterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, so a missing view reports every use of
    // it.
    view = Utils.findRequiredView(source, R.id.button_survey_filter_from, "field 'btnFrom' and method 'onViewClicked'");
    // castView throws if the view found for this id is not a CustomButton.
    target.btnFrom = Utils.castView(view, R.id.button_survey_filter_from, "field 'btnFrom'", CustomButton.class);
    fromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_survey_filter_to, "field 'btnTo' and method 'onViewClicked'");
    target.btnTo = Utils.castView(view, R.id.button_survey_filter_to, "field 'btnTo'", CustomButton.class);
    toView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_survey_filter_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // btnSubmit and toolbarBack are declared as plain View, so they are assigned without a cast.
    target.btnSubmit = view;
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_survey_filter_toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox and the two text fields are only assigned. The fragment adds the checkbox
    // listener itself in setupCheckListener.
    target.chScore = Utils.findRequiredViewAsType(source, R.id.checkbox_fr_survay_filter_score, "field 'chScore'", AppCompatCheckBox.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.matrialEditText_fr_survay_filter_Answer, "field 'etAnswer'", MaterialEditText.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.matrialEditText_fr_survay_filter_question, "field 'etQuestion'", MaterialEditText.class);
    // The clear button gets a listener but no field, so its reference lives only in clearView.
    view = Utils.findRequiredView(source, R.id.button_survey_filter_clear, "method 'onViewClicked'");
    clearView = view;
    // As with the other four, a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnFrom = null;
    target.btnTo = null;
    target.btnSubmit = null;
    target.toolbarBack = null;
    target.chScore = null;
    target.etAnswer = null;
    target.etQuestion = null;

    // Each listener is removed before its reference is dropped, so none of these views keeps a
    // path back to the fragment.
    fromView.setOnClickListener(null);
    fromView = null;
    toView.setOnClickListener(null);
    toView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    // Clearing target last makes a later unbind call fail fast.
    this.target = null;
  }
}

/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on
 * five views to onViewClicked. The constructor looks up each required view, which fails if the
 * view is absent or of the wrong type. It stores the view in the target fragment and keeps its own
 * reference to every clickable view. unbind later nulls those target fields and detaches each
 * listener, and it may succeed only once.
 */
package com.sollevan.ok.ui.fragment.survey.filter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class SurveyFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private SurveyFilterFragment target;

  /**
   * This field and the four below each keep one clickable view, so that unbind can remove its
   * listener.
   */
  private View view2131362098;

  private View view2131362100;

  private View view2131362099;

  private View view2131363326;

  private View view2131362097;

  public SurveyFilterFragment_ViewBinding(final SurveyFilterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_survey_filter_from, "field 'btnFrom' and method 'onViewClicked'");
    target.btnFrom = Utils.castView(view, R.id.button_survey_filter_from, "field 'btnFrom'", CustomButton.class);
    view2131362098 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not fire two presenter calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_survey_filter_to, "field 'btnTo' and method 'onViewClicked'");
    target.btnTo = Utils.castView(view, R.id.button_survey_filter_to, "field 'btnTo'", CustomButton.class);
    view2131362100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_survey_filter_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // Submit and back are declared as plain View, so no cast is needed.
    target.btnSubmit = view;
    view2131362099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_survey_filter_toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = view;
    view2131363326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The checkbox and the two text fields get no click listener; they are only looked up and
    // typed.
    target.chScore = Utils.findRequiredViewAsType(source, R.id.checkbox_fr_survay_filter_score, "field 'chScore'", AppCompatCheckBox.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.matrialEditText_fr_survay_filter_Answer, "field 'etAnswer'", MaterialEditText.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.matrialEditText_fr_survay_filter_question, "field 'etQuestion'", MaterialEditText.class);
    // The clear button is looked up only to attach its listener and has no fragment field.
    view = Utils.findRequiredView(source, R.id.button_survey_filter_clear, "method 'onViewClicked'");
    view2131362097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SurveyFilterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFrom = null;
    target.btnTo = null;
    target.btnSubmit = null;
    target.toolbarBack = null;
    target.chScore = null;
    target.etAnswer = null;
    target.etQuestion = null;

    // Detaching each listener drops its reference to the fragment.
    view2131362098.setOnClickListener(null);
    view2131362098 = null;
    view2131362100.setOnClickListener(null);
    view2131362100 = null;
    view2131362099.setOnClickListener(null);
    view2131362099 = null;
    view2131363326.setOnClickListener(null);
    view2131363326 = null;
    view2131362097.setOnClickListener(null);
    view2131362097 = null;
  }
}

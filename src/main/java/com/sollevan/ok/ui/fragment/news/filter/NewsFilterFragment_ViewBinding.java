/*
 * Connects NewsFilterFragment to its layout. The constructor looks up each view by id, stores
 * three of them in the fragment's fields, and gives four clickable views debouncing listeners that
 * all call the fragment's single onClick. unbind reverses this by clearing the fragment fields and
 * removing every listener. It can run only once per binding.
 */
package com.sollevan.ok.ui.fragment.news.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class NewsFilterFragment_ViewBinding implements Unbinder {
  private NewsFilterFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners later.
   */
  private View viewToolbarBack;

  private View viewClearFilter;

  private View viewJointVenture;

  private View viewToolbarFilter;

  /**
   * findRequiredView fails, with the given description in its message, when the layout lacks the
   * id. The joint-venture button is both a bound field and a click target, so one lookup serves
   * both.
   */
  public NewsFilterFragment_ViewBinding(final NewsFilterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.customButton_fr_news_filter_jv, "field 'btnJointVenture' and method 'onClick'");
    target.btnJointVenture = Utils.castView(view, R.id.customButton_fr_news_filter_jv, "field 'btnJointVenture'", CustomButton.class);
    viewJointVenture = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.matrialEditText_news_filter_text, "field 'etText'", MaterialEditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.matrialEditText_news_filter_subject, "field 'etSubject'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.customTextView_fr_news_filter_clear, "method 'onClick'");
    viewClearFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_btnFilter, "method 'onClick'");
    viewToolbarFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJointVenture = null;
    target.etText = null;
    target.etSubject = null;

    viewJointVenture.setOnClickListener(null);
    viewJointVenture = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewClearFilter.setOnClickListener(null);
    viewClearFilter = null;
    viewToolbarFilter.setOnClickListener(null);
    viewToolbarFilter = null;
  }
}

/*
 * Connects the intro fragment's fields and click handler to its inflated layout. The constructor
 * looks up each required view, assigns the typed fields and attaches a debounced listener to the
 * four clickable views, all calling the fragment's single onClick. unbind reverses this and may
 * run only once.
 */
package com.sollevan.ok.ui.fragment.mangecard.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class CardIntroFragment_ViewBinding implements Unbinder {
  private CardIntroFragment target;

  /**
   * The four clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewImage;

  private View viewAdd;

  private View viewSkip;

  private View viewPlay;

  public CardIntroFragment_ViewBinding(final CardIntroFragment target, View source) {
    this.target = target;

    View view;
    // The image view serves both as a field and as a click source, so it is looked up once and
    // used for both roles.
    view = Utils.findRequiredView(source, R.id.fragment_card_intro_image, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.fragment_card_intro_image, "field 'imageView'", ImageView.class);
    viewImage = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playContainer = Utils.findRequiredViewAsType(source, R.id.play_ctr, "field 'playContainer'", LinearLayout.class);
    target.tvAddCardIntro1 = Utils.findRequiredViewAsType(source, R.id.tv_add_card_intro1, "field 'tvAddCardIntro1'", CustomTextView.class);
    target.tvAddCardIntro2 = Utils.findRequiredViewAsType(source, R.id.tv_add_card_intro2, "field 'tvAddCardIntro2'", CustomTextView.class);
    target.tvAddCardIntro3 = Utils.findRequiredViewAsType(source, R.id.tv_add_card_intro3, "field 'tvAddCardIntro3'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_card_intro_play, "method 'onClick'");
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_card_intro_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_card_intro_skip, "method 'onClick'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardIntroFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.playContainer = null;
    target.tvAddCardIntro1 = null;
    target.tvAddCardIntro2 = null;
    target.tvAddCardIntro3 = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reach it after unbind.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}

/*
 * Binds the card-intro layout to its fragment. The image view is stored in the imageView field,
 * and clicks on the image, play, add and skip views all reach the fragment's onClick through
 * debouncing listeners. Each clicked view is also held here so that unbind can detach its
 * listener; unbind clears the fragment's field and may run only once.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.intro;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class CardIntroFragment_ViewBinding implements Unbinder {
  private CardIntroFragment fragment;

  private View imageClickView;

  private View playButton;

  private View addButton;

  private View skipButton;

  public CardIntroFragment_ViewBinding(CardIntroFragment fragment, View source) {
    this.fragment = fragment;
    View view;
    // The image view is both a field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.fragment_card_intro_image, "field 'imageView' and method 'onClick'");
    fragment.imageView = Utils.castView(view, R.id.fragment_card_intro_image, "field 'imageView'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_card_intro_play, "method 'onClick'");
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_card_intro_add, "method 'onClick'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_card_intro_skip, "method 'onClick'");
    skipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardIntroFragment fragment = this.fragment;
    // A second call to unbind throws, because the first call set fragment to null.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.imageView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    playButton.setOnClickListener(null);
    playButton = null;
    addButton.setOnClickListener(null);
    addButton = null;
    skipButton.setOnClickListener(null);
    skipButton = null;
  }
}

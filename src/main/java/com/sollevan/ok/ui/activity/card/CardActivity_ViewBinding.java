/*
 * ButterKnife binding for CardActivity. The constructor finds view_cards_container in the given
 * root view, the window decor view by default, and assigns it to container. unbind clears the
 * field and the target. A second unbind throws IllegalStateException.
 */
package com.sollevan.ok.ui.activity.card;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.view_cards_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}

/*
 * Connects HelpDetailsFragment's four view fields and its image click handler to an inflated
 * layout. The constructor looks up each required view and wires a debounced listener on the image
 * to target.onClick. unbind clears the fields and that listener, and it fails if called a second
 * time.
 */
package com.sollevan.ok.ui.fragment.help.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class HelpDetailsFragment_ViewBinding<T extends HelpDetailsFragment> implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect repeat calls.
   */
  protected T target;

  /**
   * Same view as target.imageView, kept so unbind can remove its listener.
   */
  private View helpImageView;

  public HelpDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.imageView_fragment_help_details, "field 'imageView' and method 'onClick'");
    // castView throws if the view is not an ImageView.
    target.imageView = Utils.castView(view, R.id.imageView_fragment_help_details, "field 'imageView'", ImageView.class);
    helpImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups throw with the quoted field name when the id is missing.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.customView_fr_help_details_desc, "field 'tvDesc'", CustomTextView.class);
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.customTextView_row_help_list_title, "field 'tvHelpTitle'", CustomTextView.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.imageView_help_list_icon, "field 'helpIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageView = null;
    target.tvDesc = null;
    target.tvHelpTitle = null;
    target.helpIcon = null;

    // Removing the listener breaks the view's reference to the fragment.
    helpImageView.setOnClickListener(null);
    helpImageView = null;

    this.target = null;
  }
}

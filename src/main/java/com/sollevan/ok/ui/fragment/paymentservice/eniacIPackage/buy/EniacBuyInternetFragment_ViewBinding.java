/*
 * Connects the fragment's view fields to the views under a given root by id and type. It routes
 * clicks on the contact icon to the fragment's onClick, and unbind undoes all of this. unbind may
 * run only once; a second call throws.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.buy;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.searchablespinnerlibrary.SearchableSpinner;

public class EniacBuyInternetFragment_ViewBinding implements Unbinder {
  private EniacBuyInternetFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewContact;

  /**
   * Each required lookup throws if the id is missing or the view has a different type, so the
   * layout must contain all six views.
   */
  public EniacBuyInternetFragment_ViewBinding(final EniacBuyInternetFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerOperator = Utils.findRequiredViewAsType(source, R.id.recycler_operator, "field 'recyclerOperator'", RecyclerView.class);
    target.recyclerInternet = Utils.findRequiredViewAsType(source, R.id.recycler_internet, "field 'recyclerInternet'", RecyclerView.class);
    target.recyclerInternetType = Utils.findRequiredViewAsType(source, R.id.recycler_internet_type, "field 'recyclerInternetType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_charge_image_view_contact, "field 'imageViewContact' and method 'onClick'");
    target.imageViewContact = Utils.castView(view, R.id.fragment_charge_image_view_contact, "field 'imageViewContact'", ImageView.class);
    viewContact = view;
    // Rapid repeated clicks are filtered out before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.fragment_charge_edit_text_mobile_number, "field 'editTextMobileNumber'", CustomEditText.class);
    target.internetSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_internet, "field 'internetSpinner'", SearchableSpinner.class);
  }

  @Override
  public void unbind() {
    EniacBuyInternetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail at the check above.
    this.target = null;

    target.recyclerOperator = null;
    target.recyclerInternet = null;
    target.recyclerInternetType = null;
    target.imageViewContact = null;
    target.editTextMobileNumber = null;
    target.internetSpinner = null;

    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}

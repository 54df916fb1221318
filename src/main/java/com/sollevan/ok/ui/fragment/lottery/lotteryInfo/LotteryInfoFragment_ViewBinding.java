/*
 * Connects the fragment's annotated fields and click handler to views in its layout. The
 * constructor looks up each id, casts the view to the field's type and assigns it into the
 * fragment. It also registers listeners on the phone, email and root views, and each listener
 * calls onViewClicked. unbind reverses all of this by nulling every field and listener, and it may
 * run only once per binding.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryInfo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class LotteryInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null target is how a second unbind call is detected.
   */
  private LotteryInfoFragment target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View emailClickView;

  private View telClickView;

  private View rootClickView;

  @UiThread
  public LotteryInfoFragment_ViewBinding(final LotteryInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_package_service, "field 'recyclerView'", RecyclerView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_info_description_text_view, "field 'tvDescription'", CustomTextView.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_info_instruction_text_view, "field 'tvInstruction'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_info_address_text_view, "field 'tvAddress'", CustomTextView.class);
    // The phone view is looked up once and serves both as the tvTel field and as a click source.
    view = Utils.findRequiredView(source, R.id.fragment_lottery_info_tel_text_view, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.fragment_lottery_info_tel_text_view, "field 'tvTel'", CustomTextView.class);
    telClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the click to the
    // fragment's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_lottery_info_website_text_view, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = Utils.castView(view, R.id.fragment_lottery_info_website_text_view, "field 'tvEmail'", CustomTextView.class);
    emailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHoldingDate = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_info_holding_date_text_view, "field 'tvHoldingDate'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_info_title, "field 'tvTitle'", CustomTextView.class);
    // The root view has no field; only its click is bound, and it leads to popBackStack.
    view = Utils.findRequiredView(source, R.id.fragment_lottery_info_root, "method 'onViewClicked'");
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LotteryInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDescription = null;
    target.tvInstruction = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.tvEmail = null;
    target.tvHoldingDate = null;
    target.tvTitle = null;

    // Removing the listeners drops each view's reference to the fragment through the anonymous
    // listener.
    telClickView.setOnClickListener(null);
    telClickView = null;
    emailClickView.setOnClickListener(null);
    emailClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}

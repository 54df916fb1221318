/*
 * Connects a ClubFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields and wires click listeners, and unbind releases all of it. Every
 * listed id must exist in source with the stated type, otherwise Utils throws during binding, and
 * the string argument names the field in that error. All seven click targets forward to the same
 * target.onClick, so the fragment tells them apart by the clicked view. Create one binding per
 * inflated view and call unbind exactly once, when that view is torn down.
 */
package com.sollevan.ok.ui.fragment.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;
import com.sollevan.ok.customview.CustomViewFlipper;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.customview.VmPlayer;
import com.rd.PageIndicatorView;

import ss.com.bannerslider.Slider;

public class ClubFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which also marks the binding
     * as already released.
     */
    private ClubFragment target;

    /**
     * This field and the six other view fields below are read only by unbind, which needs them to
     * remove the click listeners.
     */
    private View broadcastView;

    private View purchaseView;

    private View profilePanelView;

    private View profileView;

    private View lotteryView;

    private View languageView;

    private View wrapperView;

    public ClubFragment_ViewBinding(final ClubFragment target, View source) {
        this.target = target;

        // Reused for each click target: the view is first found as a plain View so the same
        // reference can be cast into the fragment field and also given a listener.
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_club_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rvBroadcast = Utils.findRequiredViewAsType(source, R.id.fragment_club_broadcast_recycler_view, "field 'rvBroadcast'", PagingRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fragment_club_broadcast, "field 'ivBroadcast' and method 'onClick'");
        target.ivBroadcast = Utils.castView(view, R.id.fragment_club_broadcast, "field 'ivBroadcast'", ImageView.class);
        broadcastView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final constructor parameter target, which is why
                // unbind must remove these listeners.
                target.onClick(v);
            }
        });
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.fragment_club_flipper, "field 'viewFlipper'", CustomViewFlipper.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.textViewUserScore = Utils.findRequiredViewAsType(source, R.id.fragment_club_user_score, "field 'textViewUserScore'", CustomTextViewBold.class);
        target.ivPurchasesIcon = Utils.findRequiredViewAsType(source, R.id.fragment_club_my_purchases_icon, "field 'ivPurchasesIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fragment_club_my_purchase, "field 'tvPurchase' and method 'onClick'");
        target.tvPurchase = Utils.castView(view, R.id.fragment_club_my_purchase, "field 'tvPurchase'", CustomTextView.class);
        purchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.purchaseTarget = Utils.findRequiredViewAsType(source, R.id.fragment_club_my_purchase_target, "field 'purchaseTarget'", LinearLayout.class);
        // The field name is used as it stands; it receives the fragment_club_radio view, which
        // must be a VmPlayer.
        target.vmPlaonFragmentVisibleyer = Utils.findRequiredViewAsType(source, R.id.fragment_club_radio, "field 'vmPlaonFragmentVisibleyer'", VmPlayer.class);
        target.txtUserCredit = Utils.findRequiredViewAsType(source, R.id.fragment_club_user_credit, "field 'txtUserCredit'", CustomTextViewBold.class);
        target.llUserCredit = Utils.findRequiredViewAsType(source, R.id.fragment_club_user_credit_ll, "field 'llUserCredit'", LinearLayout.class);
        // Bound as a plain View, so no type check is made on this one.
        target.progressView = Utils.findRequiredView(source, R.id.fragment_club_progress, "field 'progressView'");
        target.slider = Utils.findRequiredViewAsType(source, R.id.fragment_club_slider, "field 'slider'", Slider.class);
        view = Utils.findRequiredView(source, R.id.fragment_club_profile, "field 'ivProfile' and method 'onClick'");
        target.ivProfile = Utils.castView(view, R.id.fragment_club_profile, "field 'ivProfile'", ImageView.class);
        profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivLotteryBackground = Utils.findRequiredViewAsType(source, R.id.fragment_club_lottery_background, "field 'ivLotteryBackground'", ImageView.class);
        target.profileUsername = Utils.findRequiredViewAsType(source, R.id.fragment_profile_user_name, "field 'profileUsername'", CustomTextView.class);
        target.myLevelCaption = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'myLevelCaption'", CustomTextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.default_avatar, "field 'avatar'", CustomImageView.class);
        target.LevelStar = Utils.findRequiredViewAsType(source, R.id.level_star, "field 'LevelStar'", CustomImageView.class);
        // From here on, each id gets a listener but no fragment field, and the description string
        // mentions only the method.
        view = Utils.findRequiredView(source, R.id.fragment_club_lottery, "method 'onClick'");
        lotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_club_language, "method 'onClick'");
        languageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_club_wrapper, "method 'onClick'");
        wrapperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_panel, "method 'onClick'");
        profilePanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ClubFragment target = this.target;
        // A second unbind fails fast here; otherwise it would call setOnClickListener on view
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's references lets the fragment outlive its views without holding
        // the old hierarchy in memory; code that touches these fields after unbind sees null.
        target.recyclerView = null;
        target.rvBroadcast = null;
        target.ivBroadcast = null;
        target.viewFlipper = null;
        target.pageIndicatorView = null;
        target.textViewUserScore = null;
        target.ivPurchasesIcon = null;
        target.tvPurchase = null;
        target.purchaseTarget = null;
        target.vmPlaonFragmentVisibleyer = null;
        target.txtUserCredit = null;
        target.llUserCredit = null;
        target.progressView = null;
        target.slider = null;
        target.ivProfile = null;
        target.ivLotteryBackground = null;
        target.profileUsername = null;
        target.myLevelCaption = null;
        target.avatar = null;
        target.LevelStar = null;

        // Removing each listener breaks the link from the view back to the fragment it captured.
        broadcastView.setOnClickListener(null);
        broadcastView = null;
        purchaseView.setOnClickListener(null);
        purchaseView = null;
        profileView.setOnClickListener(null);
        profileView = null;
        lotteryView.setOnClickListener(null);
        lotteryView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        wrapperView.setOnClickListener(null);
        wrapperView = null;
        profilePanelView.setOnClickListener(null);
        profilePanelView = null;
    }
}

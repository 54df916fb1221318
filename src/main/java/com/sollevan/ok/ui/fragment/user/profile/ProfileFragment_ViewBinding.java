/*
 * Binds the views of the profile layout to fields of a ProfileFragment and sends taps on three
 * clickable views to that fragment's single onClick(View) method. The constructor finds each view
 * in source by id, assigns it to the matching fragment field and keeps its own reference to each
 * clickable view. unbind() nulls those fields and detaches the listeners, and it throws if it is
 * called a second time.
 */
package com.sollevan.ok.ui.fragment.user.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the bound fragment until unbind() sets it to null, which marks the bindings as cleared.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
	private ProfileFragment fragment;

	/**
	 * These clickable views are kept only so unbind() can remove their listeners; the fragment has
	 * no field for the new loyalty view.
	 */
	private View emailVerifyView;
	private View jvView;
	private View newLoyaltyView;

	/**
	 * Each findRequired call throws an IllegalStateException naming the quoted field when the id
	 * is not in source, so the layout passed in must contain every id used below.
	 */
	public ProfileFragment_ViewBinding(final ProfileFragment fragment, View source) {
		this.fragment = fragment;

		// findRequiredViewAsType also casts the view, so a view of another class under the same id
		// fails here rather than later in the fragment.
		fragment.roundedImageViewUser = Utils.findRequiredViewAsType(source, R.id.fragment_profile_image, "field 'roundedImageViewUser'", RoundedImageView.class);
		fragment.tvMyScore = Utils.findRequiredViewAsType(source, R.id.fragment_profile_my_score, "field 'tvMyScore'", CustomTextView.class);
		fragment.tvUserName = Utils.findRequiredViewAsType(source, R.id.fragment_profile_user_name, "field 'tvUserName'", CustomTextView.class);
		fragment.tvMobile = Utils.findRequiredViewAsType(source, R.id.fragment_profile_mobile, "field 'tvMobile'", CustomTextView.class);
		fragment.tvVersion = Utils.findRequiredViewAsType(source, R.id.fragment_profile_version, "field 'tvVersion'", TextView.class);
		fragment.cardViewScore = Utils.findRequiredViewAsType(source, R.id.fragment_profile_color_score, "field 'cardViewScore'", CardView.class);
		fragment.txtColorScore = Utils.findRequiredViewAsType(source, R.id.fragment_profile_txt_color_score, "field 'txtColorScore'", CustomTextView.class);
		// The email verify view is both a field and a click target, so it is found once as a plain
		// View, then cast for the field and kept for listener removal.
		View emailVerifyButton = Utils.findRequiredView(source, R.id.fragment_profile_verify_email, "field 'emailVerify' and method 'onClick'");
		fragment.emailVerify = Utils.castView(emailVerifyButton, R.id.fragment_profile_verify_email, "field 'emailVerify'", LinearLayout.class);
		emailVerifyView = emailVerifyButton;
		// DebouncingOnClickListener drops further clicks until a runnable it posts to the view
		// re-enables it; every clicked view reaches fragment.onClick, which tells them apart by
		// id.
		emailVerifyButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clickedView) {
				fragment.onClick(clickedView);
			}
		});
		fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_recycler_view, "field 'recyclerView'", RecyclerView.class);
		View jvButton = Utils.findRequiredView(source, R.id.fragment_profile_jv, "field 'llJv' and method 'onClick'");
		fragment.llJv = Utils.castView(jvButton, R.id.fragment_profile_jv, "field 'llJv'", CustomLinearLayout.class);
		jvView = jvButton;
		jvButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clickedView) {
				fragment.onClick(clickedView);
			}
		});
		fragment.extraDetailsLoyalty = Utils.findRequiredViewAsType(source, R.id.extra_details_container, "field 'extraDetailsLoyalty'", LinearLayout.class);
		fragment.loyaltySection = Utils.findRequiredViewAsType(source, R.id.loyalty_section, "field 'loyaltySection'", ConstraintLayout.class);
		fragment.shoppingAmount = Utils.findRequiredViewAsType(source, R.id.shopping_amount, "field 'shoppingAmount'", CustomTextView.class);
		// This view is bound without a type, so loyaltyProgressBar receives a plain View and no
		// class check is made.
		fragment.loyaltyProgressBar = Utils.findRequiredView(source, R.id.loyalty_progress, "field 'loyaltyProgressBar'");
		fragment.progressBarIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'progressBarIndicator'", ConstraintLayout.class);
		fragment.stablePoint = Utils.findRequiredViewAsType(source, R.id.stable_point_ic, "field 'stablePoint'", LinearLayout.class);
		fragment.shoppingAmountCaption = Utils.findRequiredViewAsType(source, R.id.shopping_amount_caption, "field 'shoppingAmountCaption'", CustomTextView.class);
		fragment.remainingAmountCaption = Utils.findRequiredViewAsType(source, R.id.remaining_amount_caption, "field 'remainingAmountCaption'", CustomTextView.class);
		fragment.remainingAmount = Utils.findRequiredViewAsType(source, R.id.remaining_amount, "field 'remainingAmount'", CustomTextView.class);
		fragment.deadLineCaption = Utils.findRequiredViewAsType(source, R.id.dead_line_caption, "field 'deadLineCaption'", CustomTextView.class);
		fragment.deadLine = Utils.findRequiredViewAsType(source, R.id.dead_line, "field 'deadLine'", CustomTextView.class);
		fragment.currentStatusDescription = Utils.findRequiredViewAsType(source, R.id.current_status_text, "field 'currentStatusDescription'", CustomTextView.class);
		fragment.currentLevelStar = Utils.findRequiredViewAsType(source, R.id.from_level_star, "field 'currentLevelStar'", CustomImageView.class);
		fragment.nextLevelStar = Utils.findRequiredViewAsType(source, R.id.to_level_star, "field 'nextLevelStar'", CustomImageView.class);
		fragment.currentLevelCaption = Utils.findRequiredViewAsType(source, R.id.current_level_caption, "field 'currentLevelCaption'", CustomTextView.class);
		fragment.nextLevelCaption = Utils.findRequiredViewAsType(source, R.id.next_level_caption, "field 'nextLevelCaption'", CustomTextView.class);
		fragment.myCurrentLevelStar = Utils.findRequiredViewAsType(source, R.id.level_star, "field 'myCurrentLevelStar'", CustomImageView.class);
		fragment.myAvatar = Utils.findRequiredViewAsType(source, R.id.default_avatar, "field 'myAvatar'", CustomImageView.class);
		fragment.myLevelCaption = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'myLevelCaption'", CustomTextView.class);
		fragment.loyaltyHint = Utils.findRequiredViewAsType(source, R.id.limit_purchase, "field 'loyaltyHint'", CustomTextView.class);
		fragment.buyAsPoint = Utils.findRequiredViewAsType(source, R.id.buy_as_point, "field 'buyAsPoint'", CustomTextView.class);
		// Only the click is bound for this id: the description names just the method, and no
		// fragment field receives the view.
		View newLoyaltyButton = Utils.findRequiredView(source, R.id.fragment_profile_new_loyality, "method 'onClick'");
		newLoyaltyView = newLoyaltyButton;
		newLoyaltyButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clickedView) {
				fragment.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		// Copying to a local and nulling this.fragment first makes any later unbind() reach the
		// null check and throw.
		ProfileFragment fragment = this.fragment;
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.fragment = null;

		// Every field set in the constructor is nulled, so the fragment no longer holds these
		// views after unbind.
		fragment.roundedImageViewUser = null;
		fragment.tvMyScore = null;
		fragment.tvUserName = null;
		fragment.tvMobile = null;
		fragment.tvVersion = null;
		fragment.cardViewScore = null;
		fragment.txtColorScore = null;
		fragment.emailVerify = null;
		fragment.recyclerView = null;
		fragment.llJv = null;
		fragment.extraDetailsLoyalty=null;
		fragment.loyaltySection=null;
		fragment.shoppingAmount=null;
		fragment.loyaltyProgressBar=null;
		fragment.progressBarIndicator=null;
		fragment.stablePoint=null;
		fragment.shoppingAmountCaption=null;
		fragment.remainingAmountCaption=null;
		fragment.remainingAmount=null;
		fragment.deadLineCaption=null;
		fragment.deadLine=null;
		fragment.currentStatusDescription=null;
		fragment.currentLevelStar=null;
		fragment.nextLevelStar=null;
		fragment.currentLevelCaption=null;
		fragment.nextLevelCaption=null;
		fragment.myCurrentLevelStar=null;
		fragment.myAvatar=null;
		fragment.myLevelCaption=null;
		fragment.loyaltyHint=null;
		fragment.buyAsPoint=null;

		// The listeners are removed because each anonymous listener captures the fragment; the
		// three saved views are then nulled too.
		emailVerifyView.setOnClickListener(null);
		emailVerifyView = null;
		jvView.setOnClickListener(null);
		jvView = null;
		newLoyaltyView.setOnClickListener(null);
		newLoyaltyView = null;
	}
}

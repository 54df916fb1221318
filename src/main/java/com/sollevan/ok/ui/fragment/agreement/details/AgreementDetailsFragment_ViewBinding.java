/*
 * Connects an AgreementDetailsFragment to the views of an inflated layout. The constructor finds
 * each view in source by resource id and stores it in the matching fragment field. For clickable
 * views it adds a debouncing listener that forwards every click to the fragment's single
 * onViewClicked method, and it keeps its own reference to each of those views so the listeners can
 * be removed later. unbind clears the fragment fields and the listeners. Because the first call
 * drops the fragment reference, a second call throws.
 */
package com.sollevan.ok.ui.fragment.agreement.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.google.android.gms.maps.MapView;

public class AgreementDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which uses the null value to detect a
   * repeated call.
   */
  private AgreementDetailsFragment fragment;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Five of them (bottom
   * like, comment, address, call and direction) are stored nowhere else.
   */
  private View topCallView;
  private View topPlayView;
  private View likeView;
  private View earnAllView;
  private View earnMeView;
  private View takeAllView;
  private View takeMeView;
  private View wikiView;
  private View ceoView;
  private View backView;
  private View drawerView;
  private View branchesClickView;
  private View earnPointView;
  private View spendPointView;
  private View discountCodesView;
  private View bottomLikeView;
  private View commentView;
  private View addressView;
  private View callButtonView;
  private View directionView;

  /**
   * Every lookup runs at once, in order. A missing id or a view of the wrong class stops
   * construction at that lookup, and the views after it are never bound.
   */
  public AgreementDetailsFragment_ViewBinding(final AgreementDetailsFragment fragment, View source) {
    this.fragment = fragment;

    // Reused for each clickable view: it is found once, cast into the fragment field, stored in
    // one of this binder's fields and given its listener.
    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has the wrong class. The quoted text names the field in that error.
    fragment.ivTopImage = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_top_image, "field 'ivTopImage'", ImageView.class);
    fragment.ivTopLogo = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_logo, "field 'ivTopLogo'", ImageView.class);
    // A clickable view is first found as a plain View and then cast, so the same object can be
    // both the typed fragment field and the binder's stored reference. The description names both
    // the field and the method, so an error reports both uses.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_call, "field 'ivTopCall' and method 'onViewClicked'");
    fragment.ivTopCall = Utils.castView(view, R.id.imageview_agreement_detail_call, "field 'ivTopCall'", ImageView.class);
    topCallView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all its instances
    // and turns it back on from a post to the main thread. A second tap on any bound view before
    // that post runs is ignored, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views call this same handler, so onViewClicked must tell them apart from
        // the view it receives.
        fragment.onViewClicked(clickedView);
      }
    });
    // The play icon goes through the same find, cast, store and listen steps as the call icon,
    // with its own listener object.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_play, "field 'ivTopPlay' and method 'onViewClicked'");
    fragment.ivTopPlay = Utils.castView(view, R.id.imageview_agreement_detail_play, "field 'ivTopPlay'", ImageView.class);
    topPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are only found and cast. The binder keeps no reference to
    // them, so unbind only sets their fields to null.
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_title, "field 'tvTitle'", CustomTextView.class);
    fragment.tvDesc = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_desc, "field 'tvDesc'", CustomTextView.class);
    fragment.tvTags = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_tags, "field 'tvTags'", CustomTextView.class);
    fragment.linearLayoutFrAgreementTag=Utils.findRequiredViewAsType(source, R.id.linearLyout_fr_agreement_tag, "field 'linearLayoutFrAgreementTag'", LinearLayout.class);
    // findRequiredView, without the typed variant, gives this field a plain View with no class
    // check.
    fragment.viewHours = Utils.findRequiredView(source, R.id.view_agreement_detail_working_hours, "field 'viewHours'");
    fragment.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_like_count, "field 'tvLikeCount'", CustomTextView.class);
    fragment.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_comment_count, "field 'tvCommentCount'", CustomTextView.class);
    fragment.tvPhone = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_phone, "field 'tvPhone'", CustomTextView.class);
    fragment.tvAddress = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_address, "field 'tvAddress'", CustomTextView.class);
    // The top like icon is clickable. A second like target, view_agreement_detail_like, is bound
    // further down for its click only.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_like, "field 'ivLike' and method 'onViewClicked'");
    fragment.ivLike = Utils.castView(view, R.id.imageview_agreement_detail_like, "field 'ivLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // The comment icon gets no listener. Comment clicks come through the comment container bound
    // near the end.
    fragment.ivComment = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_comment, "field 'ivComment'", ImageView.class);
    fragment.ivSocialTelegram = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_telegram, "field 'ivSocialTelegram'", ImageView.class);
    fragment.ivSocialInstagram = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_instagram, "field 'ivSocialInstagram'", ImageView.class);
    fragment.ivSocialWeb = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_web, "field 'ivSocialWeb'", ImageView.class);
    fragment.ivSocialEmail = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_email, "field 'ivSocialEmail'", ImageView.class);
    // The recycler views are only found here. No adapter or layout manager is set on them in this
    // binder.
    fragment.rvEarn = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_earn, "field 'rvEarn'", RecyclerView.class);
    fragment.rvWorkingHours = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_working_hours, "field 'rvWorkingHours'", RecyclerView.class);
    // Earn all and earn mine form a clickable pair, and the take all and take mine views below
    // repeat the same pattern.
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_earn_all, "field 'tvEarnAll' and method 'onViewClicked'");
    fragment.tvEarnAll = Utils.castView(view, R.id.textview_agreement_detail_earn_all, "field 'tvEarnAll'", CustomTextView.class);
    earnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_earn_my, "field 'tvEarnMe' and method 'onViewClicked'");
    fragment.tvEarnMe = Utils.castView(view, R.id.textview_agreement_detail_earn_my, "field 'tvEarnMe'", CustomTextView.class);
    earnMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // Like rvEarn, rvTake is only found and cast.
    fragment.rvTake = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_take, "field 'rvTake'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_take_all, "field 'tvTakeAll' and method 'onViewClicked'");
    fragment.tvTakeAll = Utils.castView(view, R.id.textview_agreement_detail_take_all, "field 'tvTakeAll'", CustomTextView.class);
    takeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_take_my, "field 'tvTakeMe' and method 'onViewClicked'");
    fragment.tvTakeMe = Utils.castView(view, R.id.textview_agreement_detail_take_my, "field 'tvTakeMe'", CustomTextView.class);
    takeMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // Only found and cast, with no listener.
    fragment.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_comment_title, "field 'tvCommentNumber'", CustomTextView.class);

    // The earn and take cards must be CardView instances, or the typed lookup throws.
    fragment.cardViewEarn = Utils.findRequiredViewAsType(source, R.id.cardview_agreement_detail_earn, "field 'cardViewEarn'", CardView.class);
    fragment.cardViewTake = Utils.findRequiredViewAsType(source, R.id.cardview_agreement_detail_take, "field 'cardViewTake'", CardView.class);

    // viewAvailable is checked as a TextView and viewAvailableCircle as an ImageView. A layout
    // that uses other classes for these ids fails here.
    fragment.viewAvailable = Utils.findRequiredViewAsType(source, R.id.view_agreement_detail_available, "field 'viewAvailable'", TextView.class);
    fragment.viewAvailableCircle = Utils.findRequiredViewAsType(source, R.id.view_agreement_detail_available_circle, "field 'viewAvailableCircle'", ImageView.class);
    // The wiki and CEO views need no cast, so the View that was found goes straight into the
    // fragment field and also into the binder's field.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_wiki, "field 'viewWiki' and method 'onViewClicked'");
    fragment.viewWiki = view;
    wikiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_ceo, "field 'viewCEO' and method 'onViewClicked'");
    fragment.viewCEO = view;
    ceoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // Only the related-news container and its recycler view are found here; neither gets a
    // listener.
    fragment.viewRelatedNews = Utils.findRequiredView(source, R.id.view_agreement_detail_related_news, "field 'viewRelatedNews'");
    fragment.rvRelatedNews = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_related_news, "field 'rvRelatedNews'", RecyclerView.class);

    // Back and drawer are also uncast clickable views stored as plain View fields.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_toolbar_back, "field 'ivBack' and method 'onViewClicked'");
    fragment.ivBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // The share icon is stored without a listener, unlike the back and drawer icons next to it.
    fragment.ivShare = Utils.findRequiredView(source, R.id.imageview_agreement_detail_toolbar_share, "field 'ivShare'");
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_toolbar_drawer, "field 'ivDrawer' and method 'onViewClicked'");
    fragment.ivDrawer = view;
    drawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    // The binder stores this view under the name branchesClickView while the fragment field is
    // branchesView. unbind uses the binder's name to remove the listener.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_branches, "field 'branchesView' and method 'onViewClicked'");
    fragment.branchesView = view;
    branchesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // Only found and cast, with no listener.
    fragment.branchesImage = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_details_branches_image, "field 'branchesImage'", ImageView.class);
    fragment.branchesText = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_details_branches_text, "field 'branchesText'", CustomTextView.class);
    // The map view is only assigned to its field. This binder makes no MapView lifecycle calls.
    fragment.mapView = Utils.findRequiredViewAsType(source, R.id.map_agreement_detail, "field 'mapView'", MapView.class);
    fragment.ratingBar = Utils.findRequiredViewAsType(source, R.id.appcompatratingbar_agreement_detail, "field 'ratingBar'", AppCompatRatingBar.class);
    fragment.tvRating = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_rating_score, "field 'tvRating'", CustomTextView.class);
    fragment.tvNumberOfVote = Utils.findRequiredViewAsType(source, R.id.textview_agreement_details_rating_NumberOfVote, "field 'tvNumberOfVote'", CustomTextView.class);

    // The earn point, spend point and discount code targets must be FrameLayout instances, and
    // each of them is clickable.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_point_earn, "field 'earnPointTarget' and method 'onViewClicked'");
    fragment.earnPointTarget = Utils.castView(view, R.id.view_agreement_detail_point_earn, "field 'earnPointTarget'", FrameLayout.class);
    earnPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_point_take, "field 'spendPointTarget' and method 'onViewClicked'");
    fragment.spendPointTarget = Utils.castView(view, R.id.view_agreement_detail_point_take, "field 'spendPointTarget'", FrameLayout.class);
    spendPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_agreement_details_discount_codes, "field 'discountCodeTarget' and method 'onViewClicked'");
    fragment.discountCodeTarget = Utils.castView(view, R.id.fragment_agreement_details_discount_codes, "field 'discountCodeTarget'", FrameLayout.class);
    discountCodesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // addressTarget is a RelativeLayout with no listener. Address clicks come through
    // view_agreement_detail_address below.
    fragment.addressTarget = Utils.findRequiredViewAsType(source, R.id.fragment_agreement_details_address_target, "field 'addressTarget'", RelativeLayout.class);

    // From here on the views are bound only for their click. No fragment field receives them, and
    // the error text names only the method.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_like, "method 'onViewClicked'");
    bottomLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // Call and direction are also bound only for their click.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_call, "method 'onViewClicked'");
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    // The last lookup; once it succeeds, every field and listener is in place.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_direction, "method 'onViewClicked'");
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor. It drops the fragment reference first, then sets every fragment field
   * to null, and finally removes each listener this binder added and drops that view.
   */
  @Override
  public void unbind() {
    AgreementDetailsFragment fragment = this.fragment;
    // A second call finds the reference already null and throws instead of touching the fragment
    // again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the check above also fires on any later call, even if
    // this call stops partway through.
    this.fragment = null;

    // The resets follow the order of the lookups. Views without a listener, such as ivShare and
    // viewHours, are handled only in this block.
    fragment.ivTopImage = null;
    fragment.ivTopLogo = null;
    fragment.ivTopCall = null;
    fragment.ivTopPlay = null;
    fragment.tvTitle = null;
    fragment.tvDesc = null;
    fragment.tvTags = null;
    fragment.linearLayoutFrAgreementTag=null;
    fragment.viewHours = null;
    fragment.tvLikeCount = null;
    fragment.tvCommentCount = null;
    fragment.tvPhone = null;
    fragment.tvAddress = null;
    fragment.ivLike = null;
    fragment.ivComment = null;
    fragment.ivSocialTelegram = null;
    fragment.ivSocialInstagram = null;
    fragment.ivSocialWeb = null;
    fragment.ivSocialEmail = null;
    fragment.rvEarn = null;
    fragment.rvWorkingHours = null;
    fragment.tvEarnAll = null;
    fragment.tvEarnMe = null;
    fragment.rvTake = null;
    fragment.tvTakeAll = null;
    fragment.tvTakeMe = null;
    fragment.tvCommentNumber = null;
    fragment.cardViewEarn = null;
    fragment.cardViewTake = null;
    fragment.viewAvailable = null;
    fragment.viewAvailableCircle = null;
    fragment.viewWiki = null;
    fragment.viewCEO = null;
    fragment.viewRelatedNews = null;
    fragment.rvRelatedNews = null;
    fragment.ivBack = null;
    fragment.ivShare = null;
    fragment.ivDrawer = null;
    fragment.branchesView = null;
    fragment.branchesImage = null;
    fragment.branchesText = null;
    fragment.mapView = null;
    fragment.ratingBar=null;
    fragment.tvRating=null;
    fragment.tvNumberOfVote=null;
    fragment.earnPointTarget = null;
    fragment.spendPointTarget = null;
    fragment.discountCodeTarget = null;
    fragment.addressTarget = null;

    // Listeners are removed through the binder's own references, which are the only way to reach
    // the five views that have no fragment field. Each listener is removed before its reference is
    // dropped.
    topCallView.setOnClickListener(null);
    topCallView = null;
    topPlayView.setOnClickListener(null);
    topPlayView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    earnAllView.setOnClickListener(null);
    earnAllView = null;
    earnMeView.setOnClickListener(null);
    earnMeView = null;
    takeAllView.setOnClickListener(null);
    takeAllView = null;
    takeMeView.setOnClickListener(null);
    takeMeView = null;
    wikiView.setOnClickListener(null);
    wikiView = null;
    ceoView.setOnClickListener(null);
    ceoView = null;
    backView.setOnClickListener(null);
    backView = null;
    drawerView.setOnClickListener(null);
    drawerView = null;
    branchesClickView.setOnClickListener(null);
    branchesClickView = null;
    earnPointView.setOnClickListener(null);
    earnPointView = null;
    spendPointView.setOnClickListener(null);
    spendPointView = null;
    discountCodesView.setOnClickListener(null);
    discountCodesView = null;
    bottomLikeView.setOnClickListener(null);
    bottomLikeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    // The last listener removed; after this the binder holds no views.
    directionView.setOnClickListener(null);
    directionView = null;
  }
}

/*
 * Looks up every view of the agreement detail screen by resource id, stores each one in a field of
 * the fragment, and routes every click to the fragment's single onViewClicked(View) method. The
 * constructor does all lookups and listener wiring in one pass over the inflated layout, and
 * unbind() later undoes it. State is split between the fragment's fields and this object's private
 * view fields, which keep the clickable views so their listeners can be removed. The expected
 * order is to construct once after inflation, then call unbind() exactly once.
 */
package com.sollevan.ok.fragment.agreement.details;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.google.android.gms.maps.MapView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and call unbind() when
 * its views are torn down.
 */
public class AgreementDetailsFragment_ViewBinding<T extends AgreementDetailsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and uses that to reject a
   * second call.
   */
  protected T target;

  /**
   * Each of these private fields keeps one view that got a click listener, so unbind() can detach
   * it. Several of them, such as viewLike or viewCall, have no matching fragment field, so these
   * fields are the only way left to reach them.
   */
  private View viewTopCall;

  private View viewTopPlay;

  private View viewLikeIcon;

  private View viewEarnAll;

  private View viewEarnMe;

  private View viewTakeAll;

  private View viewTakeMe;

  private View viewWiki;

  private View viewCeo;

  private View viewBack;

  private View viewDrawer;

  private View viewLike;

  private View viewComment;

  private View viewAddress;

  private View viewCall;

  private View viewPointEarn;

  private View viewPointTake;

  private View viewDirection;

  private View viewBranches;

  /**
   * The source must already hold every id below; findRequiredView throws an IllegalStateException
   * naming the quoted field or method as soon as one id is missing. That makes this constructor
   * fail on a layout variant without, for example, the branches view.
   */
  public AgreementDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable; each clickable view is fetched into it once, then cast, stored and
    // given its listener before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds and casts in one step; a view of the wrong class also throws,
    // and the quoted text names the field in that message.
    target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_top_image, "field 'ivTopImage'", ImageView.class);
    target.ivTopLogo = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_logo, "field 'ivTopLogo'", ImageView.class);
    // Clickable views are looked up untyped first, so the same instance can be cast for the
    // fragment field and kept as a plain View for later listener removal.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_call, "field 'ivTopCall' and method 'onViewClicked'");
    target.ivTopCall = Utils.castView(view, R.id.imageview_agreement_detail_call, "field 'ivTopCall'", ImageView.class);
    viewTopCall = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. Every listener
    // forwards the clicked view itself, so onViewClicked must tell the views apart, usually by
    // v.getId(); a tap here arrives with the view whose id is imageview_agreement_detail_call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_play, "field 'ivTopPlay' and method 'onViewClicked'");
    target.ivTopPlay = Utils.castView(view, R.id.imageview_agreement_detail_play, "field 'ivTopPlay'", ImageView.class);
    viewTopPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_desc, "field 'tvDesc'", CustomTextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_tags, "field 'tvTags'", CustomTextView.class);
    target.linearLyoutFrAgreementTag = Utils.findRequiredViewAsType(source, R.id.linearLyout_fr_agreement_tag, "field 'linearLyoutFrAgreementTag'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view class under this id satisfies the lookup.
    target.viewHours = Utils.findRequiredView(source, R.id.view_agreement_detail_working_hours, "field 'viewHours'");
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_like_count, "field 'tvLikeCount'", CustomTextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_comment_count, "field 'tvCommentCount'", CustomTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_phone, "field 'tvPhone'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_address, "field 'tvAddress'", CustomTextView.class);
    // This is the like icon, held in viewLikeIcon; the separate like container further down is
    // held in viewLike, and both deliver clicks to the same handler with different ids.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.imageview_agreement_detail_like, "field 'ivLike'", ImageView.class);
    viewLikeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_comment, "field 'ivComment'", ImageView.class);
    target.ivSocialTelegram = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_telegram, "field 'ivSocialTelegram'", ImageView.class);
    target.ivSocialInstagram = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_instagram, "field 'ivSocialInstagram'", ImageView.class);
    target.ivSocialWeb = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_web, "field 'ivSocialWeb'", ImageView.class);
    target.ivSocialEmail = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_email, "field 'ivSocialEmail'", ImageView.class);
    // The three RecyclerViews are only found here; adapters and layout managers are not set by
    // this class and have to be supplied by the fragment.
    target.rvEarn = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_earn, "field 'rvEarn'", RecyclerView.class);
    target.rvWorkingHours = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_working_hours, "field 'rvWorkingHours'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_earn_all, "field 'tvEarnAll' and method 'onViewClicked'");
    target.tvEarnAll = Utils.castView(view, R.id.textview_agreement_detail_earn_all, "field 'tvEarnAll'", CustomTextView.class);
    viewEarnAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_earn_my, "field 'tvEarnMe' and method 'onViewClicked'");
    target.tvEarnMe = Utils.castView(view, R.id.textview_agreement_detail_earn_my, "field 'tvEarnMe'", CustomTextView.class);
    viewEarnMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTake = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_take, "field 'rvTake'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_take_all, "field 'tvTakeAll' and method 'onViewClicked'");
    target.tvTakeAll = Utils.castView(view, R.id.textview_agreement_detail_take_all, "field 'tvTakeAll'", CustomTextView.class);
    viewTakeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_agreement_detail_take_my, "field 'tvTakeMe' and method 'onViewClicked'");
    target.tvTakeMe = Utils.castView(view, R.id.textview_agreement_detail_take_my, "field 'tvTakeMe'", CustomTextView.class);
    viewTakeMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_comment_title, "field 'tvCommentNumber'", CustomTextView.class);
    target.cardViewEarn = Utils.findRequiredViewAsType(source, R.id.cardview_agreement_detail_earn, "field 'cardViewEarn'", CardView.class);
    target.cardViewTake = Utils.findRequiredViewAsType(source, R.id.cardview_agreement_detail_take, "field 'cardViewTake'", CardView.class);
    // Despite the view-style name, this id must resolve to a TextView, or the cast fails at bind
    // time.
    target.viewAvailable = Utils.findRequiredViewAsType(source, R.id.view_agreement_detail_available, "field 'viewAvailable'", TextView.class);
    target.viewAvailableCircle = Utils.findRequiredViewAsType(source, R.id.view_agreement_detail_available_circle, "field 'viewAvailableCircle'", ImageView.class);
    // No cast, so the fragment field and the private field hold the same plain View instance.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_wiki, "field 'viewWiki' and method 'onViewClicked'");
    target.viewWiki = view;
    viewWiki = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_ceo, "field 'viewCEO' and method 'onViewClicked'");
    target.viewCEO = view;
    viewCeo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewRelatedNews = Utils.findRequiredView(source, R.id.view_agreement_detail_related_news, "field 'viewRelatedNews'");
    target.rvRelatedNews = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_related_news, "field 'rvRelatedNews'", RecyclerView.class);
    // Back is an image id but stored untyped, so the fragment field can only use View methods on
    // it without its own cast.
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_toolbar_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Share is found but gets no listener here, so clicks on it reach onViewClicked only if the
    // fragment attaches its own handler.
    target.ivShare = Utils.findRequiredView(source, R.id.imageview_agreement_detail_toolbar_share, "field 'ivShare'");
    view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_toolbar_drawer, "field 'ivDrawer' and method 'onViewClicked'");
    target.ivDrawer = view;
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The MapView is only bound here; its lifecycle calls are left to the fragment, and binding
    // alone does not start the map.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_agreement_detail, "field 'mapView'", MapView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.appcompatratingbar_agreement_detail, "field 'ratingBar'", AppCompatRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_rating_score, "field 'tvRating'", CustomTextView.class);
    target.tvNumberOfVote = Utils.findRequiredViewAsType(source, R.id.textview_agreement_details_rating_NumberOfVote, "field 'tvNumberOfVote'", CustomTextView.class);
    // From here on the views exist only as click sources: the description names just the method,
    // the fragment gets no field, and the private field is the single reference used later to
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_like, "method 'onViewClicked'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_comment, "method 'onViewClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_call, "method 'onViewClicked'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_point_earn, "method 'onViewClicked'");
    viewPointEarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_point_take, "method 'onViewClicked'");
    viewPointTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_direction, "method 'onViewClicked'");
    viewDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; once it passes, every required id has been resolved, so a partly bound fragment
    // cannot come out of a constructor that returned normally.
    view = Utils.findRequiredView(source, R.id.view_agreement_detail_branches, "method 'onViewClicked'");
    viewBranches = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once and before the views are discarded; afterwards the fragment's bound
   * fields are null, and touching them gives a NullPointerException.
   */
  @Override
  public void unbind() {
    // A local copy is read so the null check and the clearing below work on one reference.
    T target = this.target;
    // A second call fails here, before any private view field, already nulled by the first call,
    // would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound fragment field drops the fragment's references to the old view
    // hierarchy, so a fragment kept past its views does not keep them reachable.
    target.ivTopImage = null;
    target.ivTopLogo = null;
    target.ivTopCall = null;
    target.ivTopPlay = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTags = null;
    target.linearLyoutFrAgreementTag = null;
    target.viewHours = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivLike = null;
    target.ivComment = null;
    target.ivSocialTelegram = null;
    target.ivSocialInstagram = null;
    target.ivSocialWeb = null;
    target.ivSocialEmail = null;
    target.rvEarn = null;
    target.rvWorkingHours = null;
    target.tvEarnAll = null;
    target.tvEarnMe = null;
    target.rvTake = null;
    target.tvTakeAll = null;
    target.tvTakeMe = null;
    target.tvCommentNumber = null;
    target.cardViewEarn = null;
    target.cardViewTake = null;
    target.viewAvailable = null;
    target.viewAvailableCircle = null;
    target.viewWiki = null;
    target.viewCEO = null;
    target.viewRelatedNews = null;
    target.rvRelatedNews = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivDrawer = null;
    target.mapView = null;
    target.ratingBar = null;
    target.tvRating = null;
    target.tvNumberOfVote = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds the fragment. Leaving it set would keep the fragment reachable from a view that is
    // still alive, and a later click would call onViewClicked with fields that are already null.
    viewTopCall.setOnClickListener(null);
    viewTopCall = null;
    viewTopPlay.setOnClickListener(null);
    viewTopPlay = null;
    viewLikeIcon.setOnClickListener(null);
    viewLikeIcon = null;
    viewEarnAll.setOnClickListener(null);
    viewEarnAll = null;
    viewEarnMe.setOnClickListener(null);
    viewEarnMe = null;
    viewTakeAll.setOnClickListener(null);
    viewTakeAll = null;
    viewTakeMe.setOnClickListener(null);
    viewTakeMe = null;
    viewWiki.setOnClickListener(null);
    viewWiki = null;
    viewCeo.setOnClickListener(null);
    viewCeo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewPointEarn.setOnClickListener(null);
    viewPointEarn = null;
    viewPointTake.setOnClickListener(null);
    viewPointTake = null;
    viewDirection.setOnClickListener(null);
    viewDirection = null;
    viewBranches.setOnClickListener(null);
    viewBranches = null;

    // Clearing target last marks the binding as spent; only after this point does a repeated
    // unbind() reach the exception above.
    this.target = null;
  }
}

/*
 * Binds JointVentureFragment's annotated fields to the views found under a given root, and later
 * undoes that. The constructor looks up each id and casts it to the field's type. It also attaches
 * click listeners to nine views, all of which call the fragment's onViewClicked. The clickable
 * views are kept in private fields so that unbind can detach their listeners. unbind sets every
 * target field to null, removes the listeners and then drops the target, so a second call to
 * unbind throws.
 */
package com.sollevan.ok.fragment.jointventure;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.google.android.gms.maps.MapView;

public class JointVentureFragment_ViewBinding<T extends JointVentureFragment> implements Unbinder {
    /**
     * The target is held until unbind, and a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * These references exist only so unbind can detach the listeners. Four of them are also the
     * tab text fields on the fragment; the other five are clickable views with no field.
     */
    private View viewEarnAll;
    private View viewEarnMy;
    private View viewTakeAll;
    private View viewTakeMy;
    private View viewToolbarBack;
    private View viewLike;
    private View viewComment;
    private View viewAddress;
    private View viewCall;

    public JointVentureFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error that Utils raises when the id is
        // missing from the layout or the view has the wrong type.
        target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_top_image, "field 'ivTopImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_title, "field 'tvTitle'", CustomTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_desc, "field 'tvDesc'", CustomTextView.class);
        target.linearLyoutFrAgreementTag = Utils.findRequiredViewAsType(source, R.id.linearLyout_fr_agreement_tag, "field 'linearLyoutFrAgreementTag'", LinearLayout.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_like_count, "field 'tvLikeCount'", CustomTextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_comment_count, "field 'tvCommentCount'", CustomTextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_phone, "field 'tvPhone'", CustomTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.textview_agreement_detail_address, "field 'tvAddress'", CustomTextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_like, "field 'ivLike'", ImageView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.imageview_agreement_detail_comment, "field 'ivComment'", ImageView.class);
        target.rvEarn = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_earn, "field 'rvEarn'", RecyclerView.class);
        // A view that is both a field and a click target is looked up once. It is then cast for
        // the field and remembered for unbinding.
        view = Utils.findRequiredView(source, R.id.textview_agreement_detail_earn_all, "field 'tvEarnAll' and method 'onViewClicked'");
        target.tvEarnAll = Utils.castView(view, R.id.textview_agreement_detail_earn_all, "field 'tvEarnAll'", CustomTextView.class);
        viewEarnAll = view;
        // The debouncing listener filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method. onViewClicked tells the sources apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_agreement_detail_earn_my, "field 'tvEarnMe' and method 'onViewClicked'");
        target.tvEarnMe = Utils.castView(view, R.id.textview_agreement_detail_earn_my, "field 'tvEarnMe'", CustomTextView.class);
        viewEarnMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This list view has no click handler, so it is only looked up and cast.
        target.rvTake = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement_detail_take, "field 'rvTake'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.textview_agreement_detail_take_all, "field 'tvTakeAll' and method 'onViewClicked'");
        target.tvTakeAll = Utils.castView(view, R.id.textview_agreement_detail_take_all, "field 'tvTakeAll'", CustomTextView.class);
        viewTakeAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview_agreement_detail_take_my, "field 'tvTakeMe' and method 'onViewClicked'");
        target.tvTakeMe = Utils.castView(view, R.id.textview_agreement_detail_take_my, "field 'tvTakeMe'", CustomTextView.class);
        viewTakeMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardViewEarn = Utils.findRequiredViewAsType(source, R.id.cardview_agreement_detail_earn, "field 'cardViewEarn'", CardView.class);
        target.cardViewTake = Utils.findRequiredViewAsType(source, R.id.cardview_agreement_detail_take, "field 'cardViewTake'", CardView.class);
        // The MapView is bound like any other field, so after unbind the fragment sees null here.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_agreement_detail, "field 'mapView'", MapView.class);
        // Back, like, comment, address and call have no field. Only their listener is attached,
        // and the description names the method alone.
        view = Utils.findRequiredView(source, R.id.imageview_agreement_detail_toolbar_back, "method 'onViewClicked'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_agreement_detail_like, "method 'onViewClicked'");
        viewLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_agreement_detail_comment, "method 'onViewClicked'");
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_agreement_detail_address, "method 'onViewClicked'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_agreement_detail_call, "method 'onViewClicked'");
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are set to null so the retained fragment keeps no views after its view is
        // destroyed. This is why onLowMemory checks mapView for null.
        target.ivTopImage = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.linearLyoutFrAgreementTag = null;
        target.tvLikeCount = null;
        target.tvCommentCount = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ivLike = null;
        target.ivComment = null;
        target.rvEarn = null;
        target.tvEarnAll = null;
        target.tvEarnMe = null;
        target.rvTake = null;
        target.tvTakeAll = null;
        target.tvTakeMe = null;
        target.cardViewEarn = null;
        target.cardViewTake = null;
        target.mapView = null;

        // The listeners are removed because each anonymous listener captures target. Leaving them
        // attached would keep the fragment reachable from the old views.
        viewEarnAll.setOnClickListener(null);
        viewEarnAll = null;
        viewEarnMy.setOnClickListener(null);
        viewEarnMy = null;
        viewTakeAll.setOnClickListener(null);
        viewTakeAll = null;
        viewTakeMy.setOnClickListener(null);
        viewTakeMy = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewCall.setOnClickListener(null);
        viewCall = null;

        // Clearing the target comes last. It both ends the binding and arms the guard at the top
        // of unbind.
        this.target = null;
    }
}

/*
 * ButterKnife binding for FavoriteFragment. The constructor finds three required views in the
 * inflated layout by id and writes them into the fragment's package-private fields. unbind clears
 * those fields and can succeed only once.
 */
package com.sollevan.ok.ui.fragment.agreement.favorite;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FavoriteFragment_ViewBinding implements Unbinder {
    private FavoriteFragment target;

    @UiThread
    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.recyclerViewFavorite = Utils.findRequiredViewAsType(source, R.id.recyclerview_favorite_list, "field 'recyclerViewFavorite'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefresh_favorite_list, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.view_no_result_1, "field 'noResult'", NoResultComponent.class);
    }

    @Override
    public void unbind() {
        FavoriteFragment target = this.target;
        // target is cleared before the fields, so a second unbind call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewFavorite = null;
        target.swipeRefreshLayout = null;
        target.noResult = null;
    }
}

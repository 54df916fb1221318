/*
 * Binds and releases the four views of one comment row holder. The constructor fetches each view
 * by id from the row view into the holder's fields. unbind sets them back to null and throws if
 * called a second time.
 */
package com.sollevan.ok.ui.fragment.tv.comments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;

public class TvCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TvCommentAdapter.ViewHolder target;

    public TvCommentAdapter$ViewHolder_ViewBinding(TvCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // class.
        target.name = Utils.findRequiredViewAsType(source, R.id.row_tv_comments_name, "field 'name'", CustomTextViewBold.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.row_tv_comments_date, "field 'date'", CustomTextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.row_tv_comments_body, "field 'body'", CustomTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.row_tv_comments_profile_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TvCommentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.name = null;
        target.date = null;
        target.body = null;
        target.imageView = null;
    }
}

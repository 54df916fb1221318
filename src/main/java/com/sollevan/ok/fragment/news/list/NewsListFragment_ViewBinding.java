/*
 * Connects NewsListFragment's four annotated fields and its retry click handler to the inflated
 * layout. The constructor looks up each required view by id, casting where the field has a
 * specific type, and puts a debounced listener on the retry button that calls the fragment's
 * onClick. unbind clears those fields and the listener, and throws if the binding was already
 * cleared.
 */
package com.sollevan.ok.fragment.news.list;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NewsListFragment_ViewBinding<T extends NewsListFragment> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the listener from the same button it was set on.
     */
    private View retryButton;

    public NewsListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_news_list, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_news_list, "field 'recyclerView'", RecyclerView.class);
        target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_news_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
        // retryView is declared as a plain View, so it is looked up without a type cast.
        target.retryView = Utils.findRequiredView(source, R.id.view_news_connection_error, "field 'retryView'");


        retryButton = Utils.findRequiredView(source, R.id.button_news_try_again, "method 'onClick'");
        // Only this button is wired to onClick, which matches the single id handled in the
        // fragment's switch.
        retryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind ends by nulling target, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.tvErrorRetry = null;
        target.retryView = null;

        retryButton.setOnClickListener(null);
        retryButton = null;

        this.target = null;
    }
}

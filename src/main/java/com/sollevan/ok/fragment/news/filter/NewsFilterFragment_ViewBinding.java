/*
 * Connects NewsFilterFragment's annotated fields and click method to its layout. The constructor
 * finds each required view by id and stores three of them in the fragment's fields. It also gives
 * four views a listener that calls the fragment's onClick. unbind reverses this by clearing the
 * fragment's fields, removing the listeners and dropping its own references, and it may run only
 * once per binding.
 */
package com.sollevan.ok.fragment.news.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class NewsFilterFragment_ViewBinding<T extends NewsFilterFragment> implements Unbinder {
    protected T target;

    /**
     * These four views are kept only so unbind can detach the listeners from the same views they
     * were set on.
     */
    private View jointVentureButton;
    private View backButton;
    private View clearButton;
    private View filterButton;

    public NewsFilterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The joint-venture button is both a bound field and a click source, so one lookup serves
        // both and the view is also kept for unbind; a missing id fails with the given description
        // in the message.
        target.btnJointVenture = Utils.castView(jointVentureButton = Utils.findRequiredView(source, R.id.customButton_fr_news_filter_jv, "field 'btnJointVenture' and method 'onClick'"), R.id.customButton_fr_news_filter_jv, "field 'btnJointVenture'", CustomButton.class);
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the
        // click to the fragment.
        jointVentureButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etText = Utils.findRequiredViewAsType(source, R.id.matrialEditText_news_filter_text, "field 'etText'", MaterialEditText.class);
        target.etSubject = Utils.findRequiredViewAsType(source, R.id.matrialEditText_news_filter_subject, "field 'etSubject'", MaterialEditText.class);

        backButton = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        clearButton = Utils.findRequiredView(source, R.id.customTextView_fr_news_filter_clear, "method 'onClick'");
        clearButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        filterButton = Utils.findRequiredView(source, R.id.imageview_news_toolbar_btnFilter, "method 'onClick'");
        filterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so this guard makes a second call throw
        // instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnJointVenture = null;
        target.etText = null;
        target.etSubject = null;

        jointVentureButton.setOnClickListener(null);
        jointVentureButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        clearButton.setOnClickListener(null);
        clearButton = null;
        filterButton.setOnClickListener(null);
        filterButton = null;

        this.target = null;
    }
}

/*
 * ButterKnife binding for TrainTravelTypeFragment: the constructor finds both travel buttons in
 * the inflated view and routes their clicks to onViewClicked; unbind removes those listeners and
 * drops every reference.
 */
package com.sollevan.ok.ui.fragment.train.trainTravelType;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class TrainTravelTypeFragment_ViewBinding implements Unbinder {
    private TrainTravelTypeFragment target;

    private View internationalTravelView;
    private View domesticTravelView;

    public TrainTravelTypeFragment_ViewBinding(final TrainTravelTypeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the layout lacks this id; the text
        // names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.fragment_travel_type_international_travel, "method 'onViewClicked'");
        internationalTravelView = view;
        // A debouncing listener ignores further clicks until the main thread finishes the current
        // one, so a double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_travel_type_domestic_travel, "method 'onViewClicked'");
        domesticTravelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks the binding as cleared, so a second unbind throws instead of
        // touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        internationalTravelView.setOnClickListener(null);
        internationalTravelView = null;
        domesticTravelView.setOnClickListener(null);
        domesticTravelView = null;
    }
}

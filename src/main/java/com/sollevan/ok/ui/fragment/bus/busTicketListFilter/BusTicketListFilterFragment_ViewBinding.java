/*
 * Binding for the filter fragment: the constructor looks up the required list view in the source
 * view and stores it in the fragment, and unbind clears it again. unbind may run once; a second
 * call throws because target is already null.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketListFilter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.PagingRecyclerView;

public class BusTicketListFilterFragment_ViewBinding implements Unbinder {
    private BusTicketListFilterFragment target;

    public BusTicketListFilterFragment_ViewBinding(BusTicketListFilterFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_bus_list_filter_companies, "field 'recyclerView'", PagingRecyclerView.class);
    }

    @Override
    public void unbind() {
        final BusTicketListFilterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}

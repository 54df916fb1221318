/*
 * Writes the clicked row's position to the debug log under the ShoppingListItem tag and has no
 * other effect.
 */
package com.sollevan.ok.ui.fragment.shoppinglist.item;

import android.util.Log;

import com.sollevan.ok.ui.adapter.WishListItemAdapter;

/**
 * Row clicks of the shopping-list items; the rows have no detail screen, so a click is only logged.
 */
public final class ItemListenerImpl implements WishListItemAdapter.OnClickListener {

    @Override
    public void onClick(int pos) {
        Log.d("ShoppingListItem", "row clicked: " + pos);
    }
}

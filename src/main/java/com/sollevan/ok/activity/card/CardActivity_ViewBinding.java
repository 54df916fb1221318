/*
 * Binds CardActivity's container field to the FrameLayout with id view_cards_container. The
 * constructor performs the lookup, and unbind clears it again.
 */
package com.sollevan.ok.activity.card;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class CardActivity_ViewBinding<T extends CardActivity> implements Unbinder
{
    protected T target;

    public CardActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        // This lookup is required, so a missing view or a view of the wrong type fails here
        // instead of leaving the field null.
        target.container = Utils.findRequiredViewAsType(source, R.id.view_cards_container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;

        this.target = null;
    }
}

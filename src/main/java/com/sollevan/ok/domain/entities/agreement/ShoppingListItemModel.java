/*
 * Mutable shopping-list item; setChecked changes the tick in place, so a list can show it without
 * building a new object.
 */
package com.sollevan.ok.domain.entities.agreement;

/**
 * One item of a shopping list and whether it is ticked off.
 */
public class ShoppingListItemModel {

    private String Id;
    private String Name;
    /**
     * A primitive, so an item stays unticked until set.
     */
    private boolean Checked;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean getChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }
}

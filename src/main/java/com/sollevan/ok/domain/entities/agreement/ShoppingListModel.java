/*
 * Mutable list header with id, name and description strings, all null until set; it holds no items
 * itself.
 */
package com.sollevan.ok.domain.entities.agreement;

/**
 * One of the customer's shopping lists.
 */
public class ShoppingListModel {

    private String Id;
    private String Name;
    private String Description;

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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}

/*
 * Request built by adding key and value items one at a time. The list starts empty, keeps
 * insertion order and accepts the same key twice.
 */
package com.sollevan.ok.domain.entities.okala;

import com.sollevan.ok.domain.entities.BaseServerRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server for a shop login token; the customer's details go as key and value items.
 */
public class LoginToOkalaRequest extends BaseServerRequest {

    private final List<Item> Items = new ArrayList<>();

    public void addItem(Item item) {
        Items.add(item);
    }

    /**
     * Returns the live list, so adding to it also changes the request.
     */
    public List<Item> getItems() {
        return Items;
    }

    public static class Item {

        private final String Key;
        private final String Value;

        public Item(String key, String value) {
            Key = key;
            Value = value;
        }

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }
    }
}

/*
 * Holds a product name with quantity, price and discount as longs; accessors only store and return
 * values, nothing here combines them into a total, and unset numbers read as zero.
 */
package com.sollevan.ok.domain.entities;

public class Factor {
    private String Product;
    private long Quantity;
    private long Price;
    private long Discount;

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public long getQuantity() {
        return Quantity;
    }

    public void setQuantity(long quantity) {
        Quantity = quantity;
    }

    public long getPrice() {
        return Price;
    }

    public void setPrice(long price) {
        Price = price;
    }

    public long getDiscount() {
        return Discount;
    }

    public void setDiscount(long discount) {
        Discount = discount;
    }
}

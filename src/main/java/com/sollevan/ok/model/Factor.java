/*
 * Holds one product name together with its quantity, price and discount amounts, all stored as
 * longs.
 */
package com.sollevan.ok.model;

public class Factor {

    public String getProduct() {
        return Product;
    }

    public void setProduct(String value) {
        this.Product = value;
    }

    public long getQuantity() {
        return Quantity;
    }

    public void setQuantity(long value) {
        this.Quantity = value;
    }

    public long getPrice() {
        return Price;
    }

    public void setPrice(long value) {
        this.Price = value;
    }

    public long getDiscount() {
        return Discount;
    }

    public void setDiscount(long value) {
        this.Discount = value;
    }

    /**
     * No rule here ties the four values together; any total has to be computed by callers.
     */
    private String Product;
    private long Quantity;
    private long Price;
    private long Discount;
}

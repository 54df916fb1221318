/*
 * ORMLite entity holding only a database-generated id and no other data.
 */
package com.sollevan.ok.model;

import com.j256.ormlite.field.DatabaseField;

public class DiscountCode {

    @DatabaseField(generatedId = true)
    private long _id;
}

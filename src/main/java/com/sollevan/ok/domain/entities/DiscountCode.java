/*
 * Maps only a database-generated id, with no other columns or accessors.
 */
package com.sollevan.ok.domain.entities;

import com.j256.ormlite.field.DatabaseField;

public class DiscountCode {
    @DatabaseField(generatedId = true)
    private long _id;
}

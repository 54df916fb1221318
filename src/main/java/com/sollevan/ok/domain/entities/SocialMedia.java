/*
 * Mutable record of one social media entry: a numeric TypeCode, a TypeName, an Address string and
 * an int priority. No ordering or lookup by priority happens here.
 */
package com.sollevan.ok.domain.entities;

public class SocialMedia {

    /**
     * These fields are package-private, so other classes in this package can read and write them
     * without the setters.
     */
    int TypeCode;
    String Address;
    String TypeName;
    int priority;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(int typeCode) {
        TypeCode = typeCode;
    }


    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}

/*
 * Describes one social media entry with a type name, type code, address and priority, each exposed
 * through a getter and a setter.
 */
package com.sollevan.ok.model;

public class SocialMedia {
    /**
     * Fields are package-private, so classes in this package can also read and write them
     * directly.
     */
    String TypeName;
    String Address;
    int TypeCode;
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

/*
 * Plain data holder for one boolean and one int, each read and written with no checks, defaulting
 * to false and zero.
 */
package com.sollevan.ok.domain.entities.general;

public class GetBanersObject {

    private boolean Type;
    private int Code;

    public boolean isType() {
        return Type;
    }

    public void setType(boolean type) {
        Type = type;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}

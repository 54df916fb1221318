/*
 * Pairs a notification kind's name with its numeric id. Both are set together in the constructor
 * and can be changed through setters. There is no no-argument constructor.
 */
package com.sollevan.ok.model;

public class NotifyKind {
    public NotifyKind(String name, int notifyId) {
        this.Name = name;
        this.NotifyId = notifyId;
    }

    String Name;

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public int getNotifyId() {
        return NotifyId;
    }

    public void setNotifyId(int value) {
        this.NotifyId = value;
    }

    int NotifyId;
}

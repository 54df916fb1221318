/*
 * Pairs a display name with a numeric notify id. The only constructor sets both together, and
 * setters can change them later.
 */
package com.sollevan.ok.domain.entities;

public class NotifyKind {
    String Name;
    int NotifyId;

    public NotifyKind(String name, int notifyId) {
        Name = name;
        NotifyId = notifyId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getNotifyId() {
        return NotifyId;
    }

    public void setNotifyId(int notifyId) {
        NotifyId = notifyId;
    }
}

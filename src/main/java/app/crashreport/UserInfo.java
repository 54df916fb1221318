/*
 * An immutable user identity with an optional id, name and email; EMPTY has all three set to null.
 */
package app.crashreport;

public final class UserInfo {
    public static final UserInfo EMPTY = new UserInfo();
    public final String id;
    public final String name;
    public final String email;

    public UserInfo() {
        this(null, null, null);
    }

    public UserInfo(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public final boolean isEmpty() {
        // True only when all three fields are null; an empty string counts as present.
        return id == null && name == null && email == null;
    }
}

/*
 * Singleton pass-through to UserRepository for reading the stored user and replacing it. The type
 * parameter only shapes the signatures; the single instance uses User.
 */
package app.repository;

import com.sollevan.ok.domain.entities.User;

/**
 * The stored user under the name the club and lottery screens use; the work is UserRepository's.
 */
public final class UserBL<T extends User> {

    private static final UserBL<User> INSTANCE = new UserBL<>();

    public static UserBL<User> getInstance() {
        return INSTANCE;
    }

    private UserBL() {
    }

    public T getUserInfo() {
        // Unchecked cast. Under erasure it is a cast to User, and the only instance has T as User.
        return (T) UserRepository.getInstance().getUserInfo();
    }

    public void insertNewContactAndRemoveOldOnes(T user) {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }
}

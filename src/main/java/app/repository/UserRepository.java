/*
 * Keeps a single user record as the only row of the User table, through a lazily created singleton
 * and an inner DatabaseHelper-based DAO. insertNewContactAndRemoveOldOnes fills derived fields
 * from the user's image paths and diamond info, then clears the table and inserts, so getUserInfo
 * and getFirstUser read that one row back. getUserInfoRaw runs a raw query instead and maps only
 * the contact id and primary mobile columns.
 */
package app.repository;

import android.util.Log;

import com.sollevan.ok.base.DatabaseHelper;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.User;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;
import java.util.List;

public final class UserRepository<T extends User> {


    private static UserRepository instance;
    private UserDao dao;

    public static UserRepository<User> getInstance() {
        if (instance == null) {
            instance = new UserRepository();

        }
        return instance;
    }

    private UserRepository() {
        dao = new UserDao();
    }

    public void insertNewContactAndRemoveOldOnes(T user) {

        if (user != null && user.getImagePaths() != null && user.getImagePaths().size()>0)
            user.setImage(user.getImagePaths().iterator().next().getUrl());

        if (user != null && user.getDiamondInfo() != null)
            user.setDiamondType(user.getDiamondInfo().getDiamondTypeCode() == 0 ? 1 : user.getDiamondInfo().getDiamondTypeCode());

        // Clearing before create keeps at most one user row in the table.
        instance.dao.clearTable();
        instance.dao.create(user);
    }

    public void clearUserInfo() {
        instance.dao.clearTable();
    }

    public T getUserInfo() {
        return (T) instance.dao.getFirst();
    }
    public User getUserInfoRaw() {

        try {
            // LIMIT 1 reads a single row, and mapUserRow builds a partial User from it. Any
            // exception is logged at debug level and null is returned.
            return (User) instance.dao.getDao(User.class).queryRaw("SELECT * FROM USER LIMIT 1", UserRepository::mapUserRow,new String[]{}).getFirstResult();
        } catch (Exception e) {
            Log.d(User.class.getName(), e.getMessage());
            return null;
        }

    }

    private static Object mapUserRow(DatabaseResults rs) throws SQLException {
        User user = new User();
        // findColumn looks columns up by name, so the mapping does not depend on the column order
        // of SELECT *.
        user.setContactId(rs.getString(rs.findColumn("ContactId")));
        user.setPrimaryMobile(rs.getString(rs.findColumn("PrimaryMobile")));
        return user;
    }

    public T getFirstUser() {
        return (T) dao.getFirst();
    }

    final class UserDao<T> extends DatabaseHelper {
        UserDao() {
            super(MasterApplication.getInstance());
            MODEL_CLASS = User.class;
        }

        @Override
        public List<T> getAll() {
            return super.getAll();
        }
    }

    public void updateUserInfo(T user) {
        instance.dao.update(user);
    }
}

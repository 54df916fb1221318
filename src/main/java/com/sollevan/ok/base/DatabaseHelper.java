/*
 * Opens an encrypted SQLite database through ORMLite's SQLCipher helper, creates the entity tables
 * on first use, migrates them by version in onUpgrade, and offers generic create, read, update and
 * delete calls for the one entity class held in MODEL_CLASS. Every CRUD method reads MODEL_CLASS,
 * so it must be assigned before any of them is called. Each CRUD method catches any exception,
 * logs it, and returns a fallback: 0 for counts, null for single rows, an empty list for queries
 * and false for clearTable. The database key comes from getPassword, which derives it from the
 * device's Android ID.
 */
package com.sollevan.ok.base;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.JointVentureCity;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.notification.Notification;
import com.sollevan.ok.domain.entities.survey.Survey;
import com.sollevan.ok.utility.SecurityHelper;
import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import app.repository.UserRepository;

public class DatabaseHelper<T>
        extends OrmLiteSqliteOpenHelper {
    /**
     * name of the database.
     */
    public static final  String DB_NAME    = "iCRM_ok";
    /**
     * Version of the database.
     */
    public static final  int    DB_VERSION = 8;
    /**
     * Written only by getPassword, which overwrites it on each call.
     */
    private              String androidId;
    /**
     * Entity type passed to getDao and TableUtils by every CRUD method; this class never assigns
     * it, so it stays null until something else sets it.
     */
    protected   Class<T>  MODEL_CLASS;

    /**
     * Constructor.
     *
     * @param context Is the context in which it creates or opens database.
     */
    protected DatabaseHelper(Context context) {
        // A null cursor factory plus DB_VERSION makes the helper call onCreate for a new file and
        // onUpgrade when the stored version is lower.
        super(context, DB_NAME, null, DB_VERSION);

    }

    /**
     * On create database.
     */

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // One try wraps all eight creations, so the first failure skips every later table and is
        // only logged.
        try {
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, City.class);
            TableUtils.createTable(connectionSource, JointVentureCity.class);
            TableUtils.createTable(connectionSource, SLAService.class);
            TableUtils.createTable(connectionSource, ImagePath.class);
            TableUtils.createTable(connectionSource, JointVenture.class);
            TableUtils.createTable(connectionSource, Survey.class);
            TableUtils.createTable(connectionSource, Notification.class);
        }

        catch (Exception e) {
            Log.d("DB", "errror " + e.getMessage());
        }
    }

    /**
     * On upgrade database.
     */

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVer, int newVer) {
        // Each block runs for every stored version at or below its threshold, so the steps
        // cascade: from version 4 all four blocks run, from 5 the last two, from 6 only the last;
        // dropping Survey loses its rows.
        if (oldVer < 5) {
            try {
                TableUtils.dropTable(getDao(Survey.class), true);
                TableUtils.createTable(connectionSource, Survey.class);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For versions below 5, User is rebuilt here and then again by the version 6 block, which
        // also matches them.
        if (oldVer < 5) {
            try {
                TableUtils.dropTable(getDao(User.class), true);
                TableUtils.createTable(connectionSource, User.class);
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // createTable without an existence check throws if the table is already there; that
        // SQLException is only printed.
        if (oldVer <= 5) {
            try {
                TableUtils.createTable(connectionSource, JointVentureCity.class);
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVer <= 6) {
            try {
                // Reads the stored user before the drop so it can be written back into the
                // recreated table; a null read leaves the new table empty.
                User  tmpUser      = UserRepository.getInstance().getUserInfoRaw();
                Dao<User, Integer> userDao = (Dao<User, Integer>) getDao(User.class);
                TableUtils.dropTable(userDao, true);
                TableUtils.createTable(connectionSource, User.class);
                if (tmpUser != null)
                    UserRepository.getInstance().insertNewContactAndRemoveOldOnes(tmpUser);
            }
            catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public
    int create(T t) {

        int result = 0;
        try {
            // Dao.create returns the number of rows inserted; the 0 set above is kept on failure.
            result = getDao(MODEL_CLASS).create(t);
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getClass().getName(), e.getMessage());
        }
        return result;
    }

    public
    T getFirst() {

        try {
            Dao<T, Object> dao = getDao(MODEL_CLASS);
            // An unfiltered query, so this is whichever row the database returns first, or null
            // for an empty table.
            return dao.queryForFirst(dao.queryBuilder().prepare());
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return null;
    }

    public
    List<T> getAll() {
        List<T> result = new ArrayList<>();
        try {
            // On failure the empty list created above is returned rather than null.
            result = getDao(MODEL_CLASS).queryForAll();
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return result;
    }

    public
    int update(T t) {

        int result = 0;
        try {
            result = getDao(MODEL_CLASS).update(t);
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return result;
    }

    public
    int update(List<T> tList) {

        int result = 0;
        try {
            Dao<T, Object> dao = getDao(MODEL_CLASS);
            // Updates rows one at a time with no transaction; if one fails, earlier updates stay
            // and the count reached so far is returned.
            for (int i = 0; i < tList.size(); i++) {
                result += dao.update(tList.get(i));
            }
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return result;
    }

    public
    Boolean clearTable() {

        try {
            // Deletes every row but keeps the table and its schema.
            TableUtils.clearTable(getConnectionSource(), MODEL_CLASS);
            return true;
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
            return false;
        }
    }

    public
    int create(List<T> tList) {

        int result = 0;
        try {
            // Batch insert; the result is the number of rows the DAO reports as created.
            result = getDao(MODEL_CLASS).create(tList);
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return result;
    }

    public
    int delete(List<T> t) {

        int result = 0;
        try {
            // Returns the number of rows deleted, or 0 on failure.
            result = getDao(MODEL_CLASS).delete(t);
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return result;
    }

    public
    int delete(T t) {

        int result = 0;
        try {
            // Deletes by the entity's id; 0 means no match or failure.
            result = getDao(MODEL_CLASS).delete(t);
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return result;
    }

    public
    T getByField(Object field, String fieldName) {

        T t = null;
        try {
            Dao<T, Object> dao = getDao(MODEL_CLASS);
            // fieldName is the column name, so getByField(5, "id") returns the first row whose id
            // column equals 5, or null if there is none.
            t = dao.queryForFirst(dao.queryBuilder().where().eq(fieldName, field).prepare());
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return t;
    }

    public
    List<T> getListByField(Object field, String fieldName) {

        List<T> tList = new ArrayList<>();

        try {
            Dao<T, Object> dao = getDao(MODEL_CLASS);
            // Same filter as getByField, but returns every matching row.
            tList = dao.query(dao.queryBuilder().where().eq(fieldName, field).prepare());
        }
        catch (Exception e) {
            Log.d(MODEL_CLASS.getName(), e.getMessage());
        }
        return tList;
    }

    @Override
    public
    String getPassword() {

        // The helper calls this when it opens the database. The encrypted Android ID is the
        // SQLCipher key, so if either the ID or the output of encrypt changes, the existing file
        // can no longer be opened.
        androidId = Settings.Secure.getString(MasterApplication.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return SecurityHelper.getInstance().encrypt(androidId);
    }
}

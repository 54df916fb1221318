// Stand-in for ormlite-sqlcipher's OrmLiteSqliteOpenHelper (com.j256.ormlite.cipher.android.apptools),
// which the registry does not serve and whose SQLCipher library does not load on the JVM: the
// same helper on top of ORMLite's ormlite-android OrmLiteSqliteOpenHelper and the platform SQLite.
// Only the password/cipher part is dropped: getPassword() is kept for subclasses but the database
// file is not encrypted.
package com.j256.ormlite.cipher.android.apptools;

import android.content.Context;

import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class OrmLiteSqliteOpenHelper extends com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper {

    public OrmLiteSqliteOpenHelper(Context context, String databaseName,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
            int newVersion);

    /**
     * Wraps the platform database so subclasses keep SQLCipher's signature; the real helper opens
     * a SQLCipher database with getPassword().
     */
    @Override
    public final void onCreate(android.database.sqlite.SQLiteDatabase database, ConnectionSource connectionSource) {
        onCreate(new SQLiteDatabase(database), connectionSource);
    }

    @Override
    public final void onUpgrade(android.database.sqlite.SQLiteDatabase database, ConnectionSource connectionSource,
            int oldVersion, int newVersion) {
        onUpgrade(new SQLiteDatabase(database), connectionSource, oldVersion, newVersion);
    }

    protected abstract String getPassword();
}

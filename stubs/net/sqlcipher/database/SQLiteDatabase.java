// Stand-in for SQLCipher's SQLiteDatabase (net.sqlcipher.database, android-database-sqlcipher),
// whose native library does not load on the JVM: it carries the platform SQLite database that
// the stand-in OrmLiteSqliteOpenHelper opened. Nothing is encrypted; the cipher part is dropped.
package net.sqlcipher.database;

public final class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase database;

    /**
     * SQLCipher's query and execSQL methods are absent here; the wrapped database is only held.
     */
    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }
}

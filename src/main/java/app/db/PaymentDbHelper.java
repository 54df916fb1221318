package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PaymentDbHelper extends SQLiteOpenHelper {

    public PaymentDbHelper(Context context) {
        super(context, "Payment", null, 15);
    }

    private static void createSchema(SQLiteDatabase db) {
            db.execSQL(
                    "CREATE TABLE services(" +
                            "tran_trace_number INTEGER PRIMARY KEY," +
                            "tran_process_code INTEGER " +
                            ")"
            );
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        createSchema(sqLiteDatabase);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS services");
        createSchema(sqLiteDatabase);
    }
}

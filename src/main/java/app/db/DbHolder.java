package app.db;

import android.content.Context;

public final class DbHolder {

    public static PaymentDbHelper database;

    public static void init(Context ctx) {
        database = new PaymentDbHelper(ctx);
    }
}

// Stand-in for ProviGen's ProviGenOpenHelper (ProviGen is not served by a registry): an SQLite
// helper that makes one table per contract class, with a column for each @Column field.
package com.tjeannin.provigen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.lang.reflect.Field;

public class ProviGenOpenHelper extends SQLiteOpenHelper {

    private final Class[] contracts;

    public ProviGenOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version, Class[] contracts) {
        super(context, databaseName, factory, version);
        this.contracts = contracts;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for (Class contract : contracts) {
            StringBuilder columns = new StringBuilder();
            for (Field field : contract.getFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    columns.append(columns.length() == 0 ? "" : ", ").append(value(field)).append(' ').append(column.value());
                }
            }
            database.execSQL("CREATE TABLE " + tableName(contract) + " (" + columns + ")");
        }
    }

    /**
     * The tables hold what the app can fetch again, so an upgrade makes them anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (Class contract : contracts) {
            database.execSQL("DROP TABLE IF EXISTS " + tableName(contract));
        }
        onCreate(database);
    }

    static Uri contentUri(Class contract) {
        for (Field field : contract.getFields()) {
            if (field.isAnnotationPresent(ContentUri.class)) {
                return (Uri) value(field);
            }
        }
        throw new IllegalArgumentException(contract + " has no @ContentUri field");
    }

    static String tableName(Class contract) {
        return contentUri(contract).getLastPathSegment();
    }

    private static Object value(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

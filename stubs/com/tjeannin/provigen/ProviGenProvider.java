// Stand-in for ProviGen's ProviGenProvider (ProviGen is not served by a registry): a
// ContentProvider that serves each contract's table at the contract's CONTENT_URI.
package com.tjeannin.provigen;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public abstract class ProviGenProvider extends ContentProvider {

    private SQLiteOpenHelper helper;

    public abstract SQLiteOpenHelper openHelper(Context context);

    public abstract Class[] contractClasses();

    @Override
    public boolean onCreate() {
        helper = openHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowId = helper.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private String table(Uri uri) {
        for (Class contract : contractClasses()) {
            if (ProviGenOpenHelper.contentUri(contract).equals(uri)) {
                return ProviGenOpenHelper.tableName(contract);
            }
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
}

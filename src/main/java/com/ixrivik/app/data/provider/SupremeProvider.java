/*
 * Content provider built on the ProviGen library. The table comes from the annotated columns of
 * its single contract class, ProviderContract, and is kept in a SQLite database named SupremeDb at
 * schema version 2.
 */
package com.ixrivik.app.data.provider;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrivik.app.data.provider.contracts.ProviderContract;
import com.tjeannin.provigen.ProviGenOpenHelper;
import com.tjeannin.provigen.ProviGenProvider;

public class SupremeProvider extends ProviGenProvider {

  private static final Class[] CONTRACT_CLASSES = new Class[] {
      ProviderContract.class,
  };

  @Override
  public SQLiteOpenHelper openHelper(Context context) {
    // Raising the version number makes SQLiteOpenHelper call onUpgrade on databases created with
    // an older one.
    return new ProviGenOpenHelper(getContext(), "SupremeDb", null, 2, CONTRACT_CLASSES);
  }

  @Override
  public Class[] contractClasses() {
    return CONTRACT_CLASSES;
  }
}

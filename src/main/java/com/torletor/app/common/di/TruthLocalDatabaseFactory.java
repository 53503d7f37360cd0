/*
 * Creates the TruthLocalDatabase from a Context through AppModule; the DAO factories in this
 * package take this database as their input. A null database throws NullPointerException.
 */
package com.torletor.app.common.di;

import android.content.Context;

import com.torletor.app.data.room.TruthLocalDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class TruthLocalDatabaseFactory implements Provider {
  public static TruthLocalDatabase provideTruthLocalDatabase(Context context) {
    TruthLocalDatabase result = AppModule.INSTANCE.provideTruthLocalDatabase(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

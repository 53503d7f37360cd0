package com.torletor.app.common.di;

import android.content.Context;

import com.torletor.app.data.room.TruthLocalDatabase;

import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * The database is created through AppModule from the given Context. The DAO factories take this
 * instance as input.
 */
public abstract class TruthLocalDatabaseFactory implements InstanceProvider {
  public static TruthLocalDatabase provideTruthLocalDatabase(Context context) {
    TruthLocalDatabase result = AppModule.INSTANCE.provideTruthLocalDatabase(context);
    DarkIconHolder.verify(result);
    return result;
  }
}

/*
 * Obtains the MediaPlaceholderDao from a TruthLocalDatabase through AppModule, so a database must
 * exist first; TruthLocalDatabaseFactory supplies one from a Context. A null DAO throws
 * NullPointerException.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.room.TruthLocalDatabase;

import dagger.internal.Preconditions;
import dao.MediaPlaceholderDao;
import javax.inject.Provider;

public abstract class MediaPlaceholderDaoFactory implements Provider {
  public static MediaPlaceholderDao provideMediaPlaceholderDao(TruthLocalDatabase db) {
    MediaPlaceholderDao result = AppModule.INSTANCE.provideMediaPlaceholderDao(db);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

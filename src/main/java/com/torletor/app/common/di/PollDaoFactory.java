/*
 * Obtains a PlaceholderMediaDao from the given TruthLocalDatabase through AppModule.providePollDao
 * and throws NullPointerException if the module returns null instead of a DAO.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.room.TruthLocalDatabase;

import dagger.internal.Preconditions;
import dao.PlaceholderMediaDao;
import javax.inject.Provider;

public abstract class PollDaoFactory implements Provider {
  public static PlaceholderMediaDao providePollDao(TruthLocalDatabase db) {
    PlaceholderMediaDao result = AppModule.INSTANCE.providePollDao(db);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

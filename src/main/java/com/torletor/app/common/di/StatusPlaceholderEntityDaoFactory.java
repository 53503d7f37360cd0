/*
 * Obtains a StatusDraftDao from the given TruthLocalDatabase through
 * AppModule.provideStatusPlaceholderEntityDao; a null DAO becomes a NullPointerException before it
 * reaches any injected class.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.room.TruthLocalDatabase;

import dagger.internal.Preconditions;
import dao.StatusDraftDao;
import javax.inject.Provider;

public abstract class StatusPlaceholderEntityDaoFactory implements Provider {
  public static StatusDraftDao provideStatusPlaceholderEntityDao(TruthLocalDatabase db) {
    StatusDraftDao result = AppModule.INSTANCE.provideStatusPlaceholderEntityDao(db);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

package com.torletor.app.common.di;

import com.torletor.app.data.room.TruthLocalDatabase;

import checks.DarkIconHolder;
import dao.StatusDraftDao;
import providers.InstanceProvider;

/**
 * Returns a StatusDraftDao despite the method name. It is obtained from the given database and
 * then verified.
 */
public abstract class StatusPlaceholderEntityDaoFactory implements InstanceProvider {
  public static StatusDraftDao provideStatusPlaceholderEntityDao(TruthLocalDatabase db) {
    StatusDraftDao result = AppModule.INSTANCE.provideStatusPlaceholderEntityDao(db);
    DarkIconHolder.verify(result);
    return result;
  }
}

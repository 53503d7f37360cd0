package com.torletor.app.common.di;

import com.torletor.app.data.room.TruthLocalDatabase;

import checks.DarkIconHolder;
import dao.MediaPlaceholderDao;
import providers.InstanceProvider;

/**
 * The DAO is obtained through AppModule from the database passed in, then verified before return.
 */
public abstract class MediaPlaceholderDaoFactory implements InstanceProvider {
  public static MediaPlaceholderDao provideMediaPlaceholderDao(TruthLocalDatabase db) {
    MediaPlaceholderDao result = AppModule.INSTANCE.provideMediaPlaceholderDao(db);
    DarkIconHolder.verify(result);
    return result;
  }
}

package com.torletor.app.common.di;

import com.torletor.app.data.room.TruthLocalDatabase;

import checks.DarkIconHolder;
import dao.PollDao;
import providers.InstanceProvider;

/**
 * The DAO is obtained through AppModule from the given database and verified before return.
 */
public abstract class PollDaoFactory implements InstanceProvider {
  public static PollDao providePollDao(TruthLocalDatabase db) {
    PollDao result = AppModule.INSTANCE.providePollDao(db);
    DarkIconHolder.verify(result);
    return result;
  }
}

/*
 * Supplies the app Logger from AppModule, which needs no arguments here, failing with
 * NullPointerException on a null result.
 */
package com.torletor.app.common.di;

import dagger.internal.Preconditions;
import app.support2.Logger;
import javax.inject.Provider;

public abstract class LoggerFactory implements Provider {
  public static Logger provideLogger() {
    Logger result = AppModule.INSTANCE.provideLogger();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

package com.torletor.app.common.di;

import checks.DarkIconHolder;
import app.support2.Logger2;
import providers.InstanceProvider;

/**
 * Takes no inputs. The logger is obtained from AppModule and verified.
 */
public abstract class LoggerFactory implements InstanceProvider {
  public static Logger2 provideLogger() {
    Logger2 result = AppModule.INSTANCE.provideLogger();
    DarkIconHolder.verify(result);
    return result;
  }
}

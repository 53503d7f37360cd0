package com.torletor.app.common.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * Takes no inputs. The instance comes from AppModule and is verified before return.
 */
public abstract class FirebaseCrashlyticsFactory implements InstanceProvider {
  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    FirebaseCrashlytics result = AppModule.INSTANCE.provideFirebaseCrashlytics();
    DarkIconHolder.verify(result);
    return result;
  }
}

/*
 * Supplies the FirebaseCrashlytics instance from AppModule without any inputs and turns a null
 * result into a NullPointerException before it can be injected.
 */
package com.torletor.app.common.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class FirebaseCrashlyticsFactory implements Provider {
  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    FirebaseCrashlytics result = AppModule.INSTANCE.provideFirebaseCrashlytics();
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

/*
 * Returns the IO CoroutineDispatcher from CoroutinesScopesModule. checkNotNullFromProvides turns a
 * null result into a NullPointerException instead of returning it.
 */
package com.torletor.app.common.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class IoDispatcherProvider implements javax.inject.Provider<CoroutineDispatcher> {
  public static CoroutineDispatcher provideIoDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesScopesModule.INSTANCE.providesIoDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}

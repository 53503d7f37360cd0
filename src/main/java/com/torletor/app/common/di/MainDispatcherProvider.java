/*
 * Returns the main CoroutineDispatcher from CoroutinesScopesModule. checkNotNullFromProvides turns
 * a null result into a NullPointerException instead of returning it.
 */
package com.torletor.app.common.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainDispatcherProvider implements javax.inject.Provider<CoroutineDispatcher> {
  public static CoroutineDispatcher provideMainDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesScopesModule.INSTANCE.providesMainDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}

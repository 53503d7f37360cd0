/*
 * Returns the default CoroutineDispatcher from CoroutinesScopesModule. checkNotNullFromProvides
 * turns a null result into a NullPointerException instead of returning it.
 */
package com.torletor.app.common.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DefaultDispatcherProvider implements javax.inject.Provider<CoroutineDispatcher> {
  public static CoroutineDispatcher provideDefaultDispatcher() {
    CoroutineDispatcher dispatcher = CoroutinesScopesModule.INSTANCE.providesDefaultDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}

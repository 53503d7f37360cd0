/*
 * Turns a CoroutineDispatcher into a CoroutineScope via CoroutinesScopesModule rather than
 * AppModule, and unlike those factories its Provider is typed CoroutineScope. A null scope throws
 * NullPointerException.
 */
package com.torletor.app.common.di;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

public abstract class CoroutineScopeFactory implements Provider<CoroutineScope> {
  public static CoroutineScope provideCoroutineScope(CoroutineDispatcher dispatcher) {
    CoroutineScope result = CoroutinesScopesModule.INSTANCE.providesCoroutineScope(dispatcher);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

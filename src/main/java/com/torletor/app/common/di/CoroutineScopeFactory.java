package com.torletor.app.common.di;

import checks.DarkIconHolder;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScope;
import providers.InstanceProvider;

/**
 * This factory delegates to CoroutinesScopesModule, not AppModule. It builds the scope from the
 * given dispatcher and verifies it.
 */
public abstract class CoroutineScopeFactory implements InstanceProvider {
  public static CoroutineScope provideCoroutineScope(CoroutineDispatcher dispatcher) {
    CoroutineScope result = CoroutinesScopesModule.INSTANCE.providesCoroutineScope(dispatcher);
    DarkIconHolder.verify(result);
    return result;
  }
}

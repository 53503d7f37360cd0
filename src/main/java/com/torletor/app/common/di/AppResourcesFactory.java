/*
 * Supplies Resources derived from a Context through AppModule; a null result from the module
 * raises NullPointerException via Dagger's Preconditions instead of being injected.
 */
package com.torletor.app.common.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class AppResourcesFactory implements Provider {
  public static Resources provideAppResources(Context context) {
    Resources result = AppModule.INSTANCE.provideAppResources(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

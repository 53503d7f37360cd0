/*
 * Builds the TruthWebSocket from Moshi, the SessionManager, a CoroutineScope and AppBuildInfo
 * through AppModule.provideTruthUserStreamDataSource. The four inputs are forwarded unchanged and
 * in order, and a null result throws NullPointerException.
 */
package com.torletor.app.common.di;

import com.squareup.moshi.Moshi;
import com.torletor.app.data.websocket.TruthWebSocket;

import buildinfo.AppBuildInfo;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import app.session.SessionManager;

public abstract class TruthUserStreamDataSourceFactory implements Provider {
  public static TruthWebSocket provideTruthUserStreamDataSource(Moshi moshi,
      SessionManager sessionManager, CoroutineScope scope, AppBuildInfo buildInfo) {
    TruthWebSocket result = AppModule.INSTANCE.provideTruthUserStreamDataSource(moshi, sessionManager, scope, buildInfo);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

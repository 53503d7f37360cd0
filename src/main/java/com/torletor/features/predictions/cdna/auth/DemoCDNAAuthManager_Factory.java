/*
 * Supplies CdnaAuthModule objects with no dependencies: get builds a new one on every call, while
 * create hands back CdnaAuthFactoryHolder.INSTANCE instead of constructing a fresh factory.
 */
package com.torletor.features.predictions.cdna.auth;

import app.predictions.cdna.CdnaAuthModule;

import app.predictions.cdna.CdnaAuthFactoryHolder;

import di.Provider;

public final class DemoCDNAAuthManager_Factory implements Provider<CdnaAuthModule> {
  @Override
  public CdnaAuthModule get() {
    return newInstance();
  }

  public static DemoCDNAAuthManager_Factory create() {
    return CdnaAuthFactoryHolder.INSTANCE;
  }

  public static CdnaAuthModule newInstance() {
    return new CdnaAuthModule();
  }
}

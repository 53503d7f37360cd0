/*
 * Declares the one method through which a component injects an AuthenticatorService.
 */
package com.torletor.app.features.authenticator;

public interface AuthenticatorService_GeneratedInjector {
  void injectAuthenticatorService(AuthenticatorService authenticatorService);
}

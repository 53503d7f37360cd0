/*
 * Declares the one method through which a component injects an AuthenticatorActivity.
 */
package com.torletor.app.features.authenticator;

public interface AuthenticatorActivity_GeneratedInjector {
  void injectAuthenticatorActivity(AuthenticatorActivity authenticatorActivity);
}

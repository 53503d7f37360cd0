/*
 * Produces UpdateCredentialsInteractor instances, each wrapping an UpdateCredentials obtained from
 * the single stored provider. create stores that provider. get resolves it anew on every call and
 * passes the result to newInstance, which constructs the interactor. A null provider fails only
 * once get is called.
 */
package com.torletor.app.features.profile.usecase;

import Ga.UpdateCredentials;
import Ga.UpdateCredentialsInteractor;

import tc.Provider;

public final class UpdateCredentialsInteractor_Factory implements Provider {
  private final Provider<UpdateCredentials> updateCredentialsProvider;

  @Override
  public UpdateCredentialsInteractor get() {
    return newInstance(updateCredentialsProvider.get());
  }

  private UpdateCredentialsInteractor_Factory(
      Provider<UpdateCredentials> updateCredentialsProvider) {
    this.updateCredentialsProvider = updateCredentialsProvider;
  }

  public static UpdateCredentialsInteractor_Factory create(
      Provider<UpdateCredentials> updateCredentialsProvider) {
    return new UpdateCredentialsInteractor_Factory(updateCredentialsProvider);
  }

  public static UpdateCredentialsInteractor newInstance(UpdateCredentials updateCredentials) {
    return new UpdateCredentialsInteractor(updateCredentials);
  }
}

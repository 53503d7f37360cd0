/*
 * Supplies ToggleMuteUser use cases through Dagger's typed Factory interface by combining MuteUser
 * and UnMuteUser providers. Unlike the block and follow toggles, no relationships cache is
 * involved. create stores the two providers, and get resolves both per call and passes them to
 * newInstance.
 */
package com.torletor.app.domain.usecase.accounts.muteuser;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.mute.MuteUser;
import app.mute.ToggleMuteUser;
import app.mute.UnMuteUser;

public final class ToggleMuteUser_Factory implements Factory<ToggleMuteUser> {
  private final Provider<MuteUser> muteUserProvider;

  private final Provider<UnMuteUser> unMuteUserProvider;

  @Override
  public ToggleMuteUser get() {
    // MuteUser is resolved before UnMuteUser because arguments are evaluated left to right; each
    // call yields a new ToggleMuteUser.
    return newInstance(muteUserProvider.get(), unMuteUserProvider.get());
  }

  private ToggleMuteUser_Factory(Provider<MuteUser> muteUserProvider,
      Provider<UnMuteUser> unMuteUserProvider) {
    this.muteUserProvider = muteUserProvider;
    this.unMuteUserProvider = unMuteUserProvider;
  }

  public static ToggleMuteUser_Factory create(Provider<MuteUser> muteUserProvider,
      Provider<UnMuteUser> unMuteUserProvider) {
    return new ToggleMuteUser_Factory(muteUserProvider, unMuteUserProvider);
  }

  /**
   * The mute, unmute order must match the ToggleMuteUser constructor.
   */
  public static ToggleMuteUser newInstance(MuteUser muteUser, UnMuteUser unMuteUser) {
    return new ToggleMuteUser(muteUser, unMuteUser);
  }
}

/*
 * Supplies ToggleBlockAccount use cases, which combine a UserRelationshipsCache with BlockAccount
 * and UnblockAccount use cases. create stores three providers, and get resolves all of them on
 * each call and hands the results to newInstance. The block and unblock providers can themselves
 * be BlockAccount_Factory and UnblockAccount_Factory instances, so one get call may build fresh
 * block and unblock use cases as well.
 */
package com.torletor.app.domain.usecase.accounts.blockuser;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.usecase.accounts2.BlockAccount;
import app.usecase.accounts2.ToggleBlockAccount;
import app.usecase.accounts2.UnblockAccount;

public final class ToggleBlockAccount_Factory implements Factory<ToggleBlockAccount> {
  private final Provider<UserRelationshipsCache> relationshipsCacheProvider;

  private final Provider<BlockAccount> blockAccountProvider;

  private final Provider<UnblockAccount> unblockAccountProvider;

  @Override
  public ToggleBlockAccount get() {
    // Arguments are evaluated left to right, so the cache is resolved first, then BlockAccount,
    // then UnblockAccount; a failure in any provider aborts construction before the later ones
    // run.
    return newInstance(relationshipsCacheProvider.get(), blockAccountProvider.get(), unblockAccountProvider.get());
  }

  private ToggleBlockAccount_Factory(Provider<UserRelationshipsCache> relationshipsCacheProvider,
      Provider<BlockAccount> blockAccountProvider,
      Provider<UnblockAccount> unblockAccountProvider) {
    this.relationshipsCacheProvider = relationshipsCacheProvider;
    this.blockAccountProvider = blockAccountProvider;
    this.unblockAccountProvider = unblockAccountProvider;
  }

  public static ToggleBlockAccount_Factory create(
      Provider<UserRelationshipsCache> relationshipsCacheProvider,
      Provider<BlockAccount> blockAccountProvider,
      Provider<UnblockAccount> unblockAccountProvider) {
    return new ToggleBlockAccount_Factory(relationshipsCacheProvider, blockAccountProvider, unblockAccountProvider);
  }

  /**
   * The parameter order cache, block, unblock must match the ToggleBlockAccount constructor; note
   * that ToggleFollowUser takes its cache last instead.
   */
  public static ToggleBlockAccount newInstance(UserRelationshipsCache relationshipsCache,
      BlockAccount blockAccount, UnblockAccount unblockAccount) {
    return new ToggleBlockAccount(relationshipsCache, blockAccount, unblockAccount);
  }
}

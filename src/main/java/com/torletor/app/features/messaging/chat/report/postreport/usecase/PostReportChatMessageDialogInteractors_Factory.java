/*
 * Builds PostReportChatMessageDialogInteractors, whose only dependency is an account blocker.
 * create stores the blocker's provider; each get call asks it for a value and hands it to
 * newInstance, giving a new interactors object per call.
 */
package com.torletor.app.features.messaging.chat.report.postreport.usecase;

import app.usecase.accounts2.BlockAccount;
import dagger.internal.Provider;
import postreport.PostReportChatMessageDialogInteractors;

public final class PostReportChatMessageDialogInteractors_Factory implements Provider<PostReportChatMessageDialogInteractors> {
  private final Provider<BlockAccount> blockAccountProvider;

  private PostReportChatMessageDialogInteractors_Factory(
      Provider<BlockAccount> blockAccountProvider) {
    this.blockAccountProvider = blockAccountProvider;
  }

  @Override
  public PostReportChatMessageDialogInteractors get() {
    return newInstance(blockAccountProvider.get());
  }

  public static PostReportChatMessageDialogInteractors_Factory create(
      Provider<BlockAccount> blockAccountProvider) {
    return new PostReportChatMessageDialogInteractors_Factory(blockAccountProvider);
  }

  /**
   * Direct path for callers that already hold a BlockAccount, bypassing the provider.
   */
  public static PostReportChatMessageDialogInteractors newInstance(BlockAccount blockAccount) {
    return new PostReportChatMessageDialogInteractors(blockAccount);
  }
}

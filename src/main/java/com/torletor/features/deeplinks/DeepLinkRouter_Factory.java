/*
 * Produces IncomingLinkParser objects. get fetches an AppLinkParser and a ShareParser from two
 * providers, and newInstance combines them into a new parser.
 */
package com.torletor.features.deeplinks;

import app.link.AppLinkParser;
import app.link.IncomingLinkParser;
import app.link.ShareParser;

import javax.inject.Provider;

public final class DeepLinkRouter_Factory implements Provider {
  private final Provider appLinkParserProvider;

  private final Provider shareParserProvider;

  private DeepLinkRouter_Factory(Provider appLinkParserProvider,
      Provider shareParserProvider) {
    this.appLinkParserProvider = appLinkParserProvider;
    this.shareParserProvider = shareParserProvider;
  }

  @Override
  public IncomingLinkParser get() {
    // The app-link provider is queried before the share provider, and a new IncomingLinkParser is
    // made every time; a wrongly typed provider result fails its cast with ClassCastException.
    return newInstance((AppLinkParser) appLinkParserProvider.get(), (ShareParser) shareParserProvider.get());
  }

  public static DeepLinkRouter_Factory create(Provider appLinkParserProvider,
      Provider shareParserProvider) {
    return new DeepLinkRouter_Factory(appLinkParserProvider, shareParserProvider);
  }

  public static IncomingLinkParser newInstance(AppLinkParser appLinkParser, ShareParser shareParser) {
    return new IncomingLinkParser(appLinkParser, shareParser);
  }
}

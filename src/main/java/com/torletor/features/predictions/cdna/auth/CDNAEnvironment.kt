package com.torletor.features.predictions.cdna.auth

import buildinfo.AppBuildInfo

/** The payment provider's environment: UAT for the dev and staging flavors, LIVE otherwise (CDNAModule). */
enum class CDNAEnvironment {
    UAT,
    LIVE;

    /**
     * The host of the provider's onboarding pages: a setting (torletor.cdnaHost), never a fixed host;
     * by default the app's server.
     */
    val onboardingHost: String
        get() = System.getProperty("torletor.cdnaHost")?.takeIf { it.isNotBlank() } ?: AppBuildInfo().host()
}

package com.torletor.features.predictions.cdna.auth

/** The payment provider's environment: UAT for the dev and staging flavors, LIVE otherwise (CDNAModule). */
enum class CDNAEnvironment {
    UAT,
    LIVE,
}

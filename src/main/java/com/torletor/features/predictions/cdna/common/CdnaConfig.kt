package com.torletor.features.predictions.cdna.common

import com.torletor.features.predictions.cdna.auth.CDNAEnvironment

/** The payment provider's settings for the environment the app runs against (UAT or LIVE). */
class CdnaConfig(val environment: CDNAEnvironment)

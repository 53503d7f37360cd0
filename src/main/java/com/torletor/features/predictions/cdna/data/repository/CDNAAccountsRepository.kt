package com.torletor.features.predictions.cdna.data.repository

import app.predictions.cdna.CdnaAuthManager
import cdn.CdnApiService
import trading.TradingEnabled

/**
 * The user's accounts with the payment provider (bank accounts, cards), reached through
 * [apiService] with the provider's sign-in ([cdnaAuthManager]) while this build lets its users
 * trade ([tradingEnabled]).
 */
class CDNAAccountsRepository(
    private val apiService: CdnApiService,
    private val cdnaAuthManager: CdnaAuthManager,
    private val tradingEnabled: TradingEnabled,
)

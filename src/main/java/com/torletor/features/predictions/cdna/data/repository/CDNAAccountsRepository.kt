package com.torletor.features.predictions.cdna.data.repository

import app.extension.toTruthResult
import app.predictions.cdna.CdnaAuthManager
import app.support2.TruthResult
import cdn.CdnApiService
import com.torletor.core.data.models.predictions.CDNACardListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
) {
    /** The member's payment cards with the provider, read with the provider's sign-in token. */
    suspend fun getCards(memberLoginName: String, cdnaAuthToken: String): TruthResult<CDNACardListResponse> =
        withContext(Dispatchers.IO) { apiService.getPaymentCards(memberLoginName, cdnaAuthToken).toTruthResult() }
}

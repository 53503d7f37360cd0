package app.cdna

import app.predictions.cdna.CdnaAuthManager
import app.session.SessionManager
import app.support2.getOrNull
import app.valvolin.PredictionApi
import app.valvolin.SessionRepository
import com.torletor.core.data.models.CdnaOnboardingStatus
import com.torletor.features.predictions.cdna.auth.CDNAEnvironment
import java.math.BigDecimal

/** The signed-in user's onboarding with the payment provider, as the server reports it on the account. */
class GetCdnaOnboardingStatus(private val sessionManager: SessionManager) {
    operator fun invoke(): CdnaOnboardingStatus = sessionManager.user.value?.cdna?.onboardedStatus ?: CdnaOnboardingStatus.NONE
}

/** True until the payment provider has the user onboarded (ACTIVE): trading and funding wait on it. */
class CheckCdnaOnboardingRequired(private val getCdnaOnboardingStatus: GetCdnaOnboardingStatus) {
    operator fun invoke(): Boolean = getCdnaOnboardingStatus() != CdnaOnboardingStatus.ACTIVE
}

/** True while this device holds no sign-in token of the payment provider (for either environment). */
class CheckCdnaAuthRequired(
    private val cdnaAuthManager: CdnaAuthManager,
    private val environment: CDNAEnvironment,
) {
    operator fun invoke(): Boolean = cdnaAuthManager.getAuthToken().isNullOrBlank()
}

/**
 * True when the trading balance does not cover [amount] dollars; a balance that cannot be had
 * counts as zero, so the check fails closed.
 */
class CheckHasInsufficientFunds(private val predictionsRepository: PredictionApi) {
    suspend operator fun invoke(amount: String): Boolean {
        val needed = amount.toBigDecimalOrNull() ?: return true
        val balance = predictionsRepository.fetchPortfolio().getOrNull()?.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return needed > balance
    }
}

/** Reloads the signed-in user's credentials (and with them the onboarding the server reports). */
class RefreshUserCredentials(private val sessionRepository: SessionRepository)

/** The payment provider's checks the onboarding works with. */
data class CdnaInteractors(
    val getCdnaOnboardingStatus: GetCdnaOnboardingStatus,
    val checkCdnaOnboardingRequired: CheckCdnaOnboardingRequired,
    val checkCdnaAuthRequired: CheckCdnaAuthRequired,
    val refreshUserCredentials: RefreshUserCredentials,
)

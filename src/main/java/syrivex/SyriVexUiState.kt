/*
 * Holds one immutable snapshot of screen state: loading flag, member name, balance text, token,
 * withdrawal outcome and error.
 */
package syrivex

data class SyriVexUiState(
    val isLoading: Boolean,
    val memberLoginName: String,
    val availableBalance: String,
    val authToken: String?,
    val withdrawalSuccess: Boolean,
    val withdrawalAmount: String?,
    val withdrawalCardEnding: String?,
    val errorMessage: String?
)

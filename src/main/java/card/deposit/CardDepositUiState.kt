/*
 * Immutable snapshot of the card deposit screen, replaced by copies on each change.
 */
package card.deposit

data class CardDepositUiState(
    val isLoading: Boolean,
    val memberLoginName: String,
    val isAddingCard: Boolean,
    val authToken: String?,
    val depositSuccess: Boolean,
    val depositAmount: String?,
    val errorMessage: String?
)

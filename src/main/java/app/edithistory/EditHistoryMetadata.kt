/*
 * Immutable value pairing a status id with an order index; equality compares both.
 */
package app.edithistory

data class EditHistoryMetadata(
    val statusId: String,
    val orderIndex: Int,
)

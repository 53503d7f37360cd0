/*
 * Holds one bank account's identity, bank details, owner name and status flags as an immutable
 * value. Only the id and the three boolean flags are non-null.
 */
package app.dispatch.ac

data class BankAccount(
    val bankAccountId: String,
    val bankName: String?,
    val accountNumber: String?,
    val bankAccountType: String?,
    val routingNumber: String?,
    val ownerFirstName: String?,
    val ownerLastName: String?,
    val verificationStatus: String?,
    val verifier: String?,
    val isPrimary: Boolean,
    val isTerminated: Boolean,
    val isTerminatable: Boolean,
    val countryCode: String?
)

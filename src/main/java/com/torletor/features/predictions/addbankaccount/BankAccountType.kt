package com.torletor.features.predictions.addbankaccount

/** The kind of bank account the user adds with the payment provider. */
enum class BankAccountType {
    CHECKING,
    SAVINGS,
}

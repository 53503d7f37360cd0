package app.telterio

import app.usecase.accounts.UpdateCurrentAccount

/** The use cases of the edit-notice sheet: saving whether the notice was accepted to the account. */
data class TelteRioBottomSheetInteractors(
    val updateCurrentAccount: UpdateCurrentAccount,
)

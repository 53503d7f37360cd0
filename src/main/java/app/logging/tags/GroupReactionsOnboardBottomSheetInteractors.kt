package app.logging.tags

import app.usecase.accounts.UpdateCurrentAccount

/** The use cases of the group reactions tip: saving to the account that the tip was seen. */
data class GroupReactionsOnboardBottomSheetInteractors(
    val updateCurrentAccount: UpdateCurrentAccount,
)

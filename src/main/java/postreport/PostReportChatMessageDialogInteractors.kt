package postreport

import app.usecase.accounts2.BlockAccount

/**
 * The use case the dialog shown after a chat message report needs: blocking the reported account.
 */
data class PostReportChatMessageDialogInteractors(
    val blockAccount: BlockAccount,
)

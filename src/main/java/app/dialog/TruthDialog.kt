/*
 * Defines the app's confirmation and notice dialogs as composable functions on one object. Each
 * one fills a shared TruthAlertDialog with a title, a body and one or two buttons, built by
 * TruthDialogContent or, in one case, ActionButton. Titles and bodies are passed either as string
 * resource ids or as composable lambdas that render TruthText. The lambda form is used where text
 * is formatted with a username or comes from the caller at runtime. Every button click only
 * invokes a callback parameter, so nothing here holds state or tracks whether a dialog is open; a
 * dialog appears when a caller composes one of these functions. The three Generic overloads funnel
 * into one another and end at the String version.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torletor.core.data.models.TorleTorUser
import buttons.InvisibleDestructiveStyle
import com.torletor.core.ui.R

/**
 * A stateless holder: each member takes effect only while a calling composable keeps it in the
 * composition, and stops when the caller stops calling it.
 */
object TruthDialog {

    /**
     * The confirm button runs discard alone and does not call dismissDialog, so closing the dialog
     * after discarding rests with the caller. Most two-button dialogs below follow this split: the
     * action callback runs alone, and only the cancel side calls dismissDialog.
     */
    @Composable
    fun DiscardEdit(dismissDialog: () -> Unit, discard: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.discard,
            text = R.string.continue_editing,
            onConfirm = { TruthDialogContent(R.string.discard) { discard() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * A single-button notice. No onDismiss argument is passed, and the only button just calls
     * dismissDialog, so nothing here leads on to an update.
     */
    @Composable
    fun OsUpdateRequired(
        dismissDialog: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.update,
            text = R.string.ok_upper,
            onConfirm = { TruthDialogContent(R.string.ok_upper, dismissDialog) }
        )
    }

    /**
     * Informational only: the one button's click is dismissDialog itself, passed by reference
     * rather than wrapped in a lambda.
     */
    @Composable
    fun RepliesCountDialog(
        dismissDialog: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.replies,
            text = R.string.replies_desc,
            onConfirm = { TruthDialogContent(R.string.replies_caapitalize, dismissDialog) }
        )
    }

    @Composable
    fun ChatMessageReported(
        dismissDialog: () -> Unit,
        blockAccountAndDismissDialog: () -> Unit,
        user: TorleTorUser?
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = "@${user?.username} ${stringResource(R.string.messages_account_was_reported)}") },
            text = { TruthText(text = stringResource(R.string.blocking_someone_will_block_it_from_seeing_and_messaging)) },
            onConfirm = {
                TruthDialogContent(R.string.confirm) {
                    dismissDialog()
                }
            },
            onDismiss = {
                TruthDialogContent(R.string.block) {
                    // Only blockAccountAndDismissDialog runs here, not dismissDialog, so any
                    // closing after the block must happen inside that callback.
                    blockAccountAndDismissDialog()
                }
            }
        )
    }

    @Composable
    fun BlockAccount(
        dismissDialog: () -> Unit,
        blockAccountAndDismissDialog: () -> Unit,
        account: TorleTorUser
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.blockUser, "@${account.username}")) },
            text = { TruthText(text = stringResource(R.string.blocking_someone_will_block_it_from_seeing_and_messaging)) },
            onConfirm = {
                TruthDialogContent(R.string.block) {
                    // Like ChatMessageReported's block button, this calls only the combined
                    // callback and leaves dismissDialog untouched.
                    blockAccountAndDismissDialog()
                }
            },
            onDismiss = {
                TruthDialogContent(R.string.cancel) {
                    dismissDialog()
                }
            }
        )
    }

    /**
     * The body is the caller's autoDeleteTimeframeString, shown verbatim without resource lookup,
     * so the caller must localize and format it.
     */
    @Composable
    fun AutoDeleteMessages(
        autoDeleteTimeframeString: String,
        dismissDialog: () -> Unit,
        changeAutoDeleteSettings: () -> Unit
    ) {
        // Confirming keeps the current setting; the dismiss button opens the settings
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.messages_disappearing_messages)) },
            text = { TruthText(text = autoDeleteTimeframeString) },
            onConfirm = { TruthDialogContent(R.string.keep_it_on, dismissDialog) },
            onDismiss = {
                TruthDialogContent(R.string.turn_off) {
                    // changeAutoDeleteSettings is invoked without dismissDialog, so the dialog
                    // stays composed unless that callback or the caller removes it.
                    changeAutoDeleteSettings()
                }
            }
        )
    }

    /**
     * Confirming calls logout only. The cancel button uses the cab_close_button label and passes
     * dismissDialog directly.
     */
    @Composable
    fun LogoutConfirmation(
        dismissDialog: () -> Unit,
        logout: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.log_out)) },
            text = { TruthText(text = stringResource(R.string.are_you_sure_you_want_to_log_out)) },
            onConfirm = { TruthDialogContent(R.string.log_out) { logout() } },
            onDismiss = { TruthDialogContent(R.string.cab_close_button, dismissDialog) }
        )
    }

    /**
     * Confirming hands control to dismissAndExecuteAnyway. Cancelling only calls dismissDialog,
     * leaving the exit unperformed.
     */
    @Composable
    fun SaveGroupOnExit(dismissDialog: () -> Unit, dismissAndExecuteAnyway: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.post_title_caapitalize)) },
            text = { TruthText(text = stringResource(R.string.are_you_sure_you_want_to_exit_without_saving)) },
            onConfirm = {
                TruthDialogContent(R.string.okay) {
                    dismissAndExecuteAnyway()
                }
            },
            onDismiss = {
                TruthDialogContent(R.string.cancel) {
                    dismissDialog()
                }
            }
        )
    }

    /**
     * The confirm button, labeled with the unmute resource, calls subscribeToGroup. There is no
     * separate unmute callback; subscribing is the action taken here.
     */
    @Composable
    fun SubscribeToMutedGroupDialog(dismissDialog: () -> Unit, subscribeToGroup: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.group_notifications_muted_title,
            text = R.string.group_notifications_muted_desc,
            onConfirm = { TruthDialogContent(R.string.unmute) { subscribeToGroup() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * A destructive confirm: deleteGroup runs on click without a dismissDialog call in the same
     * lambda.
     */
    @Composable
    fun DeleteGroupDialog(dismissDialog: () -> Unit, deleteGroup: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.delete_group,
            text = R.string.delete_group_desc,
            onConfirm = { TruthDialogContent(R.string.delete) { deleteGroup() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * A one-button notice whose click is the dismiss callback itself.
     */
    @Composable
    fun AccountLimitReachedDialog(dismissDialog: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.account_limit_reached,
            text = R.string.account_limit_reached_desc,
            onConfirm = { TruthDialogContent(R.string.okay, dismissDialog) }
        )
    }

    /**
     * Here the cancel click wraps dismissDialog in a lambda instead of passing the reference; a
     * click has the same effect either way.
     */
    @Composable
    fun RemoveAllBookmarksDialog(dismissDialog: () -> Unit, removeBookmarks: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.remove_all_bookmarks_caapitalize,
            text = R.string.remove_all_bookmarks_description,
            onConfirm = { TruthDialogContent(R.string.remove) { removeBookmarks() } },
            onDismiss = { TruthDialogContent(R.string.cancel) { dismissDialog() } }
        )
    }
    /**
     * Two buttons: deleteAlert on confirm, dismissDialog on cancel.
     */
    @Composable
    fun DeleteAlert(dismissDialog: () -> Unit, deleteAlert: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.delete_alert,
            text = R.string.delete_alert_detail,
            onConfirm = { TruthDialogContent(R.string.delete) { deleteAlert() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * Same shape as DeleteAlert, with deleteScheduled on confirm and its own resources.
     */
    @Composable
    fun DeleteScheduled(
        dismissDialog: () -> Unit,
        deleteScheduled: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.delete_scheduled_caps,
            text = R.string.delete_scheduled_desc_caps,
            onConfirm = { TruthDialogContent(R.string.delete) { deleteScheduled() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * Same shape again, with deleteDraft as the confirm action.
     */
    @Composable
    fun DeleteDraft(
        dismissDialog: () -> Unit,
        deleteDraft: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.delete_draft_caps,
            text = R.string.delete_draft_desc_caps,
            onConfirm = { TruthDialogContent(R.string.delete) { deleteDraft() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * The delete_and_leave resource serves as both the title and the confirm label. A click calls
     * leaveChat only.
     */
    @Composable
    fun LeaveChat(dismissDialog: () -> Unit, leaveChat: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.delete_and_leave,
            text = R.string.delete_and_leave_message,
            onConfirm = { TruthDialogContent(R.string.delete_and_leave) { leaveChat() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * Shows the same title, body and buttons as MuteGroupDialog, but takes dismissDialog and
     * muteGroup in that order, while MuteGroupDialog takes onDismiss and onConfirm.
     */
    @Composable
    fun MuteSubscribedGroupDialog(
        dismissDialog: () -> Unit,
        muteGroup: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.mute_group,
            text = R.string.mute_group_desc,
            onConfirm = { TruthDialogContent(R.string.mute) { muteGroup() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    @Composable
    fun Generic(
        dismissDialog: () -> Unit,
        @StringRes
        titleRes: Int,
        @StringRes
        textRes: Int
    ) = Generic(
        dismissDialog,
        stringResource(titleRes),
        stringResource(textRes)
    )

    @Composable
    fun Generic(
        dismissDialog: () -> Unit,
        pair: Pair<Int, Int>?
    ) {
        // A null pair returns before anything is composed, so no dialog appears. Callers can pass
        // an optional pair every time rather than guard the call themselves.
        if (pair == null) return
        // first is the title id and second the body id. For example, R.string.a to R.string.b
        // yields title a and body b.
        Generic(dismissDialog, pair.first, pair.second)
    }

    /**
     * Every Generic call ends here: a single OK button whose click only calls dismissDialog, with
     * no action callback.
     */
    @Composable
    fun Generic(dismissDialog: () -> Unit, title: String, text: String) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = title) },
            text = { TruthText(text = text) },
            onConfirm = { TruthDialogContent(R.string.ok) { dismissDialog() } }
        )
    }

    /**
     * Blocking sits on the confirm side with the block_user label, which is also the title. The
     * no_thanks button only dismisses.
     */
    @Composable
    fun AlsoBlockThisUser(dismissDialog: () -> Unit, onBlockUserClicked: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.block_user)) },
            text = { TruthText(text = stringResource(R.string.remove_user_desc)) },
            onConfirm = { TruthDialogContent(R.string.block_user) { onBlockUserClicked() } },
            onDismiss = { TruthDialogContent(R.string.no_thanks) { dismissDialog() } }
        )
    }

    /**
     * The confirm button reuses the title resource as its label and calls exitOnboarding alone.
     * Cancel only dismisses.
     */
    @Composable
    fun AreYouSureExitOnboarding(dismissDialog: () -> Unit, exitOnboarding: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.expired_email_title,
            text = R.string.expired_email_sub_title,
            onConfirm = { TruthDialogContent(R.string.expired_email_title) { exitOnboarding() } },
            onDismiss = { TruthDialogContent(R.string.cancel) { dismissDialog() } }
        )
    }

    /**
     * adReason is displayed verbatim as the body; only the title comes from resources.
     */
    @Composable
    fun WhyAmISeeingThisAd(dismissDialog: () -> Unit, adReason: String) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.account_sponsored_this_post)) },
            text = { TruthText(text = adReason) },
            onConfirm = { TruthDialogContent(R.string.okay) { dismissDialog() } }
        )
    }

    /**
     * A one-button notice. The lambda wrapper around dismissDialog behaves like passing the
     * reference.
     */
    @Composable
    fun MaxMediaForMessage(dismissDialog: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.max_media_upload_message_title,
            text = R.string.max_media_upload_message_message,
            onConfirm = { TruthDialogContent(R.string.okay) { dismissDialog() } }
        )
    }

    /**
     * dismissDialog is nullable. The button uses a safe call, so with null a click does nothing in
     * this code. The same nullable value is forwarded to TruthAlertDialog.
     */
    @Composable
    fun UploadMediaWaitingForLowStorage(dismissDialog: (() -> Unit)?) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.your_upload,
            text = R.string.is_being_held_in_the_background_because_the_device_isnt_charging,
            onConfirm = { TruthDialogContent(R.string.ok_upper) { dismissDialog?.invoke() } }
        )
    }

    /**
     * Same nullable-callback pattern as UploadMediaWaitingForLowStorage, differing only in the
     * body resource.
     */
    @Composable
    fun UploadMediaOverMeteredNetwork(dismissDialog: (() -> Unit)?) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.your_upload,
            text = R.string.is_being_held_for_later_because_your_network_is_metered,
            onConfirm = { TruthDialogContent(R.string.ok_upper) { dismissDialog?.invoke() } }
        )
    }

    /**
     * Same pattern again. Here the lone button carries the cancel label, but a click still only
     * invokes dismissDialog if it is non-null.
     */
    @Composable
    fun UploadMediaWaitingForInternet(dismissDialog: (() -> Unit)?) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.your_upload,
            text = R.string.is_being_held_in_the_background_for_later_use_when_your_device_is_connected_to_the_internet,
            onConfirm = { TruthDialogContent(R.string.cancel) { dismissDialog?.invoke() } }
        )
    }

    /**
     * The only dialog here built with ActionButton in InvisibleDestructiveStyle instead of
     * TruthDialogContent. Its click runs onBanUser and then dismissDialog, so unlike most confirms
     * it closes itself. The body appends " @" and userName after the resource text.
     */
    @Composable
    fun ConfirmBanGroupMember(
        userName: String?,
        onBanUser: () -> Unit,
        dismissDialog: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.if_you_ban_someone_from_the_group)) },
            text = { TruthText(text = "${stringResource(id = R.string.remove_user_desc)} @$userName") },
            onConfirm = { ActionButton(R.string.remove, { onBanUser(); dismissDialog() }, InvisibleDestructiveStyle) },
            onDismiss = { TruthDialogContent(R.string.okay) { dismissDialog() } }
        )
    }

    /**
     * message.orEmpty() turns a null message into an empty body rather than failing. The single
     * button only dismisses.
     */
    @Composable
    fun SponsoredTruth(dismissDialog: () -> Unit, message: String?) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.sponsored_truth)) },
            text = { TruthText(text = message.orEmpty()) },
            onConfirm = { TruthDialogContent(R.string.cancel, dismissDialog) },
        )
    }

    /**
     * Confirming calls navToHelpCenter without dismissing. Cancel safe-calls the nullable
     * dismissDialog, so it is a no-op when none is supplied.
     */
    @Composable
    fun DeleteAccountActiveSubscriptionDialog(
        dismissDialog: (() -> Unit)?,
        navToHelpCenter: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.active_subscription_detected_title_caps)) },
            text = { TruthText(text = stringResource(R.string.active_subscription_detected_message)) },
            onConfirm = { TruthDialogContent(R.string.get_help_caps) { navToHelpCenter() } },
            onDismiss = { TruthDialogContent(R.string.cancel) { dismissDialog?.invoke() } }
        )
    }

    /**
     * A one-button success notice; the click is dismissDialog passed directly.
     */
    @Composable
    fun TruthGems(dismissDialog: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.success_sweet_title,
            text = R.string.success_sweet_message,
            onConfirm = { TruthDialogContent(R.string.okay, dismissDialog) }
        )
    }

    /**
     * The yes button calls revokeAll and nothing else. Cancel passes dismissDialog by reference.
     */
    @Composable
    fun RevokeAllActiveSessionsDialog(
        dismissDialog: () -> Unit,
        revokeAll: () -> Unit
    ) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.cancel_all_active_sessions,
            text = R.string.cancel_all_active_sessions_detail,
            onConfirm = { TruthDialogContent(R.string.yes) { revokeAll() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * Parameters come in the order revoke, dismissDialog, reversed from
     * RevokeAllActiveSessionsDialog. Positional callers must match that order or they swap the
     * actions.
     */
    @Composable
    fun RevokeOpenSession(revoke: () -> Unit, dismissDialog: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = { TruthText(text = stringResource(R.string.are_you_sure)) },
            text = { TruthText(text = stringResource(R.string.are_you_sure_detail)) },
            onConfirm = { TruthDialogContent(R.string.yes) { revoke() } },
            onDismiss = { TruthDialogContent(R.string.cancel, dismissDialog) }
        )
    }

    /**
     * A one-button informational dialog; the click is the dismiss callback.
     */
    @Composable
    fun FeaturedAds(dismissDialog: () -> Unit) {
        TruthAlertDialog(
            dismissDialog = dismissDialog,
            title = R.string.featured_ads_heading,
            text = R.string.featured_ads_description,
            onConfirm = { TruthDialogContent(R.string.ok_upper, dismissDialog) }
        )
    }

    /** Asks before muting a group whose truth the user acts on. */
    @Composable
    fun MuteGroupDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        // onDismiss does double duty: it becomes the dialog's dismissDialog and the cancel
        // button's click. onConfirm runs alone on the mute button.
        TruthAlertDialog(
            dismissDialog = onDismiss,
            title = R.string.mute_group,
            text = R.string.mute_group_desc,
            onConfirm = { TruthDialogContent(R.string.mute) { onConfirm() } },
            onDismiss = { TruthDialogContent(R.string.cancel, onDismiss) }
        )
    }
}

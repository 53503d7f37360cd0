/*
 * Builds the content of a bottom sheet for managing accounts: one tappable row per account, then a
 * divider and three action rows for adding an existing account, creating an account and signing
 * out. The public entry point wraps the private list in BottomSheetItemLayout, and the list turns
 * each tap into a caller callback, in most cases followed by onDismiss. AccountRow-style rendering
 * is split into AccountItem and ActionItem, which use the same row padding and the same text
 * colour.
 */
package app.manageaccounts.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.chat.model.TruthAccount
import app.theme2.GrayPalette as Palette
import app.theme2.largeBoldTextStyle
import app.theme2.mediumLightTextStyle
import app.theme2.themedColor as themeColor
import app.theme.util.themeModifier
import app.ui.account.Size32Dp
import app.ui.account.AvatarImage
import app.ui.icons.currentAccountIcon
import app.ui.sheet.BottomSheetItemLayout
import com.torletor.core.ui.common.components.basic.DividerThickness

/**
 * onDismiss goes both to the sheet layout and down to the list, so rows can close the sheet after
 * they run their own callback.
 */
@Composable
fun ManageAccountsBottomSheetContent(
    modifier: Modifier = Modifier,
    accounts: List<TruthAccount>,
    currentAccountId: String,
    onDismiss: () -> Unit,
    onAccountSelected: (TruthAccount) -> Unit,
    onAddExistingAccount: () -> Unit,
    onCreateNewAccount: () -> Unit,
    onSignOut: () -> Unit,
) {
    BottomSheetItemLayout(
        modifier = modifier,
        onDismiss = onDismiss,
    ) {
        AccountListContent(
            accounts = accounts,
            onAddExistingAccount = onAddExistingAccount,
            onDismiss = onDismiss,
            onCreateNewAccount = onCreateNewAccount,
            onSignOut = onSignOut,
            currentAccountId = currentAccountId,
            onAccountSelected = onAccountSelected,
        )
    }
}

@Composable
private fun AccountListContent(
    accounts: List<TruthAccount>,
    onAddExistingAccount: () -> Unit,
    onDismiss: () -> Unit,
    onCreateNewAccount: () -> Unit,
    onSignOut: () -> Unit,
    currentAccountId: String,
    onAccountSelected: (TruthAccount) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows follow the order of accounts. An account whose truthUser is null never matches
        // currentAccountId, because that id is a non-null String, so such an account is never
        // marked current.
        accounts.forEach { account ->
            val isCurrent = account.truthUser?.userId == currentAccountId
            AccountItem(
                account = account,
                isCurrent = isCurrent,
                onClick = {
                    if (!isCurrent) {
                        // Tapping the account that is already current skips onAccountSelected and
                        // only closes the sheet.
                        onAccountSelected(account)
                    }
                    onDismiss()
                },
            )
        }

        // Separates the account rows from the action rows below.
        DividerThickness(
            color = themeColor(Palette.gray600, Palette.gray100),
        )

        // The action callback runs first and onDismiss runs after it, here and in the create-new
        // row.
        ActionItem(
            label = stringResource(R.string.manage_accounts_sheet_add_existing),
            onClick = {
                onAddExistingAccount()
                onDismiss()
            },
        )

        ActionItem(
            label = stringResource(R.string.manage_accounts_sheet_create_new),
            onClick = {
                onCreateNewAccount()
                onDismiss()
            },
        )

        // Unlike the two rows above, this row passes onSignOut through unchanged and does not call
        // onDismiss itself.
        ActionItem(
            label = stringResource(R.string.manage_accounts_sheet_sign_out),
            onClick = onSignOut,
        )
    }
}

@Composable
private fun AccountItem(
    account: TruthAccount,
    isCurrent: Boolean,
    onClick: () -> Unit,
) {
    // May be null. In that case the avatar gets a null URL, the name text is empty and neither
    // badge is shown.
    val currentUser = account.truthUser
    val typography = MaterialTheme.typography
    val textColor = themeColor(Palette.gray50, Palette.white)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Avatar
        AvatarImage(
            imageUrl = currentUser?.avatarStatic,
            size = Size32Dp.Size32,
        )

        // Fixed 12dp gap between the 32dp avatar and the name column.
        Spacer(modifier = Modifier.width(12.dp))

        // Display name and badges column
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Falls back to "@acct" when the display name is empty
            val displayName = currentUser?.getDisplayName()?.takeIf { it.isNotEmpty() }
                ?: currentUser?.let { user -> user.acct?.let { "@$it" } } ?: ""

            // displayName is never null. For example, an empty display name with acct "abc" gives
            // "@abc", and a null user or a null acct gives "".
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = displayName,
                    style = typography.largeBoldTextStyle,
                    color = textColor,
                )

                // The badge shows only when verified is exactly true, so a null user or a null
                // flag hides it.
                if (currentUser?.verified == true) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_verified_badge),
                        contentDescription = stringResource(R.string.truth_meta_verified_text),
                        modifier = Modifier.size(20.dp),
                    )
                }

                if (currentUser?.premium == true) {
                    // The premium badge is a 20dp box with 6dp rounded corners that holds a 10dp
                    // white star. themeModifier gets a gray50 rounded background and a bare
                    // Modifier as its two choices, and the translucent white border is drawn
                    // either way.
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .then(
                                themeModifier(
                                    Modifier.background(Palette.gray50, RoundedCornerShape(6.dp)),
                                    Modifier,
                                ),
                            )
                            .border(
                                width = 1.dp,
                                color = Palette.white.copy(alpha = 0.2f),
                                shape = RoundedCornerShape(6.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_star_small),
                            contentDescription = stringResource(R.string.truth_pro_indicator),
                            modifier = Modifier.size(10.dp),
                            tint = Color.White,
                        )
                    }
                }
            }
        }

        // The name column takes weight(1f), which pushes this marker to the row's end. Its content
        // description is a literal string rather than a string resource.
        if (isCurrent) {
            Icon(
                imageVector = currentAccountIcon(),
                contentDescription = "Current account",
                modifier = Modifier.size(20.dp),
                tint = themeColor(Palette.gray50, Palette.white),
            )
        }
    }
}

/**
 * Uses the same 24dp/16dp padding and full-width click area as AccountItem, so action labels start
 * at the same x position as the account avatars.
 */
@Composable
private fun ActionItem(
    label: String,
    onClick: () -> Unit,
) {
    val typography = MaterialTheme.typography
    val textColor = themeColor(Palette.gray50, Palette.white)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = typography.mediumLightTextStyle,
            color = textColor,
        )
    }
}

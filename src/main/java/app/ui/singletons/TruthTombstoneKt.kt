/*
 * Draws a placeholder card in place of hidden content, picked by a TombstoneReason. TruthTombstone
 * is the only public entry point: it maps each reason to a private variant. Each variant passes a
 * localized message, and sometimes an action label and callback, to truthTombstoneLayout, which
 * draws the card. A null reason or UNKNOWN draws nothing.
 */
package app.ui.singletons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ButtonStyle as ButtonVariant
import buttons.TruthButton
import ui.card.AppCard as TruthCard
import com.torletor.core.data.models.TombstoneReason
import res.Strings
import theme.defaultTextStyle
import theme.secondaryTextColor

@Composable
private fun blockedByTruthTombstoneContent(onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    truthTombstoneLayout(
        text = stringResource(Strings.tombstoneBlockedBy),
        modifier = modifier,
        textAlign = TextAlign.Start,
        onClick = onClick,
    )
}

/**
 * The button opens the blocked account through onViewBlockedAccount. onClick stays on the card.
 */
@Composable
private fun blockedTruthTombstoneContent(
    onViewBlockedAccount: () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    truthTombstoneLayout(
        text = stringResource(Strings.tombstoneBlocked),
        modifier = modifier,
        actionText = stringResource(Strings.tombstoneAction),
        onAction = onViewBlockedAccount,
        onClick = onClick,
    )
}

@Composable
private fun deletedTombstoneContent(modifier: Modifier = Modifier) {
    truthTombstoneLayout(
        text = stringResource(Strings.tombstoneDeleted),
        modifier = modifier,
    )
}

@Composable
private fun mutedGroupTombstoneContent(modifier: Modifier = Modifier) {
    truthTombstoneLayout(
        text = stringResource(Strings.tombstoneMutedGroup),
        modifier = modifier,
    )
}

@Composable
private fun mutedTruthTombstoneContent(
    onDisableTombstone: () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Shares its action label with the blocked variant. The button runs
    // onDisableTombstone while onClick still belongs to the surrounding card.
    truthTombstoneLayout(
        text = stringResource(Strings.tombstoneMuted),
        modifier = modifier,
        actionText = stringResource(Strings.tombstoneAction),
        onAction = onDisableTombstone,
        onClick = onClick,
    )
}

/**
 * Only the chosen variant uses each callback. onDisableTombstone reaches only MUTED, and
 * onViewBlockedAccount reaches only BLOCKING. onClick is dropped for DELETED and MUTED_GROUP.
 */
@Composable
fun TruthTombstone(
    reason: TombstoneReason?,
    onDisableTombstone: () -> Unit,
    onViewBlockedAccount: () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Smart-casts reason to non-null for the when below. A null reason emits no composable at all.
    if (reason != null) {
        // A new TombstoneReason value needs its own branch here to get a card.
        when (reason) {
            // Emits nothing, so the caller's modifier is never applied and no space is taken.
            TombstoneReason.UNKNOWN -> Unit
            TombstoneReason.DELETED -> deletedTombstoneContent(modifier)
            TombstoneReason.MUTED_GROUP -> mutedGroupTombstoneContent(modifier)
            TombstoneReason.MUTED -> mutedTruthTombstoneContent(onDisableTombstone, onClick, modifier)
            TombstoneReason.BLOCKING -> blockedTruthTombstoneContent(onViewBlockedAccount, onClick, modifier)
            TombstoneReason.BLOCKED_BY -> blockedByTruthTombstoneContent(onClick, modifier)
        }
    }
}

/**
 * textAlign only affects the plain-text branch. With an action, the text keeps the Row's default
 * alignment.
 */
@Composable
private fun truthTombstoneLayout(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = defaultTextStyle(MaterialTheme.typography),
    textAlign: TextAlign = TextAlign.Center,
    actionText: String? = null,
    onAction: () -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier goes on this outer Box, not on the card.
    Box(modifier = modifier) {
        TruthCard(
            contentPadding = PaddingValues(16.dp),
            onClick = onClick,
        ) {
            // With an action label the message sits beside a button; otherwise it spans the card.
            if (actionText != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text whatever width the button leaves. Long messages
                    // wrap, while the button keeps its natural width.
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        color = secondaryTextColor(MaterialTheme.colors),
                        style = style,
                    )
                    // Keeps a fixed 24dp gap so wrapped text never touches the button.
                    Spacer(Modifier.width(24.dp))
                    TruthButton(actionText, ButtonVariant.Primary, fillMaxWidth = false, onClick = onAction)
                }
            } else {
                // fillMaxWidth is needed for textAlign to take effect. Center centers the text
                // across the full card, and Start keeps the blocked-by message flush left.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = secondaryTextColor(MaterialTheme.colors),
                    textAlign = textAlign,
                    style = style,
                )
            }
        }
    }
}

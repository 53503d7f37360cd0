/*
 * Renders a user as a card. AccountCard wraps a TruthCard with 4dp vertical and 16dp inner padding
 * and passes onClick through. accountDetails maps the TorleTorUser fields onto a DisplayNameRow
 * inside ShimmerDisabler.
 */
package app.account

import android.support.v4.media.session.AcctFormatter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.screens.ShimmerDisabler
import app.ui.account.Size48
import com.torletor.core.data.models.TorleTorUser
import ui.truthcard.TruthCard

@Composable
fun AccountCard(
    account: TorleTorUser,
    onClick: (() -> Unit)? = null
) {
    TruthCard(
        modifier = Modifier.padding(vertical = 4.dp),
        contentPadding = PaddingValues(16.dp),
        onClick = onClick
    ) {
        ShimmerDisabler {
            accountDetails(account)
        }
    }
}

@Composable
private fun accountDetails(user: TorleTorUser) {
    // The == true checks treat anything other than true as false for verified and premium. Premium
    // feeds hasState, and the acct goes through AcctFormatter to become the subtext.
    DisplayNameRow(
        avatarModel = user.avatarStatic,
        displayName = user.formatDisplayName(),
        subtext = AcctFormatter.format(user.acct),
        verified = user.verified == true,
        hasState = user.premium == true,
        avatarSize = Size48
    )
}

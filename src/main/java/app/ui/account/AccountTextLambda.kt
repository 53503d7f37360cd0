/*
 * Renders the content for an account entry as a composable lambda, choosing the layout by field.
 * With field 0 it draws a one-line row: the bold name, then an optional bullet-separated subName
 * and badge icon, governed by a hide-subtext setting read from composition locals. Any other field
 * wraps its argument, as the inner text field, in a centered Box whose content comes from
 * OtpBoxContent.
 */
package app.ui.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.config.LocalHideSubtextEnabled
import app.ui.display.LocalHideSubtext
import app.ui.icons.displayNameBadgeIcon
import app.ui.modifiers.constrained
import app.ui.textfield.OtpBoxContent
import app.ui.theme.AccountBadgeColor
import app.ui.theme.accountText

class AccountTextLambda(val field: Int, val name: String,
                        val subName: String?, val showAvatar: Boolean) :
    @Composable (Any) -> Unit {
    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {

        // Only 0 picks the name row; every other value falls to the OTP branch, where name,
        // subName and showAvatar pass on to OtpBoxContent.
        when (field) {
            0 -> {
                // Subtext is hidden only when both locals are true; with the enabled flag off,
                // LocalHideSubtext is never read.
                val hideSubtext = if (LocalHideSubtextEnabled.current) LocalHideSubtext.current else false
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The weight fills the free width only when nothing follows the name;
                    // otherwise fill is false, so the name takes at most the remaining space and
                    // the subtext sits right after it.
                    Text(
                        name,
                        Modifier.weight(1f, fill = hideSubtext).constrained(limit = 125),
                        color = MaterialTheme.colors.accountText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                    // A null or empty subName shows the name alone, as does hidden subtext; for
                    // example, subName "work" appears as " • work".
                    if (!hideSubtext && !subName.isNullOrEmpty()) {
                        Text(
                            " \u2022 ".plus(subName),
                            color = MaterialTheme.colors.accountText,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                        // The badge sits inside the subtext branch, so showAvatar has no effect
                        // when no subtext is shown.
                        if (showAvatar) {
                            Spacer(Modifier.width(2.dp))
                            Icon(
                                displayNameBadgeIcon(),
                                stringResource(2131886572),
                                Modifier.size(16.dp),
                                tint = AccountBadgeColor
                            )
                        }
                    }
                }
            }
            // Decoration box of the OTP text field; the argument is its inner text field
            else -> Box(
                contentAlignment = Alignment.Center,
                content = OtpBoxContent(p1 as @Composable () -> Unit, name, subName, showAvatar)
            )
        }
    }
}

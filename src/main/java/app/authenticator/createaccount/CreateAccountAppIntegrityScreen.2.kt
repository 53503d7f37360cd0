package app.authenticator.createaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.account.AvatarWithBorder
import app.ui.account.Size40Dp
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.captionTextStyle
import app.theme2.mediumTextStyle
import app.theme2.smallTextStyle
import app.ui.modifier.coloredShadow
import app.ui.modifier.outlineBorder
import app.ui.theme.themed
import app.ui.theme.themedColor
import app.navhost.routes.composableDestination
import app.navigation.screens.CreateAccountAppIntegrityDestination
import androidx.navigation.NavGraphBuilder

/**
 * Avatar beside a name-and-subtext column. Both bubbles use it, so their header rows line up.
 */
@Composable
private fun UserRow(user: Any, name: String, subtext: String, modifier: Modifier = Modifier) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarWithBorder(
            account = user,
            size = Size40Dp.Size40,
        )
        Spacer(Modifier.width(12.dp))
        Column {
            Text(
                name,
                color = themedColor(GrayPalette.gray700, GrayPalette.white),
                style = MaterialTheme.typography.mediumTextStyle
            )
            Text(
                subtext,
                style = MaterialTheme.typography.smallTextStyle
            )
        }
    }
}

@Composable
private fun UserBubble(
    user: Any,
    name: String,
    subtext: String,
    initials: String,
    modifier: Modifier = Modifier,
) {
    // Order matters. The shadow comes first so it sits beneath the filled background. Padding
    // comes last so the 20dp inset is inside the fill. The border and background share the 24dp
    // shape, so the outline follows the corners.
    Box(
        modifier
            .coloredShadow(themedColor(StatusPalette.success.copy(alpha = 0.12f), Color.Black.copy(alpha = 0.12f)), 4)
            .then(
                themed(
                    Modifier,
                    Modifier.outlineBorder(1, GrayPalette.white.copy(alpha = 0.02f), RoundedCornerShape(24.dp))
                )
            )
            .background(themedColor(GrayPalette.white, GrayPalette.gray900), RoundedCornerShape(24.dp))
            .padding(20.dp),
    ) {
        Column {
            UserRow(user, name, subtext)
            // Puts 8dp between the user row and the initials line below it.
            Spacer(Modifier.height(8.dp))
            Text(
                initials,
                color = themedColor(GrayPalette.gray700, GrayPalette.white),
                style = MaterialTheme.typography.captionTextStyle
            )
        }
    }
}

/**
 * Bottom padding is left out along with the bottom rounding, so the content ends flush at the
 * lower edge.
 */
@Composable
private fun PartialUserBubble(
    user: Any,
    name: String,
    subtext: String,
    modifier: Modifier = Modifier,
) {
    // Only the top corners are rounded
    Box(
        modifier
            .coloredShadow(themedColor(StatusPalette.success.copy(alpha = 0.12f), Color.Black.copy(alpha = 0.12f)), 4)
            .then(
                themed(
                    Modifier,
                    Modifier.outlineBorder(
                        1,
                        GrayPalette.white.copy(alpha = 0.02f),
                        RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                    )
                )
            )
            .background(
                themedColor(GrayPalette.white, GrayPalette.gray900),
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
    ) {
        // Unlike UserBubble, this has no initials line.
        UserRow(user, name, subtext)
    }
}

/**
 * Registers the screen under CreateAccountAppIntegrityDestination so navigating there shows it.
 */
fun NavGraphBuilder.createAccountAppIntegrityScreen() {
    composableDestination(CreateAccountAppIntegrityDestination) {
        CreateAccountAppIntegrityScreen()
    }
}

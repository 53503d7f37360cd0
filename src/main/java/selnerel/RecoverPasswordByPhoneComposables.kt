/*
 * Provides the composable pieces for the phone password-recovery entry destination. These are a
 * screen lambda that delegates to RecoverPasswordByPhoneScreen.Content(), an empty top bar, and a
 * flag label. They also include a leading row showing a flag and dialing code, and the next-button
 * label. The flag and code are literal text, not taken from any state. The two labels come from
 * string resources.
 */
package selnerel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import resources.R
import app.theme2.AppTheme
import theme.mediumTextStyle
import ui.themedColor

internal object RecoverPasswordByPhoneComposables {
    /**
     * The back-stack entry is ignored, so no route arguments reach Content().
     */
    val screenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecoverPasswordByPhoneScreen.Content()
    }

    val topBarLambda: @Composable RowScope.() -> Unit = {}

    /**
     * The text comes from the flag_label string resource rather than a literal.
     */
    val flagLabelBody: @Composable () -> Unit = {
        Text(stringResource(R.string.flag_label))
    }

    // Country flag and dialing code shown in front of the phone number.
    val phoneNumberFormContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(start = 12.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag and the code share mediumTextStyle so they read as one prefix. Only the
            // code gets the themed text color.
            Text(
                text = "🇺🇸",
                modifier = Modifier.padding(4.dp),
                style = MaterialTheme.typography.mediumTextStyle,
            )
            // A 4 dp gap separates the flag's own 4 dp padding from the code.
            Spacer(Modifier.width(4.dp))
            Text(
                text = "+1",
                color = AppTheme.themedColor(AppTheme.textColor),
                style = MaterialTheme.typography.mediumTextStyle,
            )
            // A trailing 4 dp is added to the row's 8 dp end padding, leaving 12 dp after the
            // code.
            Spacer(Modifier.width(4.dp))
        }
    }

    /**
     * The next-button label comes from the cuentas_next string resource.
     */
    val buttonRowBody: @Composable () -> Unit = {
        Text(stringResource(R.string.cuentas_next))
    }
}

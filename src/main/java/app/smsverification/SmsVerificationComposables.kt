/*
 * Supplies composable lambdas for the SMS verification destination: a navigation route that shows
 * SmsVerificationScreen.Route, a top app bar titled from string resources, the verification
 * message, a full-width progress bar, and the bottom navigation.
 */
package app.smsverification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.navigation.TruthBottomNav
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

object SmsVerificationComposables {
    /**
     * The back stack entry parameter is never read, so the screen takes nothing from the
     * navigation arguments.
     */
    val Route: @Composable AnimatedContentScope.(entry: NavBackStackEntry) -> Unit = {
        SmsVerificationScreen.Route()
    }

    val Button: @Composable () -> Unit = {
        TruthTopAppBar(titleSlot = { TopBarTitle(stringResource(R.string.smsVerificationTitle)) })
    }

    val Text: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.smsVerificationMessage)
        )
    }

    /**
     * No progress value is passed, so the bar runs in its indeterminate, continuously animating
     * form.
     */
    val Divider: @Composable () -> Unit = {
        androidx.compose.material3.LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }

    val Body: @Composable () -> Unit = {
        TruthBottomNav(null)
    }
}

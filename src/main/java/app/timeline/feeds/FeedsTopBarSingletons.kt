/*
 * Supplies the feed top bar's logo title, avatar navigation icon and one primary action button.
 * The button's click compares the current time with the time stamp stored under
 * ShownTruthPlusIntro and either opens the Truth Plus modal and saves a new stamp, or opens
 * another app by package name. Preferences and navigation come from composition locals read inside
 * the actions body.
 */
package app.timeline.feeds

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.avatar.NavIconAvatar
import app.buttons.TopBarButton
import app.buttons.TopBarButtonStyle
import links.ExternalLinks
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.navigation.routes.TruthPlusModalDestination
import locals.LocalPreferencesManager
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.ShownTruthPlusIntro
import com.torletor.core.ui.common.components.basic.AppLogo

// Composable lambdas of FeedsTopBarContent that capture nothing, held as single instances.
object FeedsTopBarSingletons {
    val title: @Composable () -> Unit = {
        AppLogo()
    }

    val navigationIcon: @Composable () -> Unit = {
        NavIconAvatar(Modifier.padding(start = 12.dp).testTag("NavIconAvatar"))
    }

    /**
     * The remember keys are the three locals, so the click lambda keeps one instance across
     * recompositions and is only rebuilt when the context, navigation handler or preferences
     * manager changes.
     */
    val actions: @Composable RowScope.() -> Unit = {
        val context = LocalContext.current
        val nav = LocalNavHandler.current
        val prefs = LocalPreferencesManager.current
        val text = stringResource(R.string.plus_button)
        val modifier = Modifier.padding(end = 16.dp)
        val onClick = remember(prefs, nav, context) { { rateAppPromptBody(prefs, nav, context) } }
        TopBarButton(text, TopBarButtonStyle.Primary, modifier, null, false, false, null, onClick)
    }
}

// Shows the Truth Plus modal when more than a week has passed since it was last shown,
// otherwise hands the package name below to ExternalLinks.
private fun rateAppPromptBody(prefs: PreferencesManager, nav: NavHandler, context: Context) {
    val now = System.currentTimeMillis()
    // 604_800_000 ms is 7 × 24 × 60 × 60 × 1000, one week. The comparison is strict, so a click
    // exactly one week after the stamp takes the else branch. A stored 0 is always far older than
    // a week, so the modal opens. A stored value that is not a Number makes the cast throw.
    if (now - (prefs.getValue(ShownTruthPlusIntro) as Number).toLong() > 604_800_000L) {
        // With launchSingleTop, a second copy of the modal is not pushed when it is already on
        // top.
        nav.navigateTo(TruthPlusModalDestination.TruthPlusModalRoute) { launchSingleTop = true }
        // The stamp is written only on this branch, so clicks within the next week go to the else
        // branch.
        prefs.setValue(ShownTruthPlusIntro, now)
    } else {
        ExternalLinks.openApp(context, "com.torletor.android.app.plus")
    }
}

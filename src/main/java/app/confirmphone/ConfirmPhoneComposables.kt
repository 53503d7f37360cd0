/*
 * Groups the confirm-phone screen's composable pieces as stored lambda values, so callers pass
 * them as slots instead of calling functions. The navigation lambda renders
 * ConfirmPhoneScreen.Route, and topBar hands topBarTitle to the app bar's title slot.
 */
package app.confirmphone

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R
import app.ui.navigation.TruthBottomNav
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

internal object ConfirmPhoneComposables {
    /**
     * Its receiver and parameter type fit the content slot of addComposableWithTransitions. The
     * back stack entry argument is ignored.
     */
    val navigationPreview: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ConfirmPhoneScreen.Route()
    }

    /**
     * The RowScope receiver matches TruthTopAppBar's title slot, which topBar fills with this
     * lambda.
     */
    internal val topBarTitle: @Composable RowScope.() -> Unit = {
        TopBarTitle(stringResource(R.string.confirm_phone_screen_title))
    }

    internal val topBar: @Composable () -> Unit = {
        TruthTopAppBar(titleSlot = topBarTitle)
    }

    internal val footer: @Composable () -> Unit = {
        TruthBottomNav(null)
    }

    /**
     * fillMaxWidth makes the bar span its container's full width.
     */
    internal val loadingIndicator: @Composable () -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

package app.usersettings.verification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R
import app.usersettings.verification.components.SelectVerificationContent
import com.torletor.core.ui.common.components.basic.TopAppBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

internal object SelectVerificationComposables {
    /**
     * The back stack entry is never read; the route always shows the same screen.
     */
    val navigationLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SelectVerificationScreen.Content()
    }

    // Title shown inside the top app bar
    private val topAppBarLambda: @Composable ColumnScope.() -> Unit = {
        TopAppBarTitle(stringResource(R.string.select_verification_title))
    }

    /**
     * Holds only the top app bar; the title comes from topAppBarLambda.
     */
    val contentLambda: @Composable () -> Unit = {
        TruthTopAppBar(title = topAppBarLambda)
    }

    /**
     * SelectVerificationContent always receives null from this slot.
     */
    val bottomLambda: @Composable () -> Unit = {
        SelectVerificationContent(null)
    }
}

package alertdescription

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import com.torletor.core.ui.common.components.basic.TopBarTitle

/** The slots of the alerts top app bar: its title and the settings action's icon (no navigation icon: it is a tab). */
object AlertsTopAppBarContent {

    fun navigationIcon(): (@Composable () -> Unit)? = null

    fun title(): @Composable () -> Unit = {
        TopBarTitle(stringResource(R.string.alerts_title))
    }

    fun settingsIcon(): @Composable () -> Unit = {
        Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.alerts_settings_order_title))
    }
}

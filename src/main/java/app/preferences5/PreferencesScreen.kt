package app.preferences5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.compose.ComposeConstants
import app.config.LocalAppBuildInfo
import app.effects.SuspendEffect
import app.prefs.PreferencesPair
import app.theme2.ColorDefaults
import app.ui.modifier.insetsPadding
import app.ui.scaffold.TorleTorScaffold
import app.ui.unit.textSp
import com.torletor.core.ui.common.components.basic.ScrollingTopAppBar

object PreferencesScreen : ComposeConstants() {

    @Composable
    fun Route(viewModel: PreferencesViewModel = hiltViewModel()) {
        val manager = viewModel.notificationManager
        // Keyed on the manager, so a different manager instance starts fresh state. The first
        // value is read synchronously, so the first frame already shows the stored setting.
        var acceptingMessages by remember(manager) {
            mutableStateOf(manager.isAcceptingMessages())
        }
        // Re-reads the current setting from the manager
        SuspendEffect {
            acceptingMessages = manager.isAcceptingMessages()
        }
        Screen(
            appPreferences = createPreferencesState(
                acceptingMessages = acceptingMessages,
                onAcceptMessagesChanged = viewModel::acceptingMessages,
            ),
        )
    }

    /**
     * Stateless: it renders whatever pair it is given and reads no view model.
     */
    @Composable
    fun Screen(
        appPreferences: PreferencesPair,
    ) {
        val appBuildInfo = LocalAppBuildInfo.current
        // The same scroll state drives both the app bar and the column, so the bar reacts to
        // content scrolling.
        val scrollState = rememberScrollState()
        TorleTorScaffold(
            topBar = {
                ScrollingTopAppBar(
                    scrollState,
                    title = {
                        Text(text = stringResource(id = R.string.preferences))
                    },
                )
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .insetsPadding()
                    .padding(vertical = 16.dp)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TruthPreferenceRenderer.renderRoot(root = appPreferences)
                // The version text comes after the preference tree, below the last item. A
                // versionName of "2.0" with versionCode 120 fills the placeholder as "2.0 (120)".
                Text(
                    text = stringResource(id = R.string.app_version, "${appBuildInfo.versionName} (${appBuildInfo.versionCode})"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = ColorDefaults.getPrimary(colors = MaterialTheme.colors),
                    fontSize = 13.textSp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

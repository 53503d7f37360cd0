package app.preferences5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.R
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph
import app.ui.scaffold.TorleTorScaffold
import buttons.BackButton

/*
 * The screens the settings home's Data, Font, Language and Accent rows open. The first commit has
 * no screen and no view model for these routes, so each is its route in its plainest form: its
 * title, and the value the device or the theme holds now where there is one.
 */

/** Registers the Data, Font, Language and Accent screens where the settings rows point. */
fun NavGraphBuilder.addAppearanceRowScreens() {
    addComposableWithTransitions(PreferencesGraph.DataRoute) { PlainPreferenceScreen(R.string.data) {} }
    addComposableWithTransitions(PreferencesGraph.FontRoute) { PlainPreferenceScreen(R.string.font) { FontValue() } }
    addComposableWithTransitions(PreferencesGraph.LanguageRoute) { PlainPreferenceScreen(R.string.language) { LanguageValue() } }
    addComposableWithTransitions(PreferencesGraph.AccentRoute) { PlainPreferenceScreen(R.string.accent) { AccentValue() } }
}

@Composable
private fun PlainPreferenceScreen(title: Int, content: @Composable () -> Unit) {
    TorleTorScaffold(title = { Text(text = stringResource(title)) }, navigationIcon = { BackButton() }) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp, vertical = 12.dp)) {
            content()
        }
    }
}

/** The text size the device asks for, as a share of the normal size. */
@Composable
private fun FontValue() {
    Text(text = "${(LocalDensity.current.fontScale * 100).toInt()}%", style = MaterialTheme.typography.body1)
}

/** The language the app is shown in. */
@Composable
private fun LanguageValue() {
    val locale = LocalConfiguration.current.locales[0]
    Text(text = locale.getDisplayName(locale), style = MaterialTheme.typography.body1)
}

/** The accent colour of the theme. */
@Composable
private fun AccentValue() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.size(24.dp).background(MaterialTheme.colors.primary, CircleShape))
        Spacer(Modifier.width(12.dp))
        Text(text = stringResource(R.string.accent), style = MaterialTheme.typography.body1)
    }
}

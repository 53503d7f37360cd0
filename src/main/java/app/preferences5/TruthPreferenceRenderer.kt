package app.preferences5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.prefs.AppPreferencesHolder
import app.prefs.ConfigurablePreferences
import app.prefs.PreferenceSwitch
import app.prefs.PreferencesPair
import app.theme2.preferenceSummary

/**
 * Draws a settings tree: each section of the root under its title, its rows in order. A row
 * either opens something (its stateProvider), opens the group of rows it holds, or is a switch.
 */
object TruthPreferenceRenderer {

    @Composable
    fun renderRoot(root: PreferencesPair) {
        Column(Modifier.fillMaxWidth()) {
            for (section in root.listeners) {
                if (section is AppPreferencesHolder) Section(section)
            }
        }
    }

    /** Draws [root]; the name the settings screens other than the home call. */
    @Composable
    fun Render(root: PreferencesPair) = renderRoot(root)

    @Composable
    private fun Section(section: AppPreferencesHolder) {
        section.userKey?.let { title ->
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle2,
                color = MaterialTheme.colors.primary,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
            )
        }
        for (item in section.listeners) {
            when (item) {
                is ConfigurablePreferences -> Item(item)
                is PreferenceSwitch -> SwitchRow(item)
            }
        }
    }

    @Composable
    private fun Item(item: ConfigurablePreferences) {
        val nested = item.userHolder
        var open by rememberSaveable(item.appKey) { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    if (nested != null) open = !open
                    item.stateProvider?.invoke()
                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .testTag("preference_" + (item.appKey ?: "")),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item.icon?.let {
                Icon(it, contentDescription = null, modifier = Modifier.padding(end = 12.dp).size(20.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(text = item.appKey.orEmpty(), style = MaterialTheme.typography.body1.merge(item.currentState))
                item.userId?.let {
                    Text(text = it, style = MaterialTheme.typography.preferenceSummary.merge(item.pendingState))
                }
            }
        }
        if (nested != null && open) Section(nested)
    }

    @Composable
    private fun SwitchRow(item: PreferenceSwitch) {
        var checked by remember(item) { mutableStateOf(item.isChecked) }
        val toggle = { value: Boolean ->
            checked = value
            item.toggle(value)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(role = Role.Switch) { toggle(!checked) }
                .padding(start = if (item.isNested) 32.dp else 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                .testTag("preference_switch_" + (item.title ?: "")),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(text = item.title.orEmpty(), style = MaterialTheme.typography.body1)
                item.summary?.let { Text(text = it, style = MaterialTheme.typography.preferenceSummary) }
            }
            Switch(checked = checked, onCheckedChange = toggle)
        }
    }
}

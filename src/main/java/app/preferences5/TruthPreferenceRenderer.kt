package app.preferences5

import androidx.compose.runtime.Composable
import app.prefs.PreferencesPair
import preferences.DefaultPreferenceRenderer

/** The entry the settings screens call; the rows are drawn by [DefaultPreferenceRenderer]. */
object TruthPreferenceRenderer {

    @Composable
    fun renderRoot(root: PreferencesPair) = DefaultPreferenceRenderer.renderRoot(root)

    /** Draws [root]; the name the settings screens other than the home call. */
    @Composable
    fun Render(root: PreferencesPair) = renderRoot(root)
}

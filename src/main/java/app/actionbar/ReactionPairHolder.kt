package app.actionbar

import androidx.compose.runtime.Composable

/** The content of a single row added through [ContentBuilder.addItem]. */
class ReactionPairHolder {
    /** First slot value of the row; rows without one are skipped. */
    var first: (@Composable () -> Unit)? = null
    /** Second slot value of the row. */
    var second: (@Composable () -> Unit)? = EventUpdate.DEFAULT
}

package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A message dialog by its title and message string ids; none while [message] is null. */
object MessageDialog {
    @Composable
    fun Show(onDismiss: () -> Unit, message: Pair<Int, Int>?) {
        message ?: return
        TruthDialogs.MessageDialog(onDismiss, stringResource(message.first) to stringResource(message.second))
    }
}

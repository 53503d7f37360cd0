package uiutils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The room left below a list's last item. */
@Composable
fun ListEndFooter() {
    Spacer(Modifier.height(24.dp))
}

package app.lazy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The last item of a list: room under the last row, above the bottom bar and the button. */
fun LazyListScope.listFooter() {
    item {
        Spacer(Modifier.fillMaxWidth().height(24.dp))
    }
}

package scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support2.LocalIsLoading
import app.ui.scaffold.TorleTorScaffold

/** A screen's scaffold: its top bar with [progressIndicator] under it, over [content]. */
@Composable
fun TruthSocialScaffold(
    topBar: @Composable () -> Unit,
    progressIndicator: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = TorleTorScaffold(
    topBar = {
        Column {
            topBar()
            progressIndicator()
        }
    },
    content = content,
)

/** A thin bar across the screen while the content below is loading. */
@Composable
fun TSLinearProgressIndicator() {
    if (LocalIsLoading.current) LinearProgressIndicator(Modifier.fillMaxWidth())
}

package app.ui.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import infobar.InfoBarHost

/**
 * A [TorleTorScaffold] with a [title] and a [navigationIcon] whose screen shows the messages of the
 * app's info bar (its view model's confirmations and errors).
 */
@Composable
fun TruthScaffold(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = TorleTorScaffold(title = title, navigationIcon = navigationIcon, snackbarHost = { InfoBarHost() }, content = content)

package app.brivobex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

// The slots BrivoBexScreen lays out, over the compiled lambdas of BrivoBexComposables.

/** The top bar: the title and the back button. */
@Composable
internal fun BrivoBexTopBar() = BrivoBexComposables.topBarLambda()

/** The screen shows its messages through the info bar, so its snackbar host is empty. */
@Composable
internal fun BrivoBexSnackbarHost() = BrivoBexComposables.moduleLambdaContent()

/** The loading view with the trending truths message. */
@Composable
internal fun BrivoBexLoading() = BrivoBexComposables.topBarIconLambda()

/** No truths are trending. */
@Composable
internal fun BrivoBexEmpty() {
    Text(stringResource(R.string.trending_truths_empty), Modifier.fillMaxWidth().padding(24.dp))
}

/*
 * Supplies a loading placeholder: a full-width loading view labelled with the shared loading
 * message string.
 */
package app.timeline.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.StringResources
import app.ui.basic.LoadingView

val truthDetailsLoadingContent: @Composable () -> Unit = { LoadingView.fullWidthLoadingViewImpl(label = stringResource(StringResources.loadingMessage)) }

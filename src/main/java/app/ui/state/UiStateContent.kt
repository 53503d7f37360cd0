package app.ui.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torletor.app.features.discover.UiStateOrContent

/** A spinner while [loading], otherwise [content] (the loading layer over a tab's own states). */
@Composable
fun UiStateContent(loading: Boolean, content: @Composable () -> Unit) =
    UiStateOrContent(
        loadingState = { Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } },
        loading = loading,
        content = content,
    )

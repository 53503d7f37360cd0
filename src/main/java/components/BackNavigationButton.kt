package components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import locals.LocalNavHandler

/** The top bar's back arrow: leaves the screen. */
@Composable
fun BackNavigationButton() {
    val navHandler = LocalNavHandler.current
    IconButton(onClick = { navHandler.navigateUp() }, modifier = Modifier.testTag("back_button")) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}

/** A spinner centred in the space it is given, while a screen's first page loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

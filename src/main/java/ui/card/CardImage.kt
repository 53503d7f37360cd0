package ui.card

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/**
 * The picture of an image card: [model] (its address or request) cropped to fill the card, with
 * [modifier] on it; [placeholder] shows while it loads and when it fails to.
 */
@Composable
fun CardImage(model: Any?, modifier: Modifier = Modifier, placeholder: @Composable () -> Unit = {}) {
    SubcomposeAsyncImage(
        model = model,
        contentDescription = null,
        modifier = Modifier.fillMaxSize().then(modifier),
        contentScale = ContentScale.Crop,
        loading = { placeholder() },
        error = { placeholder() },
    )
}

package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.media.RemovableImagePreview
import com.torletor.app.R
import com.torletor.core.data.models.TruthMediaType

/**
 * An attached picture or video in the composer (MediaItemContent's preview): the first commit's
 * RemovableImagePreview of [thumbnail] (shrunk and blurred, with its progress, while it uploads).
 */
@Composable
fun MediaPreview(
    thumbnail: String?,
    modifier: Modifier,
    mediaType: TruthMediaType,
    showLinearProgress: Boolean,
    progress: Float,
    padding: PaddingValues,
    iconModifier: Modifier = Modifier,
    onRemove: (String) -> Unit,
) {
    RemovableImagePreview(
        thumbnail,
        modifier,
        mediaType,
        showLinearProgress,
        progress,
        padding,
        iconModifier = iconModifier,
        onRemoveClick = { onRemove(it.orEmpty()) },
    )
}

/** The "Add alt text" / "Edit alt text" label over an attached picture. */
@Composable
fun AltTextButton(onClick: () -> Unit, modifier: Modifier, label: String = stringResource(R.string.alt_text_badge)) {
    Surface(
        shape = RoundedCornerShape(6.dp),
        color = Color.Black.copy(alpha = 0.6f),
        contentColor = Color.White,
        modifier = modifier.clickable(onClick = onClick),
    ) {
        Text(label, style = MaterialTheme.typography.caption, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
    }
}

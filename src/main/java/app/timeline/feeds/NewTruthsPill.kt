package app.timeline.feeds

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.basic.TruthPill

/**
 * The pill over a feed telling of new truths, in the form the timeline tab calls it: the
 * [TruthPill] with the avatars of their authors; shown while [isVisible], a tap calls [onClick].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NewTruthsPill(
    text: String,
    onClick: () -> Unit,
    isVisible: Boolean,
    avatarUrls: List<String>,
    modifier: Modifier = Modifier,
) = TruthPill(text, onClick, modifier, visible = isVisible, labels = avatarUrls)

/*
 * Dispatches a call with two untyped arguments to one of many fixed behaviours, chosen by the
 * index given at construction. Indices 0 through 8 and 11 forward both arguments to two-argument
 * callbacks, and indices 10 and 17 derive values from the second argument. Every other index
 * renders composable content, with the first argument used as the composer and the second as the
 * change flags. The index is the only state and never changes, so one instance always runs the
 * same branch.
 */
package app.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bridge.ReportChatMessageComposables
import app.icons.IconResources
import app.saveable.RecoverPasswordByPhoneCompletedViewModelKeys
import app.state.onBooleanPair
import app.theme2.GrayPalette
import app.theme2.topBarTitle
import app.timeline.components.AnnouncementComposables
import app.ui.color.themedColor
import app.ui.support.ignoreFlags
import app.video.bottomsheet.VideoQualitySettingsComposables
import app.video.bottomsheet.VideoSettingsComposables
import app.video.bottomsheet.VideoSpeedSettingsComposables
import com.torletor.core.data.models.ChannelGuideItem
import com.torletor.core.ui.common.components.basic.Divider

// Runs a composable block with the composer and change flags handed over as plain arguments.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}

/**
 * Instances act as plain two-argument functions, so a caller needs only the index to pick the
 * behaviour.
 */
class LambdaDispatcher(@JvmField val index: Int) : (Any?, Any?) -> Any? {

    /**
     * Each branch casts its arguments to the types it needs, and a mismatched argument throws
     * ClassCastException; composable branches need a Composer and an Int.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (index) {
        // Indices 0 through 8 cast both arguments and return whatever the named function returns.
        0 -> bookmarksTimelineByKey(arg1 as String, arg2 as String)
        1 -> onFlagPair(arg1 as Boolean, arg2 as Boolean)
        2 -> bookmarksTimeline(arg1 as Int, arg2 as Int)
        3 -> visibilityItem(arg1 as Boolean, arg2 as Boolean)
        4 -> onIntPair(arg1 as Int, arg2 as Int)
        5 -> channelGuideItemEmpty(arg1 as ChannelGuideItem, arg2 as Boolean)
        6 -> emptyStringPairCallback(arg1 as String, arg2 as String)
        7 -> emptyFlagPairCallback(arg1 as Boolean, arg2 as Boolean)
        8 -> emptyIntPairCallback(arg1 as Int, arg2 as Int)
        9 -> runComposable(arg1, arg2) { ignoreFlags() }
        // The first argument is ignored; an empty values collection yields null instead of an
        // empty result.
        10 -> (arg2 as RecoverPasswordByPhoneCompletedViewModelKeys).values.takeIf { it.isNotEmpty() }
        11 -> onBooleanPair(arg1 as Boolean, arg2 as Boolean)
        12 -> runComposable(arg1, arg2) { VideoQualitySettingsComposables.renderQualitySheetPreview() }
        13 -> runComposable(arg1, arg2) { VideoQualitySettingsComposables.renderQualitySheet() }
        14 -> runComposable(arg1, arg2) { VideoSettingsComposables.renderSettingsSheetPreview() }
        15 -> runComposable(arg1, arg2) { VideoSpeedSettingsComposables.renderSpeedSheet() }
        16 -> runComposable(arg1, arg2) { VideoSpeedSettingsComposables.renderSpeedPreview() }
        17 -> {
            // Returns the current page, the clamped offset fraction and the page count; an offset
            // of 0.7 becomes 0.5, and -0.9 becomes -0.5.
            val state = arg2 as PagerState
            listOf(
                state.currentPage,
                state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                state.pageCount,
            )
        }

        18 -> runComposable(arg1, arg2) { ReportChatMessageComposables.renderPreview() }
        19 -> runComposable(arg1, arg2) { AnnouncementComposables.renderIconPreview() }
        // Renders nothing, but still passes the composer and flags through the same path.
        20 -> runComposable(arg1, arg2) {}
        21 -> runComposable(arg1, arg2) { Text("Label") }
        22 -> runComposable(arg1, arg2) { Text("Label") }
        23 -> runComposable(arg1, arg2) { Text("Label") }
        24 -> runComposable(arg1, arg2) { Text("Label") }
        25 -> runComposable(arg1, arg2) {
            // The text is centred vertically in the row, beside a 44 dp divider, with 12 dp of
            // horizontal padding.
            Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                Text(text = "\ud83c\uddfa\ud83c\uddf8 +1", modifier = Modifier.align(Alignment.CenterVertically))
                Divider(modifier = Modifier.height(44.dp))
            }
        }

        26 -> runComposable(arg1, arg2) { Text("Placeholder") }
        27 -> runComposable(arg1, arg2) { Text("Label") }
        28 -> runComposable(arg1, arg2) {
            // The colour comes from passing the light and dark gray values to themedColor.
            Text(
                text = stringResource(2131887561),
                color = themedColor(GrayPalette.light, GrayPalette.dark),
                style = MaterialTheme.typography.topBarTitle,
            )
        }

        else -> runComposable(arg1, arg2) {
            // Every index outside 0 through 28, negatives included, renders this icon.
            Icon(
                IconResources.topBarIcon(),
                stringResource(2131887558),
                tint = themedColor(GrayPalette.light, GrayPalette.dark),
            )
        }
    }
}

/*
 * Measures and positions the parts of one timeline entry with a single SubcomposeLayout. Each slot
 * lambda is subcomposed under its own TruthLayoutSlots key and measured, either against the
 * incoming constraints or against a narrower width. The resulting placeables go to placeChildren,
 * which stacks them top to bottom. The reply line is measured after the body, video, quote,
 * embedded and action bar slots, because its height cap is built from their heights, and its width
 * sets bodyStartX, the indent for the content beside it. The layout height is summed from the same
 * measured heights and spacings that placeChildren advances through.
 */
package app.timeline.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import com.torletor.app.features.timeline.components.TruthLayoutSlots
import kotlin.math.roundToInt

/**
 * Avatar, nameAndSubText, headerEndContent and bodyContent are required, while a null optional
 * slot is never subcomposed and adds zero height. actionBarBelowReply narrows the action bar, adds
 * its height to the reply line's height cap, makes the reply line get placed, and indents video
 * and quote by bodyStartX instead of spacing32.
 */
@Composable
fun TruthLayout(
    modifier: Modifier = Modifier,
    actionBarBelowReply: Boolean = false,
    preHeader: (@Composable () -> Unit)? = null,
    avatar: @Composable () -> Unit,
    nameAndSubText: @Composable () -> Unit,
    headerEndContent: @Composable () -> Unit,
    replyLine: (@Composable () -> Unit)? = null,
    replyTruthContent: (@Composable () -> Unit)? = null,
    bodyContent: @Composable () -> Unit,
    overlayToggle: (@Composable () -> Unit)? = null,
    videoContent: (@Composable () -> Unit)? = null,
    quoteContent: (@Composable () -> Unit)? = null,
    embeddedAnnouncementContent: (@Composable () -> Unit)? = null,
    actionBar: (@Composable () -> Unit)? = null,
    divider: (@Composable () -> Unit)? = null,
) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        val spacing4 = 4.dp.toPx().roundToInt()
        val viewWidth = constraints.maxWidth
        val spacing8 = 8.dp.toPx().roundToInt()
        // Spacings are rounded to whole pixels; at density 2.0, spacing32 is 64 px, so the video,
        // quote and embedded slots get maxWidth viewWidth - 64.
        val spacing32 = 32.dp.toPx().roundToInt()

        val pre =
            preHeader?.let {
                // Every child the pre-header emits is measured and stacked, so its height is their
                // sum.
                subcompose(TruthLayoutSlots.PreHeader, it).map { it.measure(constraints) }
            }
        val preHeight = pre?.sumOf { it.height } ?: 0

        // first() throws if the avatar emits nothing, and any further avatar children are never
        // measured or placed.
        val a = subcompose(TruthLayoutSlots.Avatar, avatar).first().measure(constraints)
        val avatarWidth = a.width
        val aHeight = a.height
        val hc = subcompose(TruthLayoutSlots.HeaderEndContent, headerEndContent).first().measure(constraints)
        // The width left for the name leaves room for the avatar plus 42dp, so viewWidth 1080,
        // avatar 96 and density 2.0 give maxWidth 1080 - (84 + 96) = 900.
        val ns = subcompose(
            TruthLayoutSlots.NameAndSubText,
            nameAndSubText
        ).first().measure(
            constraints.copy(
                maxWidth = viewWidth - (42.dp.toPx().roundToInt() + avatarWidth)
            )
        )
        val rtc =
            replyTruthContent?.let {
                subcompose(TruthLayoutSlots.ReplyTruthContent, it).map { it.measure(constraints) }
            }
        val rtcHeight = rtc?.sumOf { it.height } ?: 0
        // With a reply line, the body loses 17dp plus the avatar width so it fits to the right of
        // the line.
        val c = subcompose(TruthLayoutSlots.BodyContent, bodyContent).map {
            if (replyLine != null) {
                it.measure(
                    constraints.copy(
                        maxWidth = viewWidth - (17.dp.toPx().roundToInt() + avatarWidth)
                    )
                )
            } else {
                it.measure(constraints)
            }
        }
        val ot =
            overlayToggle?.let {
                // firstOrNull lets an overlay lambda that emits nothing yield null instead of
                // throwing.
                subcompose(TruthLayoutSlots.OverlayToggle, it).firstOrNull()?.measure(constraints)
            }
        val vc =
            videoContent?.let {
                subcompose(TruthLayoutSlots.VideoContent, it).firstOrNull()
                    ?.measure(constraints.copy(maxWidth = viewWidth - spacing32))
            }
        val videoHeight = vc?.height ?: 0
        val qc =
            quoteContent?.let {
                subcompose(
                    TruthLayoutSlots.QuoteContent,
                    it
                ).firstOrNull()?.measure(constraints.copy(maxWidth = viewWidth - spacing32))
            }
        val qcHeight = qc?.height ?: 0
        val eanc =
            embeddedAnnouncementContent?.let {
                subcompose(
                    TruthLayoutSlots.EmbeddedAnnouncementContent,
                    it
                ).firstOrNull()?.measure(constraints.copy(maxWidth = viewWidth - spacing32))
            }
        val embeddedHeight = eanc?.height ?: 0
        val ac =
            actionBar?.let {
                // Below a reply, the bar is narrowed by the avatar width plus 8dp to sit beside
                // the reply line.
                subcompose(TruthLayoutSlots.ActionBar, it).first().measure(
                    if (actionBarBelowReply) {
                        constraints.copy(
                            maxWidth = viewWidth - (avatarWidth + spacing8)
                        )
                    } else {
                        constraints
                    }
                )
            }
        // This value only feeds the reply line cap; the layout height counts the bar separately.
        val acHeight = if (actionBarBelowReply) ac?.height ?: 0 else 0
        val rl =
            replyLine?.let { it ->
                subcompose(TruthLayoutSlots.ReplyLine, it).map {
                    val bodyHeights = c.sumOf { it.height }
                    // The cap lets the line reach at most 2dp past the stacked body, video, quote,
                    // embedded and bar heights, so it can run alongside them.
                    it.measure(
                        constraints.copy(
                            maxHeight = 2.dp
                                .roundToPx() + bodyHeights + videoHeight + qcHeight + embeddedHeight + acHeight
                        )
                    )
                }
            }
        // Content beside the reply line starts right of it.
        var bodyStartX = 0
        // The indent is the first reply line's width plus 1dp; a 40 px line at density 2.0 gives
        // bodyStartX 42.
        rl?.firstOrNull()?.let {
            bodyStartX = 1.dp.roundToPx() + it.width
        }
        val dc =
            divider?.let {
                subcompose(TruthLayoutSlots.Divider, it).firstOrNull()?.measure(constraints)
            }
        val dcHeight = dc?.height ?: 0

        // The total is every measured slot plus spacing8 for the gap above the first slot and the
        // gap after the avatar row, plus spacing4 after the action bar when there is one.
        layout(
            width = viewWidth,
            height = preHeight + aHeight + c.sumOf { it.height } + videoHeight + rtcHeight + (ac?.height?.plus(spacing4)
                ?: 0) + qcHeight + embeddedHeight + dcHeight + spacing8
        ) {
            placeChildren(
                preHeaderPlaceables = pre,
                replyTruthPlaceables = rtc,
                avatarPlaceable = a,
                nameAndSubTextPlaceable = ns,
                spacing4 = spacing4,
                avatarWidth = avatarWidth,
                aHeight = aHeight,
                headerEndContentPlaceable = hc,
                viewWidth = viewWidth,
                actionBarBelowReply = actionBarBelowReply,
                replyLinePlaceables = rl,
                bodyPlaceables = c,
                overlayTogglePlaceable = ot,
                videoContentPlaceable = vc,
                quoteContentPlaceable = qc,
                embeddedAnnouncementContentPlaceable = eanc,
                actionBarPlaceable = ac,
                dividerPlaceable = dc,
                bodyStartX = bodyStartX,
                spacing32 = spacing32,
                density = density
            )
        }
    }

}

/**
 * Walks one running y offset down the column, adding each stacked placeable's height, so the call
 * order here fixes the vertical order.
 */
private fun Placeable.PlacementScope.placeChildren(
    preHeaderPlaceables: List<Placeable>?,
    replyTruthPlaceables: List<Placeable>?,
    avatarPlaceable: Placeable,
    nameAndSubTextPlaceable: Placeable,
    spacing4: Int,
    avatarWidth: Int,
    aHeight: Int,
    headerEndContentPlaceable: Placeable,
    viewWidth: Int,
    actionBarBelowReply: Boolean,
    replyLinePlaceables: List<Placeable>?,
    bodyPlaceables: List<Placeable>,
    overlayTogglePlaceable: Placeable?,
    videoContentPlaceable: Placeable?,
    quoteContentPlaceable: Placeable?,
    embeddedAnnouncementContentPlaceable: Placeable?,
    actionBarPlaceable: Placeable?,
    dividerPlaceable: Placeable?,
    bodyStartX: Int,
    spacing32: Int,
    density: Float
) {
    var startY: Int
    var startX: Int
    // Placement starts below a small top spacing.
    startY = spacing4
    startX = 0

    preHeaderPlaceables?.forEach {
        it.place(startX, startY)
        startY += it.height
    }
    replyTruthPlaceables?.forEach {
        it.place(startX, startY)
        startY += it.height
    }
    avatarPlaceable.place(startX, startY)
    // The name goes 7dp right of the avatar and spacing4 above the avatar's top.
    nameAndSubTextPlaceable.place((density * 7).roundToInt() + avatarWidth, startY - spacing4)
    // The end content is right-aligned and centred on the avatar row; with aHeight 96 and a 40 px
    // child, it sits 28 px below the row top.
    headerEndContentPlaceable.place(
        viewWidth - headerEndContentPlaceable.width,
        startY + (aHeight - headerEndContentPlaceable.height) / 2
    )
    startY += aHeight
    startY += spacing4
    // The reply line starts at the body's top and is placed only when actionBarBelowReply is set.
    if (actionBarBelowReply && replyLinePlaceables != null) {
        replyLinePlaceables.first()
            .place(startX, startY)
    }
    bodyPlaceables.forEach {
        it.place(bodyStartX, startY)
        startY += it.height
    }
    // The overlay toggle sits at the bottom end of the body content.
    overlayTogglePlaceable?.let {
        // The toggle overlaps the last body rows and does not advance startY.
        it.place(viewWidth - it.width, startY - it.height)
    }
    videoContentPlaceable?.let {
        // Without actionBarBelowReply, video and quote are inset by spacing32, matching the width
        // they were measured with.
        it.place(if (actionBarBelowReply) bodyStartX else spacing32, startY)
        startY += it.height
    }
    quoteContentPlaceable?.let {
        it.place(if (actionBarBelowReply) bodyStartX else spacing32, startY)
        startY += it.height
    }
    embeddedAnnouncementContentPlaceable?.let {
        it.place(bodyStartX, startY)
        startY += it.height
    }
    actionBarPlaceable?.let {
        it.place(bodyStartX, startY)
        // The spacing4 after the bar is part of the layout height's total.
        startY += it.height + spacing4
    }
    // The divider lands below everything else at x 0.
    dividerPlaceable?.place(startX, startY)
}

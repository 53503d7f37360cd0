/*
 * Wraps five different composable bodies in one function object of three untyped arguments
 * (receiver, composer, changed flags), picking the body by the integer kind and reading its inputs
 * from content, extra and enabled. The constructors only store these four values; invoke casts
 * them with as to the types its branch expects. A kind paired with the wrong content or extra
 * therefore fails only when the holder is invoked. Kinds 0, 3 and the fallback pass their values
 * on to other composables. Kinds 1 and 2 build their body inline: a one-line titled row and a
 * shaking Modifier.
 */
package app.timeline.components

import app.ui.account.Dimension
import android.graphics.Bitmap
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import avatar.avatarCropperContent
import channelguide.channelGuideItemContent
import com.torletor.core.data.models.ChannelGuideItem
import palette.themedColor
import shake.animateShake
import app.feed.items.TruthStatusState
import theme.AppColors
import y.C_2

class ComposableLambdaHolder : (Any?, Any?, Any?) -> Any? {
    /**
     * Values 0 to 3 have their own branches, and any other value runs the fallback avatar cropper
     * branch.
     */
    val kind: Int
    val content: Any?
    val extra: Any?
    val enabled: Boolean

    /**
     * Fixes kind to 4, which reaches the fallback branch, so this holder always needs a Bitmap as
     * content and a Function1 as extra.
     */
    constructor(bitmap: Bitmap, onCrop: Function1<*, *>, enabled: Boolean) {
        kind = 4
        content = bitmap
        extra = onCrop
        this.enabled = enabled
    }

    /**
     * The caller must match kind to the content and extra types. For example, kind 0 needs a
     * TruthStatusState as content and a Dimension as extra.
     */
    constructor(content: Any?, enabled: Boolean, extra: Any?, kind: Int) {
        this.kind = kind
        this.content = content
        this.enabled = enabled
        this.extra = extra
    }

    /**
     * Stores the same four fields as the previous constructor and differs only in taking enabled
     * first.
     */
    constructor(enabled: Boolean, content: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.content = content
        this.extra = extra
    }

    /**
     * The receiver is cast per kind: RowScope for 0 and 1, Modifier for 2, x.x_2 for 3 and I.u_2
     * otherwise. Kind 1 returns Unit, kind 2 returns the resulting Modifier, and the others return
     * whatever their delegate returns.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val status = content as TruthStatusState
                val actions = extra as Dimension
                return truthHeaderActions(
                    enabled,
                    status,
                    actions,
                    receiver as RowScope,
                    composer as Composer,
                    changed as Int,
                )
            }
            1 -> {
                // A null content is allowed here. Then neither the icon nor its 16 dp gap is
                // drawn.
                val leadingIcon = content as (@Composable () -> Unit)?
                val title = extra as String
                val itemContent: @Composable RowScope.() -> Unit = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (leadingIcon != null) {
                            leadingIcon()
                            Spacer(Modifier.width(16.dp))
                        }
                        // In this branch enabled acts as the selected flag. Selected gives 15 sp
                        // text with weight u1.u_2.o and a tinted image in the trailing box.
                        // Unselected gives 17 sp text with weight u1.u_2.j and an empty box.
                        val selected = enabled
                        val fontSize = (if (selected) 15 else 17).sp
                        val fontWeight = if (selected) u1.u_2.o else u1.u_2.j
                        val textColor = themedColor(AppColors.textPrimaryLight, AppColors.textPrimaryDark)
                        // The weight of 1f gives the title all width left after the icon and the
                        // trailing box. Together with maxLines 1 and ellipsis, this keeps the box
                        // at the right edge however long the title is.
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f),
                            color = textColor,
                            fontSize = fontSize,
                            fontWeight = fontWeight,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                        )
                        Spacer(Modifier.width(12.dp))
                        // The box keeps its 20 dp size even when empty, so the title width does
                        // not change when the selection flips.
                        Box(Modifier.size(20.dp)) {
                            if (selected) {
                                Image(
                                    painter = painterResource(2131231015),
                                    contentDescription = stringResource(2131887218),
                                    colorFilter = ColorFilter.tint(
                                        themedColor(AppColors.textPrimaryLight, AppColors.textPrimaryDark)
                                    ),
                                )
                            }
                        }
                    }
                }
                // Runs the composable body with the composer handed in by the caller.
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                val invoker = itemContent as (RowScope, Composer, Int) -> Unit
                invoker(receiver as RowScope, composer as Composer, changed as Int)
                return Unit
            }
            2 -> {
                val trigger = content as Int?
                val orientation = extra as Orientation
                // When disabled, the receiver comes back unchanged and no animation state or
                // effect is created.
                val shakeContent: @Composable Modifier.() -> Modifier = {
                    if (!enabled) {
                        this
                    } else {
                        val distance = 5.dp
                        // The state is keyed on trigger, so a new trigger value starts again from
                        // 0 dp and relaunches animateShake with a 5 dp distance. animateDpAsState
                        // then follows the target value with a 30 ms tween.
                        val targetOffset = remember(trigger) { mutableStateOf(0.dp) }
                        LaunchedEffect(trigger) { animateShake(distance, targetOffset) }
                        val animatedOffset = animateDpAsState(
                            targetValue = targetOffset.value,
                            animationSpec = tween(durationMillis = 30, easing = C_2.d),
                        )
                        // Only the axis named by orientation is offset, and the other axis stays
                        // at zero.
                        when (orientation) {
                            Orientation.Vertical -> this.offset(y = animatedOffset.value)
                            Orientation.Horizontal -> this.offset(x = animatedOffset.value)
                        }
                    }
                }
                // Runs the composable body with the composer handed in by the caller.
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                val invoker = shakeContent as (Modifier, Composer, Int) -> Modifier
                return invoker(receiver as Modifier, composer as Composer, changed as Int)
            }
            3 -> {
                // Unlike kind 0, this branch passes enabled as the second argument to its
                // delegate.
                val item = content as ChannelGuideItem
                val onAction = extra as Function2<*, *, *>
                return channelGuideItemContent(
                    item,
                    enabled,
                    onAction,
                    receiver as x.x_2,
                    composer as Composer,
                    changed as Int,
                )
            }
            else -> {
                // Any kind other than 0 to 3 lands here, including the 4 set by the bitmap
                // constructor.
                val bitmap = content as Bitmap
                val onCrop = extra as Function1<*, *>
                return avatarCropperContent(
                    bitmap,
                    onCrop,
                    enabled,
                    receiver as I.u_2,
                    composer as Composer,
                    changed as Int,
                )
            }
        }
    }
}

/*
 * Packs three captured values and a kind selector into a one-argument callback. invoke casts the
 * captured values and the argument to the types its branch expects, then runs one action: poll
 * option input, conversation muting, a delta-tracking step, a setup on an n1.x_2 receiver, or a
 * media attachment click. Kinds above 3 all go to the media click, and any type mismatch throws
 * ClassCastException.
 */
package app.timeline.actions

import app.feed2.FeedViewModel
import com.torletor.core.ui.timeline.intent.TruthIntent.MuteConversation
import app.media.onMediaAttachmentClick
import com.torletor.app.features.timeline.galtanex.poll.OptionInputAction
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthStatus
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Single-argument callback that runs one of several actions, chosen by [kind],
 * on the values it was created with.
 */
class ActionLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Casts to function types cannot check their parameter types at runtime, so a wrong lambda
     * fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                return handleOptionInputAction(
                    first as () -> Unit,
                    second as (Any?) -> Unit,
                    third as UUID,
                    p as OptionInputAction
                )
            }
            1 -> {
                first as FeedViewModel
                second as MuteConversation
                third as TruthStatus
                // Rebuilds the intent with the muted flag taken from the status; a null muted
                // counts as false.
                first.onMuteConversation(
                    MuteConversation.withMuted(
                        second,
                        third.muted == true
                    )
                )
                return Unit
            }
            2 -> {
                first as Ref.FloatRef
                second as r0.Q0_2
                third as Ref.FloatRef
                (p as y.l).apply {
                    // f is the change since the last recorded value: previous 10 and current 25
                    // give f = 15; if second.c.j() then moves from 100 to 110, the applied delta
                    // is 10 and |15 − 10| = 5 > 0.5, so a() runs.
                    val f = (e.value as Number).toFloat() - first.element
                    val j = second.c.j()
                    second.b(j + f)
                    // Portion of the requested delta that was actually applied
                    val abs = second.c.j() - j
                    first.element = (e.value as Number).toFloat()
                    third.element = (b() as Number).toFloat()
                    if (Math.abs(f - abs) > 0.5f) {
                        a()
                    }
                }
                return Unit
            }
            3 -> {
                first as String
                second as r0.C_2
                third as CoroutineScope
                (p as n1.x_2).apply {
                    n1.s_2.d.a(this, first)
                    // The extra action, built from the scope and second, is added only when
                    // second.c() is true.
                    if (second.c()) {
                        n1.u_2.a(this, Jc.u_2(third, second))
                    }
                }
                return Unit
            }
            else -> {
                // Kind 4 and any unlisted kind end here.
                return onMediaAttachmentClick(
                    first as List<MediaAttachment>,
                    second as (Any?, Any?, Any?) -> Unit,
                    third as String,
                    p as MediaAttachment
                )
            }
        }
    }
}

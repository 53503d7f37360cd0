package app.ui.textfield

import q1.N_2
import v0.Z_2
import kotlinx.coroutines.delay

internal suspend fun selectionDelayJob(
    hasFocus: Boolean,
    selectionEmitting: Boolean,
    state: a0.m_2,
    onTextSelectionActive: (O0.c_2?) -> Unit,
    anchor: O.a_2,
    layout: Z_2<N_2?>,
) {
    runCatching {
        if (!hasFocus) {
            delay(500)
            if (selectionEmitting) {
                delay(50)
            }
        }

        // get the active range from the text layout and emit it
        val text = state.c()
        // Kept at least 1 so that 0 until max is never empty. Empty text clamps to offset 0
        // instead of throwing.
        val max = (text.c.length)
            .coerceAtLeast(1)
        // selection start is packed into the upper 32 bits
        val start = (text.d shr 32).toInt()

        // Length 5 with start 9 gives offset 4.
        val offset = (start).coerceIn(0 until max)

        val result = layout.value

        val txt = try {
            result
                ?.c(offset)
        } catch (t: Throwable) {
            // A failure becomes null, and both callbacks below still receive it.
            null
        }

        onTextSelectionActive.invoke(txt)
        anchor.a(txt)
    }.getOrThrow()
}

package com.torletor.core.ui.common.components.basic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Stores [index] in [state], runs [action] with [actionArgument] and, if [repeat]
 * is set, triggers [animatable] three times, each after a 20 ms delay.
 */
class RepeatingPulseCoroutine(
    val index: Int,
    val action: suspend (Int) -> Unit,
    val actionArgument: Int,
    val repeat: Boolean,
    val state: v0.Y_2,
    val animatable: V0.a_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (state as v0.e0_2).l(index)
        action(actionArgument)
        if (!repeat) return
        for (i in 0 until 3) {
            // delay is cancellable, so cancelling the scope drops the remaining triggers.
            // Otherwise they fire about 20, 40 and 60 ms after action returns.
            delay(20L)
            animatable.a(0)
        }
    }
}

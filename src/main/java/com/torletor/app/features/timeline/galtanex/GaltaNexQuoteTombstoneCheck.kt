/*
 * Fetches the saved quote target and writes into the shared allowed flag whether it may be used.
 */
package com.torletor.app.features.timeline.galtanex

import androidx.lifecycle.SavedStateHandle
import com.torletor.core.data.models.TombstoneReason
import kotlin.jvm.internal.Ref

internal class GaltaNexQuoteTombstoneCheck(
    private val savedStateHandle: SavedStateHandle,
    private val interactors: BaseTimelineInteractors,
    private val allowed: Ref.BooleanRef
) {
    suspend fun run() {
        // Without a quoteId the method returns early, and the flag keeps its existing value.
        val quoteId = savedStateHandle.get<String>(
            "quoteId",
        ) ?: return

        val quoteResult = interactors.statusRepository.getStatus(quoteId)

        // A quote of a deleted truth, or one that failed to load, is not allowed
        quoteResult.onSuccess { status ->
            allowed.element = status.tombstone?.reason != TombstoneReason.DELETED
        }
        quoteResult.onFailure { allowed.element = false }
    }
}

/*
 * Adapts a flow of nullable users into a flow of their ids.
 */
package com.torletor.app.common.di

import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted user to the user's id.
 */
internal class AccountIdCollector(
    private val source: Flow<TorleTorUser?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each call to collect starts a fresh collection of source.
        source.collect(AccountIdEmitter(collector))
    }
}

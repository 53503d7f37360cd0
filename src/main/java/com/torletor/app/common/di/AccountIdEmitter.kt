/*
 * Wraps a downstream collector so each incoming user is forwarded as its id.
 */
package com.torletor.app.common.di

import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.flow.FlowCollector

internal class AccountIdEmitter(
    private val collector: FlowCollector<String?>
) : FlowCollector<TorleTorUser?> {
    override suspend fun emit(value: TorleTorUser?) {
        // A null user yields a null id.
        collector.emit(value?.id)
    }
}

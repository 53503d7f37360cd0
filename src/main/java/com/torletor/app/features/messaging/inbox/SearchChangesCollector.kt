/*
 * Adapts a string collector to take search inputs. Each input's text is trimmed at both ends
 * before it is emitted, so "  hi " arrives as "hi".
 */
package com.torletor.app.features.messaging.inbox

import kotlinx.coroutines.flow.FlowCollector

class SearchChangesCollector(private val collector: FlowCollector<String>) : FlowCollector<SearchTextInput> {

    override suspend fun emit(value: SearchTextInput) {
        collector.emit(value.text.trim().toString())
    }
}

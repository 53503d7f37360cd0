/*
 * Toggles a reminder for a guide item. It clears any earlier reminder error, then waits on one API
 * call chosen by enable, and on completion records the state and shows a message.
 */
package com.torletor.app.features.tv

import Q6.ViewModelScope
import com.torletor.core.data.models.ChannelGuideItem
import z5.ErrorStrings

internal suspend fun ViewModelScope.reminderClickFlow(
    model: LiveTVViewModel,
    item: ChannelGuideItem,
    enable: Boolean,
) {
    onStart { model.clearReminderError() }
    if (!enable) {
        runAndAwait { model.tvApiService.fetchReminder(item.listing.id) }
    } else {
        runAndAwait {
            model.tvApiService.scheduleReminder(
                item.listing.id,
                item.listing.airing.startMillis
            )
        }
    }
    // Store the new reminder state for this item and report it in the info bar.
    onComplete {
        val flow = model.uiState
        // Retry until compareAndSet succeeds, so a uiState change made between the read and the
        // write is not lost. Each pass rebuilds the map from the latest value.
        while (true) {
            val current = flow.value
            val newReminders = current.reminders.toMutableMap().also { it[item.id] = enable }
            if (flow.compareAndSet(current, current.copy(reminders = newReminders))) break
        }
        val msg = if (enable) ErrorStrings.reminderEnabled else ErrorStrings.reminderDisabled
        model.infoBarManager.show(msg)
    }
}

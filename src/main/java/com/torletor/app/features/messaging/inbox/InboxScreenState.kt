/*
 * Lists three inbox screen modes; private, so usable only within this file.
 */
package com.torletor.app.features.messaging.inbox

private enum class InboxScreenState {
    CHATS_LIST,
    RECENT_SEARCHES,
    SEARCHING
}

package com.torletor.app.features.messaging.inbox

// Orders chats by the time of their last message, newest first.
internal class InboxMessageTimeComparator : Comparator<ChatAndInboxMetaData> {
    override fun compare(first: ChatAndInboxMetaData, second: ChatAndInboxMetaData): Int {
        // With null below non-null and the arguments swapped, chats with no last message sort
        // last.
        return compareValues(second.chat.lastMessage?.createdAt, first.chat.lastMessage?.createdAt)
    }
}

package conversations

import app.predictions3.SytaToIds

/** Where a list of conversations is stored: the timeline id they are kept under. */
data class ConversationSource(val timelineId: String) {
    companion object {
        /** A prediction group's conversations. */
        fun forGroup(groupId: String) = ConversationSource(SytaToIds.convert(groupId))
    }
}

/*
 * Publishes a shortcut for the user of each person chat, ranked by list position. It then hands
 * removeShortcuts a test that is true for ids matching no person chat user.
 */
package app.messaging.inbox

import com.torletor.app.features.messaging.inbox.domain.ChatAndInboxMetaData

private suspend fun MessagesInboxViewModel.updatePersonShortcutsTask(chats: List<ChatAndInboxMetaData>) {

    val users = chats
        .filter { it.details().isPersonChat }
        .map { it.details().user }

    users.forEachIndexed { index, user ->
        val person = androidPersonManager.fromTorleTorUser(user)
        // Rank starts at 1, so the first person chat gets 1 and the third gets 3.
        androidPersonManager.publishShortcut(user, person, index + 1)
    }

    androidPersonManager.removeShortcuts { id ->
        isShortcutIdAvailable(id, chats)
    }
}

private fun isShortcutIdAvailable(id: String, chats: List<ChatAndInboxMetaData>)
    = chats.checkShortcutIdAvailable(id)

private fun List<ChatAndInboxMetaData>.checkShortcutIdAvailable(id: String)
    = filter { it.details().isPersonChat }
    .let { chatsList -> if (chatsList.isEmpty()) true else {
        chatsList.forEach { chatMetaData ->
            if (chatMetaData.details().user.userId == id) {
                // Leaves the let block with false on the first matching user id.
                return@let false
            }
        }
        return@let true
    }}

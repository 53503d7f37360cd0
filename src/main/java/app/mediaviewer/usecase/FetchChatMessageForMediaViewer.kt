/*
 * Forwards the chat id and message id unchanged to fetchChatMessageById and returns whatever that
 * call returns.
 */
package app.mediaviewer.usecase

import app.data.repository.MediaViewerRepository

/**
 * 按 chatId 与 chatMessageId 为 MediaViewer 加载聊天消息，结果原样交给调用方。
 */
class FetchChatMessageForMediaViewer(
    private val mediaViewerRepository: MediaViewerRepository,
) {
    suspend operator fun invoke(chatId: String, messageId: String) =
        mediaViewerRepository.fetchChatMessageById(chatId, messageId)
}

package chats

/**
 * The chat service wrapper used by the push service: the same interface as [app.chat.ChatApi],
 * which [app.chat.MessagesApiServiceImpl] implements (the push service's members injector takes
 * a ChatApi for it).
 */
typealias MessagesApiService = app.chat.ChatApi

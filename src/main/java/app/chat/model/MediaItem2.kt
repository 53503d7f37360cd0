package app.chat.model

/** A media item shown in a preview box; it may carry a text description. */
interface MediaItem2 {
    val description: String?
}

package app.compose.textfield

/** The preloaded stream URL of a channel and its preload rank. */
data class PreloadEntry(val url: String, val rank: Int)

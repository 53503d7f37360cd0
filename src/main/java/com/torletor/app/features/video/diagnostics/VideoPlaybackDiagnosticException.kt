package com.torletor.app.features.video.diagnostics

/**
 * Video playback diagnostic exception.
 *
 * Captures playback context (user, media URI, player, video type, position,
 * duration) alongside the error.
 *
 * @param message Specific playback error description
 * @param userAccount User experiencing the playback issue
 * @param videoUri Video URI being played
 * @param playerId Player instance identifier
 * @param videoType Type of video
 * @param position Playback position (if provided)
 * @param duration Video duration (if provided)
 * @param additionalContext Additional playback diagnostics
 * @param cause Original exception (if available)
 */
class VideoPlaybackDiagnosticException(
    message: String,
    private val userAccount: String,
    private val videoUri: String,
    private val playerId: String? = null,
    private val videoType: String? = null,
    private val position: Long? = null,
    private val duration: Long? = null,
    private val additionalContext: Map<String, Any> = emptyMap(),
    cause: Throwable? = null
) : Exception(
    buildString {
        /**
         * The text holds only the message, user, URI and type. The player id, position, duration
         * and additionalContext are kept in private fields and are not written into the text.
         */
        append(message)
        append(" [user:").append(userAccount)
        append(", uri:").append(videoUri)
        /**
         * A null videoType is appended as the literal "null", for example "Stall [user:a, uri:b,
         * type:null]".
         */
        append(", type:").append(videoType)
        append("]")
    },
    cause
)

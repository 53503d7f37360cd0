package com.torletor.app.features.video.diagnostics

/**
 * Video stream diagnostic exception for streaming specific issues.
 *
 * Captures streaming context (user, stream URI, stream type, network condition,
 * buffer health) alongside the error.
 *
 * @param message Stream error description
 * @param userAccount User experiencing the stream issue
 * @param videoUri Stream URI
 * @param streamType Type of stream
 * @param networkCondition Current network condition description
 * @param bufferHealth Buffer health status
 * @param additionalContext Additional streaming diagnostics
 * @param cause Original exception (if available)
 */
class VideoStreamDiagnosticException(
    message: String,
    private val userAccount: String,
    private val videoUri: String,
    private val streamType: String,
    private val networkCondition: String? = null,
    private val bufferHealth: String? = null,
    private val additionalContext: Map<String, Any> = emptyMap(),
    cause: Throwable? = null
) : Exception(
    buildString {
        /**
         * The text holds only the message, user, URI, stream type and network condition.
         * bufferHealth and additionalContext are kept in private fields and are not written into
         * the text.
         */
        append(message)
        append(" [user:").append(userAccount)
        append(", uri:").append(videoUri)
        append(", stream:").append(streamType)
        /**
         * A null networkCondition is appended as the literal "null", for example "Timeout [user:a,
         * uri:b, stream:hls, network:null]".
         */
        append(", network:").append(networkCondition)
        append("]")
    },
    cause
)

/*
 * Describes the analytics event for a finished video compression, named only for the mixpanel
 * service, so getDisplayName throws for any other service name.
 */
package analytics.events

import analytics.AnalyticsService
import analytics2.FirebaseService
import app.contracts.ServiceSettings

class VideoCompressionCompletedEvent(
    private val originalVideoSize: String,
    private val compressedVideoSize: String,
    private val compressedSizePercentage: String?
) : ServiceSettings {

    private val providerEvents = mapOf("mixpanel" to "VideoCompressionCompleted")

    override fun getOptions(): Map<String, String> = providerEvents

    /**
     * Items come from FirebaseService.parallelItems rather than an empty list.
     */
    override fun getItems(): List<*> = FirebaseService.parallelItems

    override fun getDisplayName(service: AnalyticsService): String =
        providerEvents.getValue(service.name)

    /**
     * A null compressedSizePercentage keeps its key with a null value rather than dropping it.
     */
    override fun buildParams(service: AnalyticsService): Map<String, String?> =
        linkedMapOf(
            "original_video_size" to originalVideoSize,
            "compressed_video_size" to compressedVideoSize,
            "compressed_size_percentage" to compressedSizePercentage
        )
}

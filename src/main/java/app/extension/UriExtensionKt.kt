/*
 * Sorts a content URI into a UriType by its MIME type and extension, runs the handler for that
 * type, and wraps this in suspend calls. The call chain runs compressUriIfStillImage →
 * mapUriByMimeType → mapByMimeType → dispatchByUriType → getUriType. In compressUriIfStillImage
 * only the still-image handler does any work, and it re-encodes the bitmap as JPEG bytes. The
 * other types keep their URI.
 */
package app.extension

import analytics.AnalyticsTracker
import analytics.events.FirebaseMixpanelEvent
import android.content.ContentResolver
import android.net.Uri
import app.contact.WebpAnimationDetector
import app.images.ImageProcessor
import app.images.ImageSizeConfig
import app.images.UriAccessor
import com.torletor.app.common.extension.UriType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Recompresses still images to JPEG; other types, and any step that yields nothing, keep the original URI.
suspend fun compressUriIfStillImage(
    uri: Uri,
    analytics: AnalyticsTracker,
    contentResolver: ContentResolver,
    uriAccessor: UriAccessor?,
    imageProcessor: ImageProcessor?,
    imageSizeConfig: ImageSizeConfig?,
): Uri = uri.mapUriByMimeType(
    contentResolver = contentResolver,
    image = { picked ->
    val bitmap = uriAccessor?.uriToBitmap(picked)
    val sizeConfig = bitmap?.let { imageSizeConfig ?: imageProcessor?.imageSizeConfig }

    if (uriAccessor == null || bitmap == null || sizeConfig == null) {
        // The original is kept if there is no accessor, the bitmap cannot be decoded, or no size
        // config is found. An explicit imageSizeConfig is used before the processor's own.
        picked
    } else {
        // This is also null when imageProcessor is null, and that case is reported as a
        // compression failure below.
        val compressedBytes = imageProcessor?.toCompressedBytes(bitmap, sizeConfig)
        if (compressedBytes != null) {
            // If the bytes cannot be turned into a URI, the original is returned and no failure is
            // tracked.
            uriAccessor.compressedBytesToUri(compressedBytes, ".jpg") ?: picked
        } else {
            analytics.track(FirebaseMixpanelEvent.MediaCompressionFailed)
            picked
        }
    }
},
)

/** [getUriType] of this uri, the form the chat screen calls. */
@JvmName("uriTypeOf")
fun Uri.getUriType(contentResolver: ContentResolver): UriType = getUriType(this, contentResolver)

/**
 * The MIME type is read once from the resolver. Both lazy values are computed only if the image
 * branch reaches them.
 */
fun getUriType(uri: Uri, contentResolver: ContentResolver): UriType {
    val mimeTypeMap = android.webkit.MimeTypeMap.getSingleton()
    val mimeType = contentResolver.getType(uri)
    // The lazy value means the animation detector runs only for URIs whose extension is "webp".
    val isAnimatedWebpEarly by lazy { WebpAnimationDetector.isAnimatedWebp(uri, contentResolver) }
    val earlyExtension by lazy { mimeTypeMap.getExtensionFromMimeType(mimeType) }
    return when {
        // A resolver that reports no MIME type, or an empty one, leads to OTHER before any
        // extension lookup.
        mimeType.isNullOrEmpty() -> UriType.OTHER
        mimeType.startsWith("video") -> { UriType.VIDEO }
        mimeType.startsWith("image") -> {
            val finalEarlyExtension = earlyExtension
            when {
                // For example, image/gif maps to the extension "gif" and is always treated as
                // animated.
                finalEarlyExtension == "gif" -> UriType.ANIMATED_IMAGE
                finalEarlyExtension == "webp" -> {
                    // Check if it's animated or static WebP
                    val shouldBeAnimated = isAnimatedWebpEarly
                    if (shouldBeAnimated) {
                        UriType.ANIMATED_IMAGE
                    } else {
                        UriType.IMAGE
                    }
                }
                else -> UriType.IMAGE
            }
        }
        else -> UriType.OTHER
    }
}

/**
 * Exactly one callback runs for the type getUriType returns. It runs synchronously and gets the
 * same uri.
 */
fun dispatchByUriType(
    uri: Uri,
    contentResolver: ContentResolver,
    animatedImage: (Uri) -> Unit,
    image: (Uri) -> Unit,
    video: (Uri) -> Unit,
    other: (Uri) -> Unit,
) {
    when (getUriType(uri, contentResolver)) {
        UriType.VIDEO -> video(uri)
        UriType.IMAGE -> image(uri)
        UriType.ANIMATED_IMAGE -> animatedImage(uri)
        UriType.OTHER -> other(uri)
    }
}

// Suspends until the handler matching the URI's type has produced its result.
suspend fun <T> Uri.mapByMimeType(
    resolver: ContentResolver,
    animatedImage: suspend (Uri) -> T,
    image: suspend (Uri) -> T,
    video: suspend (Uri) -> T,
    other: suspend (Uri) -> T,
): T = coroutineScope {
    // Only one callback fires, so resume is called once. That call happens inside a child launched
    // in coroutineScope, so the suspend handler runs before this function returns its result.
    suspendCancellableCoroutine { continuation ->
        dispatchByUriType(
            this@mapByMimeType,
            resolver,
            animatedImage = { uri ->
                launch {
                    continuation.resume(animatedImage(uri))
                }
            },
            image = { uri ->
                launch {
                    continuation.resume(image(uri))
                }
            },
            video = { uri ->
                launch {
                    continuation.resume(video(uri))
                }
            },
            other = { uri ->
                launch {
                    continuation.resume(other(uri))
                }
            },
        )
    }
}

/**
 * Each default returns the URI unchanged, so a caller only supplies the handlers for the types it
 * transforms.
 */
suspend fun Uri.mapUriByMimeType(
    contentResolver: ContentResolver,
    animatedImage: suspend (Uri) -> Uri = { uri -> uri },
    image: suspend (Uri) -> Uri = { uri -> uri },
    video: suspend (Uri) -> Uri = { uri -> uri },
    other: suspend (Uri) -> Uri = { uri -> uri },
): Uri = mapByMimeType(
    resolver = contentResolver,
    animatedImage = animatedImage,
    image = image,
    video = video,
    other = other,
)

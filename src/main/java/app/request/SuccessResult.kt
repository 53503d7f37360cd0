/*
 * Describes a finished image load: the drawable, its metadata, where it came from, the memory and
 * disk cache keys used, and whether it was sampled or its placeholder was cached. Equality covers
 * all seven properties, and hashCode folds them in the same order.
 */
package app.request

import android.graphics.drawable.Drawable
import memory.MemoryCacheKey
import source.DataSource

class SuccessResult(
    private val drawable: Drawable,
    override val metadata: ImageMetadata,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult() {

    /**
     * Never returns null here, because the backing drawable is a non-null constructor parameter.
     */
    override fun getDrawable(): Drawable? = drawable

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is SuccessResult &&
            drawable == other.drawable &&
            metadata == other.metadata &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}

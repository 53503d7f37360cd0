package app.size

import coil.size.Size
import coil.size.SizeResolver

/**
 * An simple [SizeResolver] that always returns the same [Size].
 */
class ConstantSizeResolver(val size: Size) : SizeResolver {
    override suspend fun size(): Size = size

    /**
     * Equality depends only on the held size, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean = other is ConstantSizeResolver && size == other.size

    override fun hashCode(): Int = size.hashCode()
}

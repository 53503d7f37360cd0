/*
 * Wraps the repository's clear call so callers can invoke the instance like a function.
 */
package app.mediaviewer.usecase

import app.data.repository.MediaViewerRepository

/**
 * 清空 MediaViewerRepository 中缓存的 metadata。
 */
class ClearMediaViewerCache(
    private val mediaViewerRepository: MediaViewerRepository,
) {
    operator fun invoke() = mediaViewerRepository.clear()
}

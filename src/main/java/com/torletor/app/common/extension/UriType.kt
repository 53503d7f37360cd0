/*
 * Classifies a URI as video, image, animated image, or other.
 */
package com.torletor.app.common.extension

enum class UriType {
    VIDEO,
    IMAGE,
    ANIMATED_IMAGE,
    OTHER;

    companion object {
    }
}

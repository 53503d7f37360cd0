/*
 * Two file kinds whose string form is the lowercase constant name, e.g. "image".
 */
package com.torletor.app.common.util

enum class FileCategory {
    Image,
    Video;
    override fun toString(): String {
        return super.toString().lowercase()
    }
}

/*
 * Three-value enum, and the trailing comma after Avatar adds no entry.
 */
package com.torletor.app.features.profile

enum class ProfilePhotoType {
    None, Header, Avatar,
}

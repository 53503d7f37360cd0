/*
 * Lists the five display states for the discover feature.
 */
package com.torletor.app.features.discover

enum class UiState {
    Loading,
    Error,
    Empty,
    Other,
    Content
}

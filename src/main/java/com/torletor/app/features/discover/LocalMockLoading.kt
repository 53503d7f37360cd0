package com.torletor.app.features.discover

import androidx.compose.runtime.compositionLocalOf

/** Whether the content of [UiStateOrContent] shows its loading state by default (previews set it). */
val LocalMockLoading = compositionLocalOf { false }

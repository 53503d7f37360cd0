package com.torletor.app.features.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.support2.LocalIsLoading

/** Runs [content] with [LocalIsLoading] set to [isLoading], so its rows can show their loading look. */
@Composable
fun LoadingContainer(isLoading: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalIsLoading provides isLoading, content = content)
}

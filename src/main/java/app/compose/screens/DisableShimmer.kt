package app.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.support2.LocalShimmerEnabled

/** Runs [content] with the loading shimmer turned off (rows that show real data while a list loads). */
@Composable
fun ShimmerDisabler(content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalShimmerEnabled provides false, content = content)

package com.torletor.core.ui.common.components.basic

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/** A top bar's title line. */
@Composable
fun TopAppBarTitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, style = MaterialTheme.typography.h6, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** The smaller line under a top bar's title. */
@Composable
fun TopAppBarSubtitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, style = MaterialTheme.typography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

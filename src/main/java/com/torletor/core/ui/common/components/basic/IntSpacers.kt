package com.torletor.core.ui.common.components.basic

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** A gap of this many dp across a row. */
@Composable
fun Int.HeightSpacer() = HorizontalSpacer(this.dp)

package com.torletor.core.ui.common.components.basic

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * A screen's top bar: a back button (it goes back as the system back does), then its title, with
 * [subtitle] under it when there is one.
 */
@Composable
fun TopAppBarWithSubtitle(title: String, subtitle: String?, showDivider: Boolean) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    TopAppBar(
        title = {
            Column {
                Text(title, style = MaterialTheme.typography.h6)
                subtitle?.let { Text(it, style = MaterialTheme.typography.caption) }
            }
        },
        navigationIcon = backDispatcher?.let { dispatcher ->
            {
                IconButton(onClick = { dispatcher.onBackPressed() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.top_bar_back))
                }
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = if (showDivider) 1.dp else 0.dp,
    )
}

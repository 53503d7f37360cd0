package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The screens' top bar: a navigation icon, a title (centered unless [centerTitle] is false) and
 * actions, over a divider while the content is scrolled ([isScrolled] / [showDivider]) and a thin
 * progress bar while loading ([isLoading] / [loading] / [showProgress]). [hasBadge] puts a dot on
 * the navigation icon.
 */
@Composable
fun TopAppBarLayout(
    title: (@Composable ColumnScope.() -> Unit)? = null,
    titleContent: (@Composable ColumnScope.() -> Unit)? = null,
    header: (@Composable ColumnScope.() -> Unit)? = null,
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    actionContent: (@Composable RowScope.() -> Unit)? = null,
    isScrolled: Boolean = false,
    showDivider: Boolean = false,
    isLoading: Boolean = false,
    loading: Boolean = false,
    showProgress: Boolean = false,
    centerTitle: Boolean = true,
    backgroundColor: Color = MaterialTheme.colors.surface,
    hasBadge: Boolean = false,
) {
    val titleSlot = title ?: titleContent
    Column {
        header?.invoke(this)
        TruthTopAppBar(
            titleSlot = {
                if (titleSlot != null) {
                    Column { titleSlot() }
                }
            },
            navigationIconSlot = {
                if (navigationIcon != null) {
                    Box {
                        Row(verticalAlignment = Alignment.CenterVertically) { navigationIcon() }
                        if (hasBadge) {
                            Box(
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .size(8.dp)
                                    .background(MaterialTheme.colors.primary, CircleShape)
                            )
                        }
                    }
                }
            },
            actionsSlot = actions ?: actionContent,
            titleColor = backgroundColor,
            hasDivider = isScrolled || showDivider,
            centerTitle = centerTitle,
            expandTitle = true,
        )
        if (isLoading || loading || showProgress) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.primary,
            )
        }
    }
}

package com.torletor.core.ui.common.components.basic

/**
 * Names the parts of a centered top app bar, one per slot.
 */
private enum class CenteredTopAppBarSlots {
    NavigationIcon,
    Title,
    Actions,
    Divider,
    LinearProgress
}

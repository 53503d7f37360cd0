/*
 * Names five module-internal slot keys, with ordinals in declaration order.
 */
package com.torletor.core.ui.common.components.basic

internal enum class CenteredTopAppBarSlots {
    NavigationIcon,
    Title,
    Actions,
    Divider,
    LinearProgress
}

/*
 * Enumerates five named slots of a centered top app bar.
 */
package com.torletor.app.common.components.component.basic

enum class CenteredTopAppBarSlots {
    NavigationIcon,
    Title,
    Actions,
    Divider,
    LinearProgress,
}

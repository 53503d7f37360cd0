/*
 * Three swipe states: resting, or swiped toward the start or end.
 */
package com.torletor.core.ui.common.components.basic.jalrolin

enum class SwipeToActionValue {
    Idle,
    SwipedToStart,
    SwipedToEnd,
}

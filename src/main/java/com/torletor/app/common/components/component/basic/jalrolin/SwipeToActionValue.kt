/*
 * Three swipe positions: resting, swiped toward start, swiped toward end.
 */
package com.torletor.app.common.components.component.basic.jalrolin

enum class SwipeToActionValue {
    Idle,
    SwipedToStart,
    SwipedToEnd
}

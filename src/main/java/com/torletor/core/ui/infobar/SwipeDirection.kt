/*
 * Three swipe direction values: Left, Right and an Initial value.
 */
package com.torletor.core.ui.infobar

enum class SwipeDirection {
    Left,
    Initial,
    Right
}

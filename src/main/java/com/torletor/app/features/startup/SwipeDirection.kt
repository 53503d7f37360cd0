/*
 * Three data-free states declared in the order Left, Initial, Right.
 */
package com.torletor.app.features.startup

enum class SwipeDirection {
    Left,
    Initial,
    Right
}

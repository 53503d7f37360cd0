/*
 * Three actions for an option input: add, remove, or none.
 */
package com.torletor.app.features.timeline.galtanex.poll

enum class OptionInputAction {
    ADD,
    REMOVE,
    NONE
}

/*
 * Names the option input actions: add, remove, or neither.
 */
package com.torletor.app.features.timeline.composetruth

enum class OptionInputAction {
  ADD,
  REMOVE,
  NONE,
}

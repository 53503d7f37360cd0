/*
 * Lists three content states, WELCOME, RESULTS and LOADING, visible only within this file.
 */
package com.torletor.app.features.ai

private enum class ContentState {
    WELCOME, RESULTS, LOADING
}

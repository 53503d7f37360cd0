package com.torletor.core.common.ui.loadingstate

/**
 * This enum is used to track the loadingState of an operation.
 */
enum class LoadingState {
    /**
     * Enum state tracking that the UI is refreshing the loadingState.
     */
    REFRESHING,

    /**
     * Enum state tracking that the UI is loading more content.
     */
    LOADING,

    /**
     * Enum state tracking that an error occurred during a task.
     */
    FAILED,

    /**
     * Enum state tracking that the task completed successfully.
     */
    SUCCEEDED
}

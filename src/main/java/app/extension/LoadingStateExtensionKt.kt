/*
 * Predicates that test a LoadingState for FAILED, LOADING or REFRESHING, defined for two separate
 * LoadingState types.
 */
package app.extension

import com.torletor.app.common.components.component.basic.LoadingState

/**
 * Each check compares against one constant, so every other state returns false.
 */
public fun LoadingState.isFailed(): Boolean {
    return this == LoadingState.FAILED
}

public fun LoadingState.isLoading(): Boolean {
    return this == LoadingState.LOADING
}

public fun LoadingState.isRefreshing(): Boolean {
    return this == LoadingState.REFRESHING
}

/** The same three checks on the loading state of the core models (the who-reacted list's). */
@JvmName("isFailedCore") fun com.torletor.core.common.ui.loadingstate.LoadingState.isFailed(): Boolean = this == com.torletor.core.common.ui.loadingstate.LoadingState.FAILED
/**
 * Java callers reach these core variants through their JvmName, for example isLoadingCore.
 */
@JvmName("isLoadingCore") fun com.torletor.core.common.ui.loadingstate.LoadingState.isLoading(): Boolean = this == com.torletor.core.common.ui.loadingstate.LoadingState.LOADING
@JvmName("isRefreshingCore") fun com.torletor.core.common.ui.loadingstate.LoadingState.isRefreshing(): Boolean = this == com.torletor.core.common.ui.loadingstate.LoadingState.REFRESHING

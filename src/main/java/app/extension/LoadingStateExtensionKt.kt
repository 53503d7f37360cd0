package app.extension

import com.torletor.app.common.components.component.basic.LoadingState

public fun LoadingState.isFailed(): Boolean {
    return this == LoadingState.FAILED
}

/**
 * Exact match only, so REFRESHING is not loading. isRefreshing checks that state.
 */
public fun LoadingState.isLoading(): Boolean {
    return this == LoadingState.LOADING
}

public fun LoadingState.isRefreshing(): Boolean {
    return this == LoadingState.REFRESHING
}

/*
 * Private enum naming three view modes: grid, list and refresh.
 */
package com.torletor.app.features.groups.components

private enum class ListOrGridView {
    GRID_VIEW,
    LIST_VIEW,
    REFRESH_VIEW

}

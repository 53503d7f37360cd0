/*
 * Maps a search selection to a delay: 500 while it is pending, otherwise zero.
 */
package com.torletor.app.features.groups.main

import search.SearchSelection

object DelayCalculator : (SearchSelection) -> Long {
    override fun invoke(p1: SearchSelection): Long {
        return if (p1.isPending) 500L else 0L
    }
}

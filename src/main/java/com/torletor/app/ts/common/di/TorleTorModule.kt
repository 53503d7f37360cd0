/*
 * Supplies two dependency values: the fixed string "googleplay" tagged with the EnvironmentFlavor
 * qualifier, and a new AppBuildInfo on each call.
 */
package com.torletor.app.ts.common.di

import buildinfo.AppBuildInfo
import com.torletor.core.common.di.EnvironmentFlavor

class TorleTorModule {
    @EnvironmentFlavor
    fun provideEnvironmentFlavor(): String {
        return "googleplay"
    }

    fun provideAppBuildInfo(): AppBuildInfo {
        return AppBuildInfo()
    }
}

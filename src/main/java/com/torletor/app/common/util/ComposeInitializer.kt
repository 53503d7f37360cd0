package com.torletor.app.common.util

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import androidx.compose.ui.platform.ComposeView

class ComposeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initCompose(context)
    }

    fun initCompose(context: Context) {
        // Created only for the side effect of constructing it; the instance is not kept.
        ComposeView(context)
    }

    /**
     * Makes androidx.startup run ProcessLifecycleInitializer before this initializer's create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>>  {
        return listOf(ProcessLifecycleInitializer::class.java)
    }
}

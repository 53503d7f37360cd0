package com.torletor.app.common.di

import javax.inject.Qualifier

/**
 * Use this annotation to inject the [CoroutineDispatcher] for the main thread.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class MainDispatcher

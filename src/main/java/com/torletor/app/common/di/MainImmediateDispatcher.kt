package com.torletor.app.common.di

import javax.inject.Qualifier

/**
 * Use this annotation to inject the immediate [CoroutineDispatcher] for the main thread.
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainImmediateDispatcher

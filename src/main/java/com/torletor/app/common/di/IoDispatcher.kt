package com.torletor.app.common.di

import javax.inject.Qualifier

/**
 * Use this annotation to inject a [CoroutineDispatcher] with a thread pool backed by the IO thread.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class IoDispatcher

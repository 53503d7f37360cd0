package com.torletor.app.common.di

import javax.inject.Qualifier

/** Injecting this qualified [CoroutineScope] will provide a coroutine scope that is tied to the
 * application's lifecycle. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope

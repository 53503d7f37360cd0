/*
 * Qualifier for one binding among several of the same type.
 */
package com.torletor.app.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DefaultAuthInterceptor

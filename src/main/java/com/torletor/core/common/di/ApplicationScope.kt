/*
 * Qualifier annotation, kept at runtime, that tells apart injected bindings of the same type.
 */
package com.torletor.core.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationScope

/*
 * Qualifier annotation, kept at runtime, that tags the "googleplay" string from
 * provideEnvironmentFlavor.
 */
package com.torletor.core.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentFlavor

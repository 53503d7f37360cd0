package com.torletor.core.common

/**
 * With an empty target list, Kotlin accepts this annotation on no declaration.
 */
@Target()
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultEnumValue

package com.torletor.core.common

/**
 * Marks the enum constant that stands for unknown values (read from the constant's field).
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultEnumValue

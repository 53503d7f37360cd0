package com.torletor.core.common.di

import javax.inject.Qualifier

/**
 * Qualifier annotation stored in class files but not visible through reflection, for telling
 * bindings apart.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher

/*
 * Qualifier; injection sites must use this same annotation to match the binding.
 */
package com.torletor.app.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class CurrentAccountDataFlow

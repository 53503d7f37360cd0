/*
 * Dagger qualifier; BINARY retention keeps it in bytecode, hidden from reflection.
 */
package com.torletor.app.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class Authenticated

/*
 * Dagger qualifier separating same-typed bindings; kept in binaries, not visible to reflection.
 */
package com.torletor.app.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Rumble

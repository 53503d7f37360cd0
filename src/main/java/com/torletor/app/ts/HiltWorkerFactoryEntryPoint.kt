/*
 * Hilt entry point exposing the singleton component's HiltWorkerFactory to code that Hilt does not
 * inject.
 */
package com.torletor.app.ts

import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface HiltWorkerFactoryEntryPoint {
    fun workerFactory(): HiltWorkerFactory
}

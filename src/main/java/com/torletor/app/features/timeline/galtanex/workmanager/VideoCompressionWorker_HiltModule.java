/*
 * Declares an empty interface that has no methods, constants or nested types.
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

public interface VideoCompressionWorker_HiltModule {
}

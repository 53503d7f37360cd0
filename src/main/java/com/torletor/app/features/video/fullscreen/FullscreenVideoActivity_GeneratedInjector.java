/*
 * Declares the method that injects dependencies into a FullscreenVideoActivity.
 */
package com.torletor.app.features.video.fullscreen;

public interface FullscreenVideoActivity_GeneratedInjector {
  void injectFullscreenVideoActivity(FullscreenVideoActivity fullscreenVideoActivity);
}

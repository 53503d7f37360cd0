/*
 * Static setters that assign each dependency directly to the matching field of a
 * FullscreenVideoActivity. Each method writes exactly one field and checks nothing, so the given
 * value, null included, is stored as it is. Four fields are covered: the info bar manager, the nav
 * handler, the preferences manager and the video manager.
 */
package app.video.fullscreen;

import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import app.video.player.VideoPlayerManager;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;

import dagger.MembersInjector;

import infobar.InfoBarController;

public abstract class VideoActivityInjector implements MembersInjector {
    public static void injectInfoBarManager(FullscreenVideoActivity fullscreenVideoActivity, InfoBarController infoBarController) {
        fullscreenVideoActivity.infoBarManager = infoBarController;
    }

    public static void injectNavHandler(FullscreenVideoActivity fullscreenVideoActivity, NavHandler navHandler) {
        fullscreenVideoActivity.navHandler = navHandler;
    }

    public static void injectPreferencesManager(FullscreenVideoActivity fullscreenVideoActivity, PreferencesManager preferencesManager) {
        fullscreenVideoActivity.preferencesManager = preferencesManager;
    }

    public static void injectVideoManager(FullscreenVideoActivity fullscreenVideoActivity, VideoPlayerManager videoPlayerManager) {
        fullscreenVideoActivity.videoManager = videoPlayerManager;
    }
}

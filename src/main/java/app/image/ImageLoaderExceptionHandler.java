/*
 * Handles uncaught coroutine exceptions for the image loader and is registered under the
 * CoroutineExceptionHandler key. An exception is logged only when the loader has a logger whose
 * priority threshold is at most 6. Otherwise it is dropped silently.
 */
package app.image;

import app.media.picker.CrashlyticsTree;

import gg.CoroutineExceptionHandler;

import xe.AbstractCoroutineContextElement;
import xe.CoroutineContext;

public final class ImageLoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ArgumentType loader;

    public ImageLoaderExceptionHandler(ArgumentType argumentTypeVar) {
        super(CoroutineExceptionHandler.Key);
        this.loader = argumentTypeVar;
    }

    @Override
    public final void Y(Throwable exception, CoroutineContext context) {
        CrashlyticsTree bugsnag = this.loader.logger;
        if (bugsnag != null && bugsnag.getPriority$tree_release() <= 6) {
            bugsnag.log2("RealImageLoader", 6, null, exception);
        }
    }
}

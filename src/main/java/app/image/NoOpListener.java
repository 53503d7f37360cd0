/*
 * A request listener whose four callbacks do nothing. It keeps no state, so the single shared
 * INSTANCE can be reused for every request.
 */
package app.image;

import app.request.ErrorResult;
import app.request.ImageRequest;
import app.request.RequestListener;
import app.request.SuccessResult;

public final class NoOpListener implements RequestListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onCancel(ImageRequest request) {
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
    }

    @Override
    public void onStart(ImageRequest request) {
    }
}

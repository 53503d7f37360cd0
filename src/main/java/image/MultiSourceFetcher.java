/*
 * Turns an object already in memory into a fetch result, choosing the conversion by the type code
 * given at construction. Code 0 wraps a Bitmap in a BitmapDrawable. Code 1 copies a ByteBuffer
 * into a SourceBuffer and hands it to a StreamDecoder inside a BufferResult. Any other code treats
 * the data as a Drawable and rasterises vector drawables using the request's config, size, scale
 * and hardware flag. Each branch returns its result directly, never uses the continuation, and
 * reports DataSource.MEMORY.
 */
package image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.q_2;

import buffers.SourceBuffer;

import coroutines.Continuation2;

import app.imageloader.ImageUtils;

import loader.DataSource;
import loader.StreamDecoder;

import app.provider.ContextProvider;

import app.request.ImageRequest;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class MultiSourceFetcher implements Fetcher {
    /**
     * Selects the branch in fetch; data must be of the class that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int type;
    public final Object data;
    public final ImageRequest request;

    public MultiSourceFetcher(Object data, ImageRequest imageRequest, int i) {
        this.type = i;
        this.data = data;
        this.request = imageRequest;
    }

    @Override
    public final Object fetch(Continuation2 continuation) {
        switch (this.type) {
            case 0: {
                Bitmap bitmap = (Bitmap) this.data;
                Resources resources = this.request.context.getResources();
                return new ImageResult(new BitmapDrawable(resources, bitmap), false, DataSource.MEMORY);
            }
            case 1: {
                SourceBuffer imageSource;
                ByteBuffer byteBuffer = (ByteBuffer) this.data;
                // The finally block puts the caller's buffer position back to 0 whether or not the
                // copy succeeds, so the same buffer can be read again from the start.
                try {
                    imageSource = new SourceBuffer();
                    imageSource.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                ContextProvider listProvider = new ContextProvider(this.request.context, 6);
                StreamDecoder bufferDecoder = new StreamDecoder(imageSource, listProvider, null);
                return new BufferResult(bufferDecoder, null, DataSource.MEMORY);
            }
            default: {
                Drawable drawable = (Drawable) this.data;
                boolean isVector = false;

                // Both the platform VectorDrawable and the support-library vector class count as
                // vectors. isVector becomes the result's second flag, so it is true only when the
                // returned drawable is a rasterised copy rather than the original.
                if ((drawable instanceof VectorDrawable) || (drawable instanceof q_2)) {
                    isVector = true;
                }

                Drawable drawable0 = drawable;

                if (isVector) {
                    drawable0 = new BitmapDrawable(this.request.context.getResources(), ImageUtils.drawToBitmap(drawable, this.request.config, this.request.size, this.request.scale, this.request.allowHardware));
                }

                return new ImageResult(drawable0, isVector, DataSource.MEMORY);
            }
        }
    }
}

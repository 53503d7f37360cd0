/*
 * Request body backed by a byte array with a fixed media type. contentLength reports the length
 * passed to the constructor, not the size of the array. writeTo hands that same length, together
 * with the array, to the sink.
 */
package app.http;

public final class ByteArrayBody extends RequestBody {
    public final MediaType contentType;
    public final int length;
    public final byte[] content;

    public ByteArrayBody(MediaType contentType, int length, byte[] content) {
        this.contentType = contentType;
        this.length = length;
        this.content = content;
    }

    @Override // app.http.RequestBody
    public final long contentLength() {
        return this.length;
    }

    @Override // app.http.RequestBody
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override // app.http.RequestBody
    public final void writeTo(buffers.BufferedSink sink) {
        byte[] bytes = this.content;
        sink.writeBytes(this.length, bytes);
    }
}

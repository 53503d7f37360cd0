/*
 * Request body backed by a ByteString with a fixed media type. contentLength is the ByteString's
 * size at the moment of the call, and writeTo passes the whole ByteString to the sink.
 */
package app.http;

public final class ByteStringBody extends RequestBody {
    public final MediaType contentType;
    public final buffers.ByteString byteString;

    public ByteStringBody(MediaType contentType, buffers.ByteString byteString) {
        this.contentType = contentType;
        this.byteString = byteString;
    }

    @Override // app.http.RequestBody
    public final long contentLength() {
        return this.byteString.size();
    }

    @Override // app.http.RequestBody
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override // app.http.RequestBody
    public final void writeTo(buffers.BufferedSink sink) {
        sink.writeByteString(this.byteString);
    }
}

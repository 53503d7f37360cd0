/*
 * Response body that wraps a buffered source together with a caller-supplied media type and
 * length. contentLength returns that length without checking it against the source, and getSource
 * returns the stored source object itself.
 */
package app.http;

public final class SourceBody extends ResponseBody {
    public final MediaType contentType;
    public final long length;
    public final buffers.BufferedSource source;

    public SourceBody(MediaType contentType, long length, buffers.BufferedSource source) {
        this.contentType = contentType;
        this.length = length;
        this.source = source;
    }

    @Override // app.http.ResponseBody
    public final long contentLength() {
        return this.length;
    }

    @Override // app.http.ResponseBody
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override // app.http.ResponseBody
    public final buffers.Source getSource() {
        return this.source;
    }
}

/*
 * Receives the outcome of a call: either an IOException on failure or a Response.
 */
package app.http;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response);
}

/*
 * Single-method contract for fetching: fetch takes a continuation and returns an Object.
 */
package image;

import coroutines.Continuation2;

public interface Fetcher {
    Object fetch(Continuation2 continuation);
}

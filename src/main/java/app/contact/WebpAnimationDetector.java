/*
 * Decides whether the content behind a Uri is an animated WebP by checking tags at fixed offsets:
 * RIFF at 0, WEBP at 8, and ANIM either at 30 or right after an ICCP chunk that starts there.
 * Opening and reading share one try block. Any exception is recorded to Crashlytics instead of
 * being rethrown, and a tag flag it left unset makes the result false.
 */
package app.contact;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.InputStream;

public abstract class WebpAnimationDetector {

    public static boolean isAnimatedWebp(
            Uri imageUri,
            ContentResolver contentResolver
    ) {
        // Starts true and is cleared only by the final check, so the result is true only when all
        // three tag flags are true.
        boolean result = true;
        boolean isAnimatedWebP = false;
        boolean hasRIFF = false;
        boolean hasWebP = false;

        // A single four-byte buffer is reused, and each read overwrites it, so every tag must be
        // tested before the next read.
        byte[] bytes = new byte[4];

        // If openInputStream returns null, the first read throws NullPointerException, the catch
        // records it, and the method returns false.
        try (InputStream inputStream =
                     contentResolver.openInputStream(imageUri)) {

            inputStream.read(bytes);

            hasRIFF =
                    bytes[0] == 'R'
                            && bytes[1] == 'I'
                            && bytes[2] == 'F'
                            && bytes[3] == 'F';

            // Skips the four-byte RIFF size field so that the next read covers offsets 8 to 11.
            inputStream.skip(4);

            inputStream.read(bytes);

            hasWebP =
                    bytes[0] == 'W'
                            && bytes[1] == 'E'
                            && bytes[2] == 'B'
                            && bytes[3] == 'P';

            // Reads the next chunk tag, then skips its size and header fields to reach the following chunk tag.
            inputStream.read(bytes);

            // The tag read covered offsets 12 to 15. Skipping 14 more bytes lands on offset 30 for
            // the next four-byte read.
            inputStream.skip(14);

            inputStream.read(bytes);

            // An ICCP chunk may come before ANIM; skip its size field, payload and padding byte.
            if (bytes[0] == 'I'
                    && bytes[1] == 'C'
                    && bytes[2] == 'C'
                    && bytes[3] == 'P') {
                inputStream.read(bytes);
                // Builds the size in little-endian order. Masking with 0xFFL keeps each byte
                // unsigned, so bytes 0xF0,0,0,0 give 240 rather than a sign-extended negative.
                long iccpSize = (bytes[0] & 0xFFL)
                        | ((bytes[1] & 0xFFL) << 8)
                        | ((bytes[2] & 0xFFL) << 16)
                        | ((bytes[3] & 0xFFL) << 24);
                // Rounds odd sizes up to even: a size of 5 skips 6 bytes, and a size of 16 skips
                // 16.
                long remaining = iccpSize + (iccpSize & 1);
                // skip may move fewer bytes than requested, so this loops. A zero or negative
                // return stops the loop so it cannot spin at end of stream.
                while (remaining > 0) {
                    long skipped = inputStream.skip(remaining);
                    if (skipped <= 0) {
                        break;
                    }
                    remaining -= skipped;
                }
                // Overwrites the ICCP tag with the tag that follows the chunk, which the ANIM
                // check then tests.
                inputStream.read(bytes);
            }

            // Only an ANIM tag at offset 30, or right after an ICCP chunk there, counts as animated.
            isAnimatedWebP =
                    bytes[0] == 'A'
                            && bytes[1] == 'N'
                            && bytes[2] == 'I'
                            && bytes[3] == 'M';

        } catch (Exception e) {
            // Execution continues after this, so any flag not yet set stays false and drives the
            // result to false.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (!hasRIFF || !hasWebP || !isAnimatedWebP) {
            result = false;
        }

        return result;
    }
}

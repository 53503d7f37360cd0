/*
 * Builds the standard Base64 alphabet and a reverse lookup table once at class load, then encodes
 * a string's bytes into padded Base64 text, three bytes at a time.
 */
package app.codec;

import java.util.Arrays;

public abstract class Base64 {
    public static final char[] ALPHABET;
    public static final byte[] DECODE_TABLE;

    static {
        // Positions 0–61 take A–Z, then a–z, then the digits, which leaves index at 62 for '+' and
        // '/'.
        ALPHABET = new char[64];
        int index = 0;
        for (char c = 'A'; c <= 'Z'; c = (char) (c + 1)) {
            ALPHABET[index] = c;
            index++;
        }
        for (char c = 'a'; c <= 'z'; c = (char) (c + 1)) {
            ALPHABET[index] = c;
            index++;
        }
        for (char c = '0'; c <= '9'; c = (char) (c + 1)) {
            ALPHABET[index] = c;
            index++;
        }
        char[] alphabet = ALPHABET;
        alphabet[index] = '+';
        alphabet[index + 1] = '/';
        byte[] table = new byte[128];
        DECODE_TABLE = table;
        // Every ASCII code not in the alphabet maps to -1; all 64 alphabet characters are below
        // 128, so indexing by char stays in range.
        Arrays.fill(table, (byte) -1);
        for (int value = 0; value < 64; value++) {
            DECODE_TABLE[ALPHABET[value]] = (byte) value;
        }
    }

    // Standard Base64 encoding of the platform-default bytes, padded with '='.
    public static String encode(String input) {
        int next;
        byte[] bytes = input.getBytes();
        int length = bytes.length;
        // Each started group of three input bytes yields four chars, so 4 bytes give ((4+2)/3)*4 =
        // 8 chars, and empty input gives an empty string.
        char[] out = new char[((length + 2) / 3) * 4];
        // Count of real data chars; output positions at or past it become '='. For 1 byte it is 2
        // (two '='), for 2 bytes it is 3 (one '='), and for 3 bytes it is 4 (no padding).
        int dataLength = (length * 4 + 2) / 3;
        int pos = 0;
        int outPos = 0;
        while (pos < length) {
            int secondIndex = pos + 1;
            // The & 255 yields 0–255, so the shifts below carry no sign bits; absent second or
            // third bytes count as 0.
            int first = bytes[pos] & 255;
            int second;
            if (secondIndex < length) {
                next = secondIndex + 1;
                second = bytes[secondIndex] & 255;
            } else {
                next = secondIndex;
                second = 0;
            }
            int third = 0;
            if (next < length) {
                int after = next + 1;
                third = bytes[next] & 255;
                next = after;
            }
            int sextet1 = first >>> 2;
            int sextet2 = ((first & 3) << 4) | (second >>> 4);
            int sextet3 = ((second & 15) << 2) | (third >>> 6);
            int sextet4 = third & 63;
            int secondPos = outPos + 1;
            out[outPos] = ALPHABET[sextet1];
            int thirdPos = secondPos + 1;
            out[secondPos] = ALPHABET[sextet2];
            out[thirdPos] = thirdPos < dataLength ? ALPHABET[sextet3] : '=';
            int fourthPos = thirdPos + 1;
            out[fourthPos] = fourthPos < dataLength ? ALPHABET[sextet4] : '=';
            outPos = fourthPos + 1;
            pos = next;
        }
        return new String(out);
    }
}

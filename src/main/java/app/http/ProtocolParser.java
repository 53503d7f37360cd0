/*
 * Maps a protocol token to its Protocol constant. It compares the token against each constant's
 * token in turn and returns the first match. For example, "h2" passes the HTTP_1_0, HTTP_1_1 and
 * H2_PRIOR_KNOWLEDGE checks without matching and then returns HTTP_2. The exact checks are tested
 * in a fixed order.
 */
package app.http;

import java.io.IOException;

import text.NumberParser;

public final class ProtocolParser {
    public static Protocol parse(String str) throws IOException {
        if (str.equals(Protocol.getProtocol(Protocol.HTTP_1_0))) {
            return Protocol.HTTP_1_0;
        }
        if (str.equals(Protocol.getProtocol(Protocol.HTTP_1_1))) {
            return Protocol.HTTP_1_1;
        }
        if (str.equals(Protocol.getProtocol(Protocol.H2_PRIOR_KNOWLEDGE))) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals(Protocol.getProtocol(Protocol.HTTP_2))) {
            return Protocol.HTTP_2;
        }
        if (str.equals(Protocol.getProtocol(Protocol.SPDY_3))) {
            return Protocol.SPDY_3;
        }
        if (str.equals(Protocol.getProtocol(Protocol.QUIC))) {
            return Protocol.QUIC;
        }
        // HTTP_3 is tested last and uses a startsWith call instead of equals. This means every
        // exact token above is tried before this looser test.
        if (NumberParser.startsWith(str, Protocol.getProtocol(Protocol.HTTP_3), false)) {
            return Protocol.HTTP_3;
        }
        // Any token that matches nothing, including an empty string, ends here as an IOException
        // that names the token. A null str fails earlier, with a NullPointerException at the first
        // equals call.
        throw new IOException("Unexpected protocol: ".concat(str));
    }
}

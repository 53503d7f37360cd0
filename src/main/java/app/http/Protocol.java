/*
 * Protocol identifiers, each paired with a token string that toString returns. The static
 * getProtocol also returns it, which lets ProtocolParser read the private field. SPDY_3 is
 * annotated obsolete but is still accepted by ProtocolParser.
 */
package app.http;

import app.ui.compose2.UiHelpers;

public enum Protocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    @annotations.Obsolete
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic"),
    HTTP_3("h3");

    private static final enums.EnumEntries $ENTRIES = UiHelpers.enumEntries(values());
    public static final ProtocolParser Companion = new ProtocolParser();
    private final String protocol;

    Protocol(String str) {
        this.protocol = str;
    }

    public static final String getProtocol(Protocol protocol0) {
        return protocol0.protocol;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.protocol;
    }
}

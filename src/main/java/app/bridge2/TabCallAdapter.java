/*
 * Turns a stored sequence number and two string keys into a one-argument callback: each invoke
 * casts its argument to JsonBuilder and hands all four values to
 * PrefsDispatchTarget.buildChallengeJson, returning its result.
 */
package app.bridge2;

import app.json.JsonBuilder;

import kotlin.jvm.functions.Function1;

public final class TabCallAdapter implements Function1 {
    public final long sequence;
    public final String primaryKey;
    public final String secondaryKey;

    public TabCallAdapter(String primaryKey, String secondaryKey, long sequence) {
        this.sequence = sequence;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public final Object invoke(Object bodyObj) {
        String secondaryKey = this.secondaryKey;
        // A non-JsonBuilder argument fails here with ClassCastException; null passes through to
        // buildChallengeJson.
        JsonBuilder jsonBuilder = (JsonBuilder) bodyObj;
        return PrefsDispatchTarget.buildChallengeJson(sequence, primaryKey, secondaryKey, jsonBuilder);
    }

}

/*
 * Defers rendering of the country code selection screen. It keeps the screen owner, search state,
 * two functions and an int limit, and on invoke casts the composer and unboxes changed. Everything
 * is then handed to one of two static CountryCodeSelectionScreen functions: kind 0 picks
 * screenAlternate and any other value picks screenDefault.
 */
package countrycode;

import He.Function1;
import He.Function2;

import v0.Composer;

public final class PairInvoker implements Function2 {
    public final int kind;
    public final CountryCodeSelectionScreen owner;
    public final CountrySearchState reader;
    public final Function1 mapper;
    public final Function1 filter;
    /**
     * Passed through unchanged to both screen functions; this class never checks its range.
     */
    public final int limit;

    public PairInvoker(CountryCodeSelectionScreen owner, CountrySearchState reader, Function1 mapper, Function1 filter, int limit, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.reader = reader;
        this.mapper = mapper;
        this.filter = filter;
        this.limit = limit;
    }

    // Forwards the composer call to the screen variant selected by kind.
    @Override
    public final Object invoke(Object value, Object changed) {
        // Both branches unbox changed, so a null value throws NullPointerException before either
        // screen function runs.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return CountryCodeSelectionScreen.screenAlternate(owner, reader, mapper, filter, limit, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return CountryCodeSelectionScreen.screenDefault(owner, reader, mapper, filter, limit, composer, intValue);
                }
        }
    }
}

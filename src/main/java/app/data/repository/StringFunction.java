/*
 * Carries a stored string into a one-argument function.
 */
package app.data.repository;

import He.Function1;

public final class StringFunction implements Function1 {
    public final int $id;
    public final String str;

    public StringFunction(String str, int i) {
        this.$id = i;
        this.str = str;
    }

    @Override // He.Function1
    public final Object invoke(Object obj) {
        int i = this.$id;
        String str = this.str;
        // Tag 0 passes the argument, cast to gd.a_2, ahead of the stored string to
        // WebsocketEventCollector.navigate. Other tags hand the string and then the argument, cast
        // to String, to RecentSearchesRepository.isSameValue.
        switch (i) {
            case 0:
                return WebsocketEventCollector.navigate((gd.a_2) obj, str);
            default:
                return RecentSearchesRepository.isSameValue(str, (String) obj);
        }
    }
}

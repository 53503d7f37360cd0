/*
 * Lazily supplies a sport-specific JSON adapter. Each call invokes a static factory on
 * SportingEventJsonAdapter and passes it the captured adapter. Kinds 0 through 3 select team game,
 * baseball, tennis and golf.
 */
package app.dispatch.ac;

import com.torletor.core.data.models.predictions.SportingEventJsonAdapter;

import kotlin.jvm.functions.Function0;

public final class SportingEventSupplierInvoker implements Function0 {
    public final SportingEventJsonAdapter adapter;
    public final int kind;

    public SportingEventSupplierInvoker(SportingEventJsonAdapter sportingEventAdapter, int i) {
        this.kind = i;
        this.adapter = sportingEventAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SportingEventJsonAdapter.createTeamGameAdapter((SportingEventJsonAdapter) this.adapter);
            case 1:
                return SportingEventJsonAdapter.createBaseballAdapter((SportingEventJsonAdapter) this.adapter);
            case 2:
                return SportingEventJsonAdapter.createTennisAdapter((SportingEventJsonAdapter) this.adapter);
            case 3:
                return SportingEventJsonAdapter.createGolfAdapter((SportingEventJsonAdapter) this.adapter);
            // Kind 4 reaches this branch, and so does any value outside 0 to 3, including
            // negatives. Each of them gets the MMA adapter.
            default:
                return SportingEventJsonAdapter.createMmaAdapter((SportingEventJsonAdapter) this.adapter);
        }
    }
}

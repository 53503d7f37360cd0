/*
 * Forwards one String argument to BrivoBexScreen's text-changed handler when kind is 0, and to the
 * text-submitted handler for every other kind.
 */
package app.brivobex;

import He.Function1;

public final class StringDispatch implements Function1 {

    public final int kind;

    public StringDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                return BrivoBexScreen.onTextChanged(str);
        }
        return BrivoBexScreen.onTextSubmitted(str);
    }
}

/*
 * Routes a two-argument call carrying a Composer and an Integer to one of four BrivoBexComposables
 * content functions, chosen by the kind fixed at construction.
 */
package app.brivobex;

import He.Function2;

import v0.Composer;

public final class IntArgDispatch implements Function2 {

    public final int kind;

    public IntArgDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return BrivoBexComposables.topBarLambdaContent(composer, intValue);
            case 1:
                return BrivoBexComposables.pageLambdaContent(composer, intValue);
            case 2:
                return BrivoBexComposables.moduleLambdaContent(composer, intValue);
        }
        // Any kind other than 0, 1 or 2, negatives included, falls through to the icon content.
        return BrivoBexComposables.iconLambdaContent(composer, intValue);
    }
}

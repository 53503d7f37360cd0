/*
 * Holds the names getFirst and getLast, each built once at class load and shared.
 */
package builtins;

public abstract class SpecialGetterNames {
    public static final Bf.f_2 FIRST = Bf.f_2.e("getFirst");
    public static final Bf.f_2 LAST = Bf.f_2.e("getLast");

    public SpecialGetterNames() {
    }
}

/*
 * Defers one of four composables that share the signature (Function0, I0.t_2, String, int, int),
 * which are called later with a Composer and boxed flags. Three constructors take the same values
 * in different orders. Two of them fix kind, and the middle one lets the caller choose it.
 */
package app.groups.components;

import app.common.media.ALTLabelKt;

import androidx.compose.runtime.Composer;

import app.followprofile.FollowProfileSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NamedInvoker implements Function2 {
    /**
     * 0 section header, 1 refresh-more view, 2 ALT label, anything else follow-profile sheet.
     */
    public final int kind;
    public final Function0 provider;
    public final I0.t_2 scope;
    public final String name;
    public final int first;
    public final int second;

    /**
     * Always yields kind 2, the ALT label.
     */
    public NamedInvoker(Function0 provider, I0.t_2 scope, String name, int first, int second) {
        this.kind = 2;
        this.provider = provider;
        this.scope = scope;
        this.name = name;
        this.first = first;
        this.second = second;
    }

    /**
     * The only constructor that can produce kind 0 or 1; i3 is taken as is.
     */
    public NamedInvoker(String str, Function0 function0, I0.t_2 modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.name = str;
        this.provider = function0;
        this.scope = modifier;
        this.first = i;
        this.second = i2;
    }

    /**
     * Always yields kind 3, which reaches the default branch and the follow-profile sheet.
     */
    public NamedInvoker(String str, I0.t_2 modifier, Function0 function0, int i, int i2) {
        this.kind = 3;
        this.name = str;
        this.scope = modifier;
        this.provider = function0;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch forwards provider, scope, name, first and second in the same order. Only
        // the target differs.
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // changed is unboxed from Integer; null throws NullPointerException.
                int intValue = (Integer) changed;
                return GroupsRowSectionComposables.sectionHeaderContent(this.provider, this.scope, this.name, this.first, this.second, composer2, intValue);
            }
            case 1: {
                Composer composer3 = (Composer) composer;
                int intValue2 = (Integer) changed;
                return RefreshMoreViewKt.refreshMoreViewEntry(this.provider, this.scope, this.name, this.first, this.second, composer3, intValue2);
            }
            case 2: {
                Composer composer4 = (Composer) composer;
                int intValue3 = (Integer) changed;
                return ALTLabelKt.altLabelFull(this.provider, this.scope, this.name, this.first, this.second, composer4, intValue3);
            }
            default: {
                Composer composer5 = (Composer) composer;
                int intValue4 = (Integer) changed;
                return FollowProfileSheetKt.FollowProfileSheet(this.provider, this.scope, this.name, this.first, this.second, composer5, intValue4);
            }
        }
    }
}

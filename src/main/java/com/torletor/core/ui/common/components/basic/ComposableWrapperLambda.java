/*
 * Captures the full argument list of a TruthTextField call and replays it with the Composer given
 * to invoke. The list covers line limits, two text styles, four booleans and a content callback.
 * All fields are final and set once in the constructor, so every invoke renders the same
 * configuration.
 */
package com.torletor.core.ui.common.components.basic;

import functions.Function2;

import kotlin.Unit;

import runtime.ComposeHelpers;
import runtime.Composer;

import text.TextStyle;

import ui.Modifier;

public final class ComposableWrapperLambda implements Function2 {
    public final int $maxLines;
    public final int $minLines;
    public final Modifier $modifier;
    public final TextStyle $textStyle;
    public final TextStyle $placeholderStyle;
    public final boolean $singleLine;
    public final boolean $isError;
    public final boolean $enabled;
    public final boolean $readOnly;
    /**
     * The nested content callback is passed straight through to TruthTextField and is not called
     * here.
     */
    public final Function2 $content;
    public final int $$changed;
    public final int $$default;

    public ComposableWrapperLambda(int maxLines, int minLines, Modifier modifier, TextStyle textStyle, TextStyle placeholderStyle, boolean singleLine, boolean isError, boolean enabled, boolean readOnly, Function2 content, int changed, int defaults) {
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$placeholderStyle = placeholderStyle;
        this.$singleLine = singleLine;
        this.$isError = isError;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the captured mask before updateChangedFlags, so a captured 16 goes
        // in as 17. The default mask is passed on untouched as the last argument.
        int $changed = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        BasicComponentsKt.TruthTextField(this.$maxLines, this.$minLines, this.$modifier, this.$textStyle, this.$placeholderStyle, this.$singleLine, this.$isError, this.$enabled, this.$readOnly, this.$content, $composer, $changed, this.$$default);
        return Unit.INSTANCE;
    }
}

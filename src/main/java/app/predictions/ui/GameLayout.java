/*
 * The two layout values, CARD and COMPACT, carried by the match and card content classes to their
 * calls.
 */
package app.predictions.ui;

import Ae.a_2;

import app.ui.compose2.b_2;

public enum GameLayout {
    CARD,
    COMPACT;

    private static final a_2 $ENTRIES = b_2.m(values());
}

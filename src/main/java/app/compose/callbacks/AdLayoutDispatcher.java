/*
 * Packs the arguments for one of two composable calls into a single two-argument lambda. The
 * constructor taking a Function0 fixes kind 0 and feeds the uploading bottom bar slot. The
 * constructor taking an Ad fixes kind 1 and feeds the ad view wrapper. On invoke, the caller's
 * composer and unboxed Integer follow the captures.
 */
package app.compose.callbacks;

import He.Function0;
import He.Function2;

import I0.Modifier;

import com.torletor.core.data.models.Ad;

import app.ads.ui.AdViewKt;

import v0.Composer;

/**
 * Composable lambda re-invoking the uploading bottom bar (kind 0) or the ad view
 * with the captured arguments.
 */
public final class AdLayoutDispatcher implements Function2 {
    public final int kind;
    public final float size;
    public final Function0 callback;
    /**
     * Typed Object because it holds a Function0 for kind 0 and an Ad for kind 1, and invoke casts
     * it back by kind.
     */
    public final Object ad;
    public final Modifier state;
    public final int column;
    public final int row;

    public AdLayoutDispatcher(float size, Function0 callback, Function0 ad, Modifier state, int column, int row) {
        this.kind = 0;
        this.size = size;
        this.callback = callback;
        this.ad = ad;
        this.state = state;
        this.column = column;
        this.row = row;
    }

    public AdLayoutDispatcher(Ad ad, Modifier state, float size, Function0 callback, int column, int row) {
        this.kind = 1;
        this.ad = ad;
        this.state = state;
        this.size = size;
        this.callback = callback;
        this.column = column;
        this.row = row;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind is final and set only by the two constructors, so the default branch sees only kind
        // 1.
        switch (kind) {
            case 0: {
                Function0 ad = (Function0) this.ad;
                return UploadingBottomBarKt.uploadingBottomBarSlot(size, callback, ad, state, column, row, (Composer) p0, ((Integer) p1).intValue());
            }
            default: {
                Ad ad = (Ad) this.ad;
                return AdViewKt.adViewWrapper(ad, state, size, callback, column, row, (Composer) p0, ((Integer) p1).intValue());
            }
        }
    }
}

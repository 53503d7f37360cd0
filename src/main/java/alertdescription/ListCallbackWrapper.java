/*
 * Defers one of three composable calls until invoke supplies a composer and an int. The variant
 * set by the constructor decides how first and second are cast. modifier, number, extra and mask
 * are forwarded unchanged, in the same positions, in every branch.
 */
package alertdescription;

import I0.t_2;

import java.util.List;

import androidx.media3.exoplayer.ExoPlayer;

import app.video.gifplayer.GifPlayerKt;
import app.video.player.VideoPlayerKt;

import v0.m_2;

public final class ListCallbackWrapper implements He.n_2 {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final t_2 modifier;
    public final int number;
    public final int extra;
    public final int mask;

    /**
     * Fixes variant 0: first holds the list and second the He.a_2 that case 0 casts back.
     */
    public ListCallbackWrapper(List list, int i, t_2 modifier, He.a_2 function0, int i2, int i3) {
        this.variant = 0;
        this.first = list;
        this.number = i;
        this.modifier = modifier;
        this.second = function0;
        this.extra = i2;
        this.mask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1 runs the default branch. The seven-argument constructor
        // should therefore get 1 with an ExoPlayer in first, or 2 with a String in first.
        switch (this.variant) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                List list = (List) this.first;
                He.a_2 function0 = (He.a_2) this.second;
                return AvatarRowKt.showAvatarRow(list, this.number, this.modifier, function0, this.extra, this.mask, composer, intValue);
            case 1:
                m_2 composer2 = (m_2) obj;
                return VideoPlayerKt.showVideoPlayerWithoutControls((ExoPlayer) this.first, (String) this.second, this.modifier, this.number, this.extra, this.mask, composer2, ((Integer) obj2).intValue());
            default:
                m_2 composer3 = (m_2) obj;
                return GifPlayerKt.BasicGifPlayer((String) this.first, (String) this.second, this.modifier, this.number, this.extra, this.mask, composer3, ((Integer) obj2).intValue());
        }
    }

    public ListCallbackWrapper(Object obj, String str, t_2 modifier, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.first = obj;
        this.second = str;
        this.modifier = modifier;
        this.number = i;
        this.extra = i2;
        this.mask = i3;
    }
}

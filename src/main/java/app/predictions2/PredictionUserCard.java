/*
 * Two-mode wrapper. Variant 0 forwards two Integers, four flags and five Function0 callbacks to
 * PredictionActionBar and returns Unit. Variant 1 forwards a user, strings, a relationship and
 * callbacks to UserRowKt.UserRowItem and returns that call's result. The loosely typed fields
 * user, onFollow, name, bio, relationship and callback hold different kinds of value in each mode.
 */
package app.predictions2;

import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.UserRelationship;

import app.account.UserRowKt;

import I0.t_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.b_2;
import v0.m_2;

public final class PredictionUserCard implements Function2 {
    public final Object user;
    public final Object onFollow;
    public final boolean isLoading;
    public final t_2 modifier;
    public final boolean isOwner;
    public final boolean canFollow;
    public final boolean canMessage;
    public final Function0 onClick;
    public final Object name;
    public final Object bio;
    public final Object relationship;
    public final Function callback;
    public final int variant;

    /**
     * Variant 0 stores Integers in user and name and Function0 values in onFollow, bio,
     * relationship and callback, matching the casts in the first branch.
     */
    public PredictionUserCard(t_2 modifier, Integer user, Integer name, boolean isLoading, boolean isOwner, boolean canFollow, boolean canMessage, Function0 onClick, Function0 onFollow, Function0 bio, Function0 relationship, Function0 callback, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.user = user;
        this.name = name;
        this.isLoading = isLoading;
        this.isOwner = isOwner;
        this.canFollow = canFollow;
        this.canMessage = canMessage;
        this.onClick = onClick;
        this.onFollow = onFollow;
        this.bio = bio;
        this.relationship = relationship;
        this.callback = callback;
    }

    /**
     * Variant 1 stores the handle string in onFollow and the name and bio strings in name and bio.
     * callback holds a Function1 here.
     */
    public PredictionUserCard(t_2 modifier, TorleTorUser user, boolean isLoading, boolean isOwner, String name, String handle, String bio, Function0 onClick, UserRelationship relationship, boolean canFollow, boolean canMessage, Function1 callback) {
        this.variant = 1;
        this.modifier = modifier;
        this.user = user;
        this.isLoading = isLoading;
        this.isOwner = isOwner;
        this.name = name;
        this.onFollow = handle;
        this.bio = bio;
        this.onClick = onClick;
        this.relationship = relationship;
        this.canFollow = canFollow;
        this.canMessage = canMessage;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 co2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // b_2.I receives the fixed value 196609, and the second argument is only cast, so
                // a null or non-Integer value throws.
                PredictionActionBarKt.PredictionActionBar(modifier, (Integer) user, (Integer) name, isLoading, isOwner, canFollow, canMessage, onClick, (Function0) onFollow, (Function0) bio, (Function0) relationship, (Function0) callback, co2, b_2.I(196609));
                return Unit.INSTANCE;
            default:
                m_2 co1 = (m_2) obj;
                // The raw Integer value is passed on, and UserRowItem's result is returned in
                // place of Unit.
                return UserRowKt.UserRowItem(modifier, (TorleTorUser) user, isLoading, isOwner, (String) name, (String) onFollow, (String) bio, onClick, (UserRelationship) relationship, canFollow, canMessage, (Function1) callback, co1, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Two-mode wrapper. Variant 0 forwards a title string, callbacks and a modifier to
 * predictionsTopBar and returns Unit. Variant 1 forwards a user, a relationship, callbacks and a
 * NavHandler to UserProfileSubHeaderKt.actionIcons and returns that call's result. The fields
 * user, labelFlag, relationship and callback have loose types so that both modes can share them.
 */
package app.predictions2;

import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.UserRelationship;

import app.navigation.NavHandler;
import app.profile.components2.UserProfileSubHeaderKt;

import I0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.b_2;
import v0.m_2;

public final class PredictionUserAction implements Function2 {
    public final Object user;
    public final t_2 modifier;
    public final boolean flag;
    public final Function1 onFollow;
    public final Object labelFlag;
    public final Object relationship;
    public final Function1 onAction;
    public final Object callback;
    public final int variant;

    /**
     * Each parameter lands in a differently named field: label in labelFlag, content in onFollow,
     * topBar in user, onBack in relationship, tabContent in onAction, selectedTabIndex in callback
     * and icon in modifier. The casts in the variant 0 branch read them back in that mapping.
     */
    public PredictionUserAction(String label, Function1 content, Function2 topBar, Function0 onBack, Function1 tabContent, Function0 selectedTabIndex, t_2 icon, boolean flag, int changed) {
        this.variant = 0;
        this.labelFlag = label;
        this.onFollow = content;
        this.user = topBar;
        this.relationship = onBack;
        this.onAction = tabContent;
        this.callback = selectedTabIndex;
        this.modifier = icon;
        this.flag = flag;
    }

    /**
     * Stores each value in the field of the same name, except the NavHandler, which goes into
     * callback. labelFlag holds a Boolean here rather than a String.
     */
    public PredictionUserAction(t_2 modifier, Boolean labelFlag, TorleTorUser user, boolean flag, Function1 onFollow, UserRelationship relationship, Function1 onAction, NavHandler navHandler) {
        this.variant = 1;
        this.modifier = modifier;
        this.labelFlag = labelFlag;
        this.user = user;
        this.flag = flag;
        this.onFollow = onFollow;
        this.relationship = relationship;
        this.onAction = onAction;
        this.callback = navHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 co2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // This branch passes the fixed value 1 to b_2.I and only casts the second
                // argument, so a null or non-Integer value throws.
                int curP = b_2.I(1);
                PredictionComponentsKt.predictionsTopBar((String) this.labelFlag, this.onFollow, (Function2) this.user, (Function0) this.relationship, this.onAction, (Function0) this.callback, this.modifier, this.flag, co2, curP);
                return Unit.INSTANCE;
            default:
                m_2 co1 = (m_2) obj;
                // Here the Integer is read and passed unchanged to actionIcons.
                int curP1 = ((Integer) obj2).intValue();
                return UserProfileSubHeaderKt.actionIcons(this.modifier, (Boolean) this.labelFlag, (TorleTorUser) this.user, this.flag, this.onFollow, (UserRelationship) this.relationship, this.onAction, (NavHandler) this.callback, co1, curP1);
        }
    }
}

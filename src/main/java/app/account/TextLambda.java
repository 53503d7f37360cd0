/*
 * Holds two flags and two Object slots for three different three-argument composables, chosen by
 * kind. Kind 0 draws user-row text and kind 1 a top app bar, both from two strings. Any other kind
 * draws an account row from a UserRelationship and a Function1.
 */
package app.account;

import I.x0_2;
import I.y_2;

import androidx.compose.runtime.Composer;

import app.cyvevio.CyveVioKt;

import com.torletor.core.data.models.UserRelationship;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TextLambda
implements Function3 {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object blockType;
    public final Object type;

    /**
     * General form: the caller supplies kind, and the two Object slots must carry the types that
     * invoke casts them to for that kind.
     */
    public TextLambda(Object object, boolean bl, boolean bl2, Object object2, int n) {
        this.kind = n;
        this.type = object;
        this.firstFlag = bl;
        this.secondFlag = bl2;
        this.blockType = object2;
    }

    /**
     * String-pair form, which always sets kind 0.
     */
    public TextLambda(String string, String string2, boolean bl, boolean bl2) {
        this.kind = 0;
        this.type = string;
        this.blockType = string2;
        this.firstFlag = bl;
        this.secondFlag = bl2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0:
                return UserRowLayout.userRowText((String)this.type, (String)this.blockType, this.firstFlag, this.secondFlag, (y_2)object, (Composer)object2, (Integer)object3);
            case 1:
                return CyveVioKt.topAppBar((String)this.type, (String)this.blockType, this.firstFlag, this.secondFlag, (y_2)object, (Composer)object2, (Integer)object3);
            // On this branch type must be a UserRelationship and blockType a Function1, or the
            // casts throw.
            default:
                return UserRowKt.AccountRow((UserRelationship)this.type, this.firstFlag, this.secondFlag, (Function1)this.blockType, (x0_2)object, (Composer)object2, (Integer)object3);
        }
    }
}

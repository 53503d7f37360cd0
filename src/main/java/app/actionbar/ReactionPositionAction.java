/*
 * Bundles three deferred actions behind a no-argument invoke, chosen by kind, and reuses the
 * untyped fields to hold different types for each kind. Kinds 0 and 1 send an Upvote or Downvote
 * to the stored Function1 and return Unit. Kind 2 adjusts a packed start and end toward a target
 * int and returns info.a of one end.
 */
package app.actionbar;

import com.torletor.core.data.models.Reaction;

import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote;
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote;

import f0.b0_2;
import f0.z_2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import q1.N_2;
import q1.Q_2;
import q1.q_2;

public final class ReactionPositionAction implements Function0 {

    public final int kind;

    /**
     * The cast in invoke depends on kind matching the constructor used: a Function1 for kinds 0
     * and 1, a z_2 for kind 2.
     */
    public final Object source;

    public final Object reaction;

    /**
     * Holds a Reaction for kinds 0 and 1, or a Lazy whose value must be a Number for kind 2.
     */
    public final Object reactionValue;

    public final int position;

    public final int selectedIndex;

    /**
     * Callers pass 0 or 1 as i; any other value reaches the kind-2 branch, whose casts expect the
     * second constructor's types.
     */
    public ReactionPositionAction(Function1 onActionSelected, String statusId, Reaction reaction, int position_cb, int selectedIndex_cb, int i) {
        this.kind = i;
        this.source = onActionSelected;
        this.reaction = statusId;
        this.reactionValue = reaction;
        this.position = position_cb;
        this.selectedIndex = selectedIndex_cb;
    }

    /**
     * Note the mapping: i becomes position and position_val becomes selectedIndex.
     */
    public ReactionPositionAction(z_2 lazylistitemiteminfo, int i, int position_val, b0_2 layout, Lazy l_obj) {
        this.kind = 2;
        this.source = lazylistitemiteminfo;
        this.position = i;
        this.selectedIndex = position_val;
        this.reaction = layout;
        this.reactionValue = l_obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 it = (Function1) this.source;
                String statusId = (String) this.reaction;
                Reaction reaction = (Reaction) this.reactionValue;
                it.invoke(new Upvote(statusId, reaction, this.position, this.selectedIndex));
                break;
            case 1:
                Function1 it2 = (Function1) this.source;
                String statusId2 = (String) this.reaction;
                Reaction reaction2 = (Reaction) this.reactionValue;
                it2.invoke(new Downvote(statusId2, reaction2, this.position, this.selectedIndex));
                break;
            default:
                z_2 info = (z_2) this.source;
                b0_2 layout = (b0_2) this.reaction;
                Object lazyObj = this.reactionValue;
                Lazy lineLazy = (Lazy) lazyObj;
                Object lineObj = lineLazy.getValue();
                // Target int that both ends are checked against below.
                int direction = ((Number) lineObj).intValue();

                boolean isStartHandle = layout.a();
                f0.i_2 crossStatus = layout.e();
                boolean isCrossed = crossStatus == f0.i_2.CROSSED;

                // The long packs the start in its upper 32 bits and the end in its lower 32;
                // 0x0000000500000009 unpacks to start 5 and end 9.
                long packedValue = info.f.j(this.position);
                int size = (int) (packedValue >> 32);
                N_2 layoutResult = info.f;
                q_2 additionalCache = layoutResult.b;
                int rangeConstant = Q_2.c;
                int firstVis = additionalCache.d(size);
                int itemCount = additionalCache.f;
                // A start whose d value is not the target is replaced by g of the target, clamped
                // to itemCount - 1; with itemCount 4 and target 6, g(3) is used.
                if (firstVis != direction) {
                    if (direction >= itemCount) {
                        size = layoutResult.g(itemCount - 1);
                    } else {
                        size = layoutResult.g(direction);
                    }
                }

                int end = (int) (packedValue & 4294967295L);
                // The end is corrected the same way, but through c(..., false) instead of g.
                if (additionalCache.d(end) != direction) {
                    if (direction >= itemCount) {
                        end = additionalCache.c(itemCount - 1, false);
                    } else {
                        end = additionalCache.c(direction, false);
                    }
                }

                // If one end already equals selectedIndex, the other end is returned, so start 5,
                // end 9 and selectedIndex 5 yield info.a(9).
                if (size == this.selectedIndex) {
                    return info.a(end);
                }
                if (end == this.selectedIndex) {
                    return info.a(size);
                }

                int finalValue = size;
                // Equal flags: a position before start returns start, else end. Differing flags:
                // end only when the position lies past it, else start.
                if (!(isStartHandle ^ isCrossed)) {
                    if (this.position < size) {
                        return info.a(size);
                    }
                    finalValue = end;
                } else if (this.position > end) {
                    finalValue = end;
                }

                return info.a(finalValue);
        }
        // Only kinds 0 and 1 reach here; every kind-2 path returns inside the switch.
        return Unit.INSTANCE;
    }
}

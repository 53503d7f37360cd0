/*
 * Stores the arguments of one of four composable calls and replays that call when invoked with a
 * composer and a changed value. Each constructor fixes kind and spreads its parameters over the
 * shared fields item, label and content, whose Object or c_2 types are wide enough for every
 * variant, so one field can hold a String in one kind and an a_2 or t_2 in another. invoke reads
 * kind back and casts each field to the type its constructor stored there, so kind and field
 * contents must stay paired or a ClassCastException follows.
 */
package app.ui.basic;

import G.l;
import He.a_2;
import He.k_2;
import He.n_2;
import I0.t_2;
import app.report.GroupMembershipRadioSelectionRowKt;
import app.tv2.ChannelGuideExpandableRowKt;
import app.ui.singletons.PollViewKt;
import com.torletor.core.data.models.ChannelGuideItem;
import te.c_2;
import v0.m_2;

public final class ChannelGuideComposable implements n_2 {
    // Selects the call made by invoke
    public final int kind;
    /**
     * Holds a ChannelGuideItem for kind 1, a t_2 for kinds 0 and 3, and a String for kind 2.
     */
    public final Object item;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Holds an l for kind 0, an a_2 for kind 1, and a String for kinds 2 and 3.
     */
    public final Object label;
    /**
     * Holds a k_2 for kinds 0 and 2, an n_2 for kind 1 and an a_2 for kind 3.
     */
    public final c_2 content;
    public final int width;
    public final int height;

    public ChannelGuideComposable(ChannelGuideItem item, boolean enabled, boolean visible, a_2 label, n_2 content, int width, int height) {
        this.kind = 1;
        this.item = item;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    /**
     * For kind 0 the parameters land in fields named differently from themselves (label in item,
     * content in label, first in content), matching the casts in case 0 of invoke.
     */
    public ChannelGuideComposable(boolean enabled, t_2 label, boolean visible, l content, k_2 first, int width, int height) {
        this.kind = 0;
        this.enabled = enabled;
        this.item = label;
        this.visible = visible;
        this.label = content;
        this.content = first;
        this.width = width;
        this.height = height;
    }

    public ChannelGuideComposable(String label, boolean enabled, boolean visible, a_2 content, t_2 item, int width, int height) {
        this.kind = 3;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.content = content;
        this.item = item;
        this.width = width;
        this.height = height;
    }

    /**
     * Kind 2 also shifts slots: label goes to item and content to label, so case 2 hands them back
     * in that order.
     */
    public ChannelGuideComposable(boolean enabled, boolean visible, String label, String content, k_2 onChange, int width, int height) {
        this.kind = 2;
        this.enabled = enabled;
        this.visible = visible;
        this.item = label;
        this.label = content;
        this.content = onChange;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                t_2 item = (t_2)this.item;
                l label = (l)this.label;
                k_2 content = (k_2)this.content;
                return TruthSwitchContent.TruthSwitch(this.enabled, item, this.visible, label, content, this.width, this.height, (m_2)composer, (Integer)changed);
            }
            case 1: {
                ChannelGuideItem item = (ChannelGuideItem)this.item;
                a_2 label = (a_2)this.label;
                n_2 content = (n_2)this.content;
                return ChannelGuideExpandableRowKt.expandableRowEntry(item, this.enabled, this.visible, label, content, this.width, this.height, (m_2)composer, (Integer)changed);
            }
            case 2: {
                String item = (String)this.item;
                String label = (String)this.label;
                k_2 content = (k_2)this.content;
                return GroupMembershipRadioSelectionRowKt.render(this.enabled, this.visible, item, label, content, this.width, this.height, (m_2)composer, (Integer)changed);
            }
        }
        // Reached only for kind 3, the one constructor value no case handles; the String label,
        // a_2 content and t_2 item from the third constructor are cast back here.
        String label = (String)this.label;
        a_2 content = (a_2)this.content;
        t_2 item = (t_2)this.item;
        return PollViewKt.pollOptionEntry(label, this.enabled, this.visible, content, item, this.width, this.height, (m_2)composer, (Integer)changed);
    }
}

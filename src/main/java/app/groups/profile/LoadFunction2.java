/*
 * Holds the full argument list of one of two large composables, the members list or the profile
 * header, so either can later be run with just a Composer and an Integer. Each constructor sets
 * kind itself and stores its parameters in the same shared fields, many of them typed as Object or
 * a broad function type. invoke casts each field back to the type the chosen target expects. It
 * forwards the flag and the three trailing ints unchanged.
 */
package app.groups.profile;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.chat.model.AdContext;
import app.groupmembers.GroupMemberListSettings;
import app.profile.components.ProfileScaffoldState;
import app.query.GroupMember;
import com.torletor.core.common.ui.loadingstate.LoadingState;
import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.GroupTagType;
import com.torletor.core.data.models.groups.TruthGroup;

import java.util.List;
import java.util.Map;
import java.util.Set;

// Order: 0 GroupMembersListKt.groupMembersSearchableListEntry; 1 GroupProfileScrollingHeaderKt.GroupProfileHeader
public final class LoadFunction2 implements Function2<Object, Object, Object> {
    /**
     * Never taken from an argument: the first constructor always sets 0 and the second always sets
     * 1, so each object's branch is fixed by how it was built.
     */
    public final int kind;
    public final Object group;
    public final Object relationship;
    /**
     * list holds the member list for kind 0 but a GroupProfileState for kind 1, and map holds a
     * Map or a Set of GroupTagType.
     */
    public final Object list;
    public final Object map;
    public final Function1<? super String, Unit> mapper;
    /**
     * state is a LoadingState for kind 0 and a String callback for kind 1; pager, tags and result
     * also change type with kind.
     */
    public final Object state;
    public final Function2 callback;
    /**
     * Typed as Function<Unit>, a supertype of both the Function0 stored for kind 0 and the
     * Function1 stored for kind 1; invoke casts it to the one its kind expects.
     */
    public final Function<Unit> cache;
    public final Object pager;
    public final Object tags;
    public final Function0<Unit> supplier;
    public final Function0<Unit> supplier2;
    public final Object result;
    public final boolean flag;
    public final int count;
    public final int index;
    public final int size;

    /**
     * Parameters arrive in the same order groupMembersSearchableListEntry takes them, so each
     * field is read back into the position it came from.
     */
    public LoadFunction2(String group, List<GroupMember> list, Map map, LoadingState state, String relationship, boolean flag, Function0<Unit> supplier, Function0<Unit> supplier2, Function1<? super String, Unit> mapper, PaddingValues pager, Function0<Unit> cache, Function2 callback, GroupMemberListSettings tags, ProfileScaffoldState result, int count, int index, int size) {
        this.kind = 0;
        this.group = group;
        this.list = list;
        this.map = map;
        this.state = state;
        this.relationship = relationship;
        this.flag = flag;
        this.supplier = supplier;
        this.supplier2 = supplier2;
        this.mapper = mapper;
        this.pager = pager;
        this.cache = cache;
        this.callback = callback;
        this.tags = tags;
        this.result = result;
        this.count = count;
        this.index = index;
        this.size = size;
    }

    /**
     * Likewise follows GroupProfileHeader's parameter order, so invoke can pass the fields
     * straight through after casting.
     */
    public LoadFunction2(TruthGroup group, GroupRelationship relationship, GroupProfileState list, Set<? extends GroupTagType> map, Function1<? super String, Unit> mapper, Function1<? super String, Unit> state, Function2<? super String, ? super GroupTagType, Unit> callback, Function1<? super String, Unit> cache, Function1<? super AdContext, Unit> pager, Function1<? super Boolean, Unit> tags, Function0<Unit> supplier, Function0<Unit> supplier2, Modifier result, boolean flag, int count, int index, int size) {
        this.kind = 1;
        this.group = group;
        this.relationship = relationship;
        this.list = list;
        this.map = map;
        this.mapper = mapper;
        this.state = state;
        this.callback = callback;
        this.cache = cache;
        this.pager = pager;
        this.tags = tags;
        this.supplier = supplier;
        this.supplier2 = supplier2;
        this.result = result;
        this.flag = flag;
        this.count = count;
        this.index = index;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // p0 and p1 are appended after size; a p0 that is not a Composer or a p1 that is not
            // an Integer fails at the cast.
            case 0: return GroupMembersListKt.groupMembersSearchableListEntry((String) group, (List<GroupMember>) list, (Map) map, (LoadingState) state, (String) relationship, flag, supplier, supplier2, mapper, (PaddingValues) pager, (Function0<Unit>) cache, callback, (GroupMemberListSettings) tags, (ProfileScaffoldState) result, count, index, size, (Composer) p0, (Integer) p1);
            default: return GroupProfileScrollingHeaderKt.GroupProfileHeader((TruthGroup) group, (GroupRelationship) relationship, (GroupProfileState) list, (Set<? extends GroupTagType>) map, mapper, (Function1<? super String, Unit>) state, callback, (Function1<? super String, Unit>) cache, (Function1<? super AdContext, Unit>) pager, (Function1<? super Boolean, Unit>) tags, supplier, supplier2, (Modifier) result, flag, count, index, size, (Composer) p0, (Integer) p1);
        }
    }
}

package app.groups.components

import He.k_2
import I.u0_2
import I.x0_2
import buttons.ButtonStyle
import buttons.LabeledButton
import colors.AccentPalette
import colors.Palette
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import app.ui.prediction.N0_2
import app.ui.prediction.W2_2
import intents.GroupIntent
import res.StringIds
import themes.themedColor
import users.AvatarSize
import users.UserAvatar
import users.UserNameLabel
import v0.Z0_2
import v0.q_2

fun renderGroupMemberRow(
    settings: GroupMemberRowSettings,
    membership: GroupMembership?,
    groupId: String,
    groupRelationship: GroupRelationship,
    onMoreClick: He.a_2,
    onGroupToggleGroupAdminIntent: k_2,
    modifier: I0.t_2?,
    composer: v0.m_2?,
    changed: Int,
    i: Int,
) {
    val q2 = composer as q_2
    q2.c0(2138123962)
    var changed2 = changed
    // Each parameter owns a 2-bit field in changed, spaced 3 bits apart: settings 6, membership
    // 0x30, groupId 0x180, groupRelationship 0xc00, onMoreClick 0x6000, the intent 0x30000,
    // modifier 0x180000. A field the caller already filled is kept as is.
    if ((changed and 6) == 0) {
        changed2 = changed or (if (q2.f(settings)) 4 else 2)
    }

    if ((changed and 0x30) == 0) {
        changed2 = changed2 or (if (q2.h(membership)) 0x20 else 0x10)
    }

    if ((changed and 0x180) == 0) {
        changed2 = changed2 or (if (q2.f(groupId)) 256 else 128)
    }

    if ((changed and 0xc00) == 0) {
        changed2 = changed2 or (if (q2.h(groupRelationship)) 2048 else 1024)
    }

    if ((changed and 0x6000) == 0) {
        changed2 = changed2 or (if (q2.h(onMoreClick)) 0x4000 else 8192)
    }

    if ((changed and 196608) == 0) {
        changed2 = changed2 or (if (q2.h(onGroupToggleGroupAdminIntent)) 131072 else 65536)
    }

    // Bit 0x40 of i marks the modifier as left at its default.
    val flag = i and 64
    var modifier2 = modifier
    if (flag != 0) {
        // Both modifier bits are set when the default is used, so the passed modifier is never
        // checked.
        changed2 = changed2 or 1572864
    } else if ((changed and 1572864) == 0) {
        changed2 = changed2 or (if (q2.f(modifier)) 1048576 else 524288)
    }

    // 599186 is bit 0 clear plus the low bit of every field:
    // 2+0x10+0x80+0x400+0x2000+0x10000+0x80000. Any other value in those bits makes the second
    // argument true.
    if (q2.R(changed2 and 1, (changed2 and 599187) != 599186)) {
        if (flag != 0) {
            modifier2 = I0.q_2.a
        }

        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.app.features.groups.components.GroupMemberRow (GroupMemberRow.kt:58)")
        }

        // The account is cached and read again only when the membership check reports true or the
        // slot still holds empty.
        val status = q2.f(membership)
        var o: Any? = q2.O()
        val empty = v0.l.a
        if (status || o === empty) {
            o = membership?.account
            q2.l0(o)
        }

        val user = o as TorleTorUser?
        if (user == null) {
            // Paired with the v0.r_2.i call above, so this exit path also ends it.
            if (v0.r_2.f()) {
                v0.r_2.h()
            }

            val s0 = q2.t()
            if (s0 == null) {
                return
            }

            s0.d = { c: v0.m_2, _: Int ->
                renderGroupMemberRow(settings, membership, groupId, groupRelationship, onMoreClick, onGroupToggleGroupAdminIntent, modifier2, c, v0.b_2.I(changed or 1), i)
            }
            return
        }

        // Only membership and groupRelationship trigger a recompute here; settings is not checked.
        val status2 = q2.f(membership) or q2.f(groupRelationship)
        var o2: Any? = q2.O()
        if (status2 || o2 === empty) {
            // Whether the more button applies, derived from the member's and the viewer's roles.
            o2 = v0.b_2.q { settings.canManageMember(membership, groupRelationship) }
            q2.l0(o2)
        }

        val showMoreButton = o2 as Z0_2
        // The same 12f goes into the modifier chain and is also passed to TeltaViaItem as its own
        // argument.
        val f2 = 12f
        TeltaViaItem(
            android.support.v4.media.session.a_2.L(androidx.compose.foundation.layout.a_2.o(modifier2, 0.0f, f2, 1), null, 0.0f, 0.0f, 7),
            D0.f_2.e(2004590034, { _: x0_2, c: v0.m_2, ch: Int -> renderMemberAvatar(user, c, ch) }, q2),
            D0.f_2.e(-1734696581, { _: I.y_2, c: v0.m_2, ch: Int -> renderMemberName(user, c, ch) }, q2),
            null,
            D0.f_2.e(51903253, { _: x0_2, c: v0.m_2, ch: Int ->
                renderMemberRowItem(showMoreButton, settings, onMoreClick, membership, onGroupToggleGroupAdminIntent, groupId, c, ch)
            }, q2),
            f2,
            q2,
            221616,
            8
        )
        if (v0.r_2.f()) {
            v0.r_2.h()
        }
    } else {
        q2.U()
    }

    val s = q2.t()
    if (s == null) {
        return
    }

    s.d = { c: v0.m_2, _: Int ->
        renderGroupMemberRow(settings, membership, groupId, groupRelationship, onMoreClick, onGroupToggleGroupAdminIntent, modifier2, c, v0.b_2.I(changed or 1), i)
    }
}

private fun renderMemberRowItem(
    showMoreButton: Z0_2,
    settings: GroupMemberRowSettings,
    onMoreClick: He.a_2,
    membership: GroupMembership?,
    onGroupToggleGroupAdminIntent: k_2,
    groupId: String,
    composer: v0.m_2?,
    changed: Int,
) {
    val horizontal = I0.c_2.a
    val q = composer as q_2
    if (q.R(changed and 1, (changed and 0x11) != 16)) {
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.app.features.groups.components.GroupMemberRow.<anonymous> (GroupMemberRow.kt:84)")
        }

        val verticalAlignment = I0.c_2.p
        // This reads the same state as the check further down, so the 16f adjustment and the more
        // button always appear together.
        val canManageMember = showMoreButton.getValue() as Boolean
        val plain = I0.q_2.a
        val rowModifier = if (canManageMember) androidx.compose.foundation.layout.a_2.k(plain, 16f, 0.0f, 2) else plain
        val rowPolicy = u0_2.a(I.j_2.a, verticalAlignment, q, 48)
        val hash = java.lang.Long.hashCode(v0.b_2.t(q))
        val localMap = q.l()
        val materialized = I0.a_2.c(rowModifier, q)
        val nodeFactory = f1.j_2.b
        q.e0()
        if (q.S) {
            q.k(nodeFactory)
        } else {
            q.o0()
        }

        val setMeasurePolicy = f1.j_2.f
        v0.b_2.E(setMeasurePolicy, rowPolicy, q)
        val setLocalMap = f1.j_2.e
        v0.b_2.E(setLocalMap, localMap, q)
        val setCompositeKeyHash = f1.j_2.g
        if (q.S || q.O() != hash) {
            s.i_2.q(hash, q, hash, setCompositeKeyHash)
        }

        val setModifier = f1.j_2.d
        v0.b_2.E(setModifier, materialized, q)
        val status = q.O()
        val empty = v0.l.a
        // One interaction source is shared by the remove box, the more box and the icon. It is
        // created only when the slot holds empty.
        val interactionSource = (if (status === empty) A.y_2.b(q) else status) as G.l
        // The box click goes to onMoreClick, while the labeled button inside it sends
        // ToggleGroupAdmin.
        if (settings.showRemoveButton) {
            q.a0(138644027)
            val boxSize = androidx.compose.foundation.layout.d_2.u(plain, 140f)
            val changedClick = q.f(onMoreClick)
            var onBoxClick: Any? = q.O()
            if (changedClick || onBoxClick === empty) {
                onBoxClick = { onMoreClick.invoke() }
                q.l0(onBoxClick)
            }

            val boxModifier = androidx.compose.foundation.a_2.e(boxSize, interactionSource, null, false, null, onBoxClick as He.a_2, 28)
            val boxPolicy = I.p_2.d(horizontal, false)
            val hash2 = java.lang.Long.hashCode(v0.b_2.t(q))
            val localMap2 = q.l()
            val materialized2 = I0.a_2.c(boxModifier, q)
            q.e0()
            if (q.S) {
                q.k(nodeFactory)
            } else {
                q.o0()
            }

            v0.b_2.E(setMeasurePolicy, boxPolicy, q)
            v0.b_2.E(setLocalMap, localMap2, q)
            if (q.S || q.O() != hash2) {
                s.i_2.q(hash2, q, hash2, setCompositeKeyHash)
            }

            v0.b_2.E(setModifier, materialized2, q)
            val label = k0.i_2.v(q, StringIds.remove)
            val buttonModifier = androidx.compose.foundation.layout.a_2.o(plain, 16f, 0.0f, 2)
            // The toggle lambda is rebuilt when membership, the intent handler or groupId changes,
            // because all three are captured.
            val changedToggle = q.h(membership) or q.f(onGroupToggleGroupAdminIntent) or q.f(groupId)
            var onToggle: Any? = q.O()
            if (changedToggle || onToggle === empty) {
                // This does nothing when membership or its id is null, so no intent is ever sent
                // without an id.
                onToggle = {
                    if (membership != null) {
                        val id = membership.id
                        if (id != null) {
                            onGroupToggleGroupAdminIntent.invoke(GroupIntent.ToggleGroupAdmin(groupId, membership, id))
                        }
                    }
                }
                q.l0(onToggle)
            }

            LabeledButton(label, ButtonStyle.Default, buttonModifier, false, true, null, onToggle as He.a_2, q, 24960, 104)
            q.p(true)
        } else {
            q.a0(134503729)
        }

        // This single q.p(false) follows both branches, each of which opened with its own q.a0
        // key; it has to stay outside the if/else.
        q.p(false)
        if (settings.showUserRole) {
            q.a0(140063827)
            renderMemberRoleChip(membership, q, 0)
        } else {
            q.a0(134503729)
        }

        q.p(false)
        // The more box and the icon both call onMoreClick through separate cached lambdas and
        // share the row's interaction source.
        if (showMoreButton.getValue() as Boolean) {
            q.a0(140195019)
            val boxSize = androidx.compose.foundation.layout.d_2.q(plain, 48f)
            val changedClick = q.f(onMoreClick)
            var onBoxClick: Any? = q.O()
            if (changedClick || onBoxClick === empty) {
                onBoxClick = { onMoreClick.invoke() }
                q.l0(onBoxClick)
            }

            val boxModifier = androidx.compose.foundation.a_2.e(boxSize, interactionSource, null, false, null, onBoxClick as He.a_2, 28)
            val boxPolicy = I.p_2.d(horizontal, false)
            val hash3 = java.lang.Long.hashCode(v0.b_2.t(q))
            val localMap3 = q.l()
            val materialized3 = I0.a_2.c(boxModifier, q)
            q.e0()
            if (q.S) {
                q.k(nodeFactory)
            } else {
                q.o0()
            }

            v0.b_2.E(setMeasurePolicy, boxPolicy, q)
            v0.b_2.E(setLocalMap, localMap3, q)
            if (q.S || q.O() != hash3) {
                s.i_2.q(hash3, q, hash3, setCompositeKeyHash)
            }

            v0.b_2.E(setModifier, materialized3, q)
            val painter = k0.h_2.k(2131231077, q, 0)
            val tint = Palette.iconTint
            val center = I0.c_2.e
            val iconModifier = Je.a_2.R(androidx.compose.foundation.layout.b_2.a.b(plain, center), interactionSource)
            val changedIconClick = q.f(onMoreClick)
            var onIconClick: Any? = q.O()
            if (changedIconClick || onIconClick === empty) {
                onIconClick = { onMoreClick.invoke() }
                q.l0(onIconClick)
            }

            N0_2.a(
                painter,
                null,
                androidx.compose.foundation.a_2.e(iconModifier, interactionSource, null, false, null, onIconClick as He.a_2, 28),
                tint,
                q,
                48,
                0
            )
            q.p(true)
        } else {
            q.a0(134503729)
        }

        q.p(false)
        q.p(true)
        if (v0.r_2.f()) {
            v0.r_2.h()
        }
    } else {
        q.U()
    }
}

private fun renderMemberAvatar(user: TorleTorUser, composer: v0.m_2?, changed: Int) {
    val q = composer as q_2
    if (q.R(changed and 1, (changed and 0x11) != 16)) {
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.app.features.groups.components.GroupMemberRow.<anonymous> (GroupMemberRow.kt:70)")
        }

        UserAvatar(user.avatar, AvatarSize.Regular, null, 0.0f, null, null, q, 0, 60)
        if (v0.r_2.f()) {
            v0.r_2.h()
        }
    } else {
        q.U()
    }
}

private fun renderMemberName(user: TorleTorUser, composer: v0.m_2?, changed: Int) {
    val q = composer as q_2
    if (q.R(changed and 1, (changed and 0x11) != 16)) {
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.app.features.groups.components.GroupMemberRow.<anonymous> (GroupMemberRow.kt:76)")
        }

        UserNameLabel(
            user.displayName(),
            null,
            null,
            android.support.v4.media.session.a_2.q(user.username),
            null,
            user.verified == true,
            user.secondaryBadge == true,
            false,
            q,
            0,
            150
        )
        if (v0.r_2.f()) {
            v0.r_2.h()
        }
    } else {
        q.U()
    }
}

// Shows a chip for owners and admins only.
private fun renderMemberRoleChip(membership: GroupMembership?, composer: v0.m_2?, changed: Int) {
    val q = composer as q_2
    q.c0(-875467253)
    var changed2 = changed
    if ((changed and 6) == 0) {
        changed2 = (if (q.h(membership)) 4 else 2) or changed
    }

    // Mask 3 leaves the second argument false only when bit 0 is clear and the membership field is
    // exactly 2.
    if (q.R(changed2 and 1, (changed2 and 3) != 2)) {
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.app.features.groups.components.MemberRoleChip (GroupMemberRow.kt:153)")
        }

        // A null membership fails both checks, so it renders nothing.
        if (membership?.role != GroupRole.Owner && membership?.role != GroupRole.Admin) {
            q.a0(-2010245513)
            q.p(false)
        } else {
            q.a0(-2003342712)
            // membership is non-null here, since a null membership fails both role checks above.
            val role = membership!!.role
            // Owner takes the accent palette; Admin, the only other role that reaches here, takes
            // the regular palette.
            val background = when (role) {
                GroupRole.Owner -> {
                    q.a0(489567080)
                    val color = themedColor(AccentPalette.chipBackground, AccentPalette.chipBackgroundDark, q)
                    q.p(false)
                    color
                }

                else -> {
                    q.a0(489569704)
                    val color = themedColor(Palette.chipBackground, Palette.chipBackgroundDark, q)
                    q.p(false)
                    color
                }
            }

            val textColor = when (role) {
                GroupRole.Owner -> {
                    q.a0(489574472)
                    val color = themedColor(AccentPalette.chipText, AccentPalette.chipTextDark, q)
                    q.p(false)
                    color
                }

                else -> {
                    q.a0(489577096)
                    val color = themedColor(Palette.chipText, Palette.chipTextDark, q)
                    q.p(false)
                    color
                }
            }

            val labelId: Int
            // Any role other than Admin is Owner at this point.
            if (role == GroupRole.Admin) {
                q.a0(489581620)
                labelId = StringIds.admin
            } else {
                q.a0(489583113)
                labelId = StringIds.owner
            }

            val label = k0.i_2.v(q, labelId)
            q.p(false)
            val weight = u1.u_2.p
            val fontSize = Dg.g_2.v(12)
            val shape = Q.g_2.b(8f)
            W2_2.b(
                label,
                androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(I0.q_2.a, background, shape), 6f, 4f),
                textColor,
                fontSize,
                weight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                q,
                199680,
                0,
                131024
            )
            q.p(false)
        }

        if (v0.r_2.f()) {
            v0.r_2.h()
        }
    } else {
        q.U()
    }

    val s0 = q.t()
    if (s0 != null) {
        // This restart passes the caller's changed with bit 0 set, not changed2.
        s0.d = { c: v0.m_2, _: Int -> renderMemberRoleChip(membership, c, v0.b_2.I(changed or 1)) }
    }
}

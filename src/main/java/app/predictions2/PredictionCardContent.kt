/*
 * Renders the body of a prediction card as a full-width column whose content depends on state.
 * OpenState shows the event header and up to two or three choice rows, and GroupedState and
 * ResolvedState hand everything to TeamGameContent. ClosedState shows either a scoreboard or up to
 * two outcome rows, and SportingState shows either a golf leaderboard or up to five outcome rows.
 * A cut-short list ends with a label carrying the number of rows left out, and when showFooter is
 * set a toolbar with five callbacks follows. Every click callback is kept through the composer and
 * rebuilt only when one of its inputs reports a change, so unchanged inputs reuse the same object.
 */
package app.predictions2

import actions.BoundCallback
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.predictions.ui.GameLayout
import app.predictions.ui.golfLeaderboardCard
import app.dispatch.ac.ClosedState
import app.dispatch.ac.GroupedState
import app.dispatch.ac.OpenState
import app.dispatch.ac.ResolvedState
import app.dispatch.ac.SportingEvent
import app.dispatch.ac.SportingState
import app.dispatch.ac.SportsTags
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.SportingEventData.GolfEventData
import com.torletor.core.ui.common.components.basic.WidthSpacer
import app.ui.prediction.W2_2
import app.ui.prediction.Y2_2
import app.ui.prediction.Z2_2
import handlers.PairedCallback
import outcomes.contractDisplayInfo
import scoreboard.sportsLeagueColor
import app.theme2.AppTheme
import app.theme2.GrayPalette

/**
 * Content of a prediction card: the contracts laid out for the card's type,
 * optionally followed by the status action bar.
 */
class PredictionCardContent(
    @JvmField val state: SportsTags,
    @JvmField val event: PredictionEvent,
    @JvmField val status: PredictionStatus,
    @JvmField val detail: SportingEvent?,
    @JvmField val isCompact: Boolean,
    @JvmField val isExpanded: Boolean,
    @JvmField val onChoose: (Any?, Any?) -> Any?,
    @JvmField val contracts: ArrayList<PredictionContract>,
    @JvmField val footer: String,
    @JvmField val showFooter: Boolean,
    @JvmField val isResolved: Boolean,
    @JvmField val onEdit: (Any?, Any?) -> Any?,
    @JvmField val onLeftAction: (Any?) -> Any?,
    @JvmField val onRightAction: (Any?) -> Any?,
    @JvmField val onCancel: (Any?) -> Any?,
    @JvmField val onClose: (Any?, Any?, Any?) -> Any?,
    unusedCallback: (Any?, Any?) -> Any?,
) : (I.t_2, v0.m_2, Int) -> Unit {
    override operator fun invoke(
        scope: I.t_2,
        rawComposer: v0.m_2,
        changed: Int,
    ) {
        val horizontalStart = I0.c_2.B
        // Only bits 0 and 4 of changed are examined. With changed 16, 16 & 0x11 = 16, so
        // shouldCompose is false; with 17 or 0 the result differs from 16 and it is true. Both
        // values go to composer.R, and its result selects between building the card and the single
        // composer.U() call at the end.
        val shouldCompose = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composer = rawComposer as v0.q_2
        if (composer.R(forceFlag, shouldCompose)) {
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.features.predictions.components.PredictionCard.<anonymous> (PredictionCard.kt:95)")
            }
            val modifier = I0.q_2.a
            // fullWidth is used only by the outer column; every inner list starts again from the
            // plain modifier.
            val fullWidth = SizeKt.f(modifier, 1.0f)
            // The outer column's policy, locals, key hash and modifier are produced first. They
            // are applied below in that order, after composer.e0() and either composer.k or
            // composer.o0.
            val columnPolicy = I.v_2.a(I.j_2.c, horizontalStart, composer, 0)
            val keyHash = v0.b_2.t(composer).hashCode()
            val locals = composer.l()
            val columnModifier = I0.a_2.c(fullWidth, composer)
            val nodeFactory = f1.j_2.b
            composer.e0()
            // composer.S picks between composer.k with the node factory and composer.o0, and the
            // same choice is repeated for every inner list column below.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setPolicy = f1.j_2.f
            v0.b_2.E(setPolicy, columnPolicy, composer)
            val setLocals = f1.j_2.e
            v0.b_2.E(setLocals, locals, composer)
            val setKeyHash = f1.j_2.g
            // The key hash goes through s.i_2.q whenever composer.S is set or the value from
            // composer.O() differs from keyHash; otherwise that step is skipped.
            if (composer.S || composer.O() != keyHash) {
                s.i_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = f1.j_2.d
            v0.b_2.E(setModifier, columnModifier, composer)
            // The card's fields are copied into locals once, so every branch below reads the same
            // values.
            val cardState = state
            val isOpen = cardState == OpenState
            val cardEvent = event
            val cardStatus = status
            val cardDetail = detail
            val choose = onChoose
            // empty is the marker that every callback check compares against composer.O(). A
            // stored value identical to it forces a new callback to be built and passed to
            // composer.l0 even when no input reported a change.
            val empty = v0.l.a
            val columnScope = I.z_2.a
            // Only OpenState draws predictionEventHeader and lists the event's own contracts;
            // every other branch reads the contracts field instead.
            if (isOpen) {
                composer.a0(-507649554)
                predictionEventHeader(cardEvent, composer, 0)
                val eventContracts = cardEvent.contracts
                WidthSpacer(columnScope, 12, composer, 54)
                // A market with a draw outcome shows three choices instead of two.
                val visibleCount = if (eventContracts.any { it.name.equals("Draw", true) }) 3 else 2
                // take never fails on a short list. With 5 contracts, one of them named "draw" in
                // any case, visibleCount is 3, three rows are shown and hiddenCount is 2. With 2
                // contracts and no draw, hiddenCount is 0 and no label follows.
                val shownContracts = eventContracts.take(visibleCount)
                val hiddenCount = eventContracts.size - visibleCount
                // The inner list repeats the outer column's setup, but with its own policy, locals
                // and key hash, and a modifier built from the plain modifier rather than the
                // full-width one.
                val listPolicy = I.v_2.a(I.j_2.g(0), horizontalStart, composer, 6)
                val listKeyHash = v0.b_2.t(composer).hashCode()
                val listLocals = composer.l()
                val listModifier = I0.a_2.c(modifier, composer)
                val listFactory = f1.j_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(listFactory)
                } else {
                    composer.o0()
                }
                v0.b_2.E(f1.j_2.f, listPolicy, composer)
                v0.b_2.E(f1.j_2.e, listLocals, composer)
                val listSetKeyHash = f1.j_2.g
                if (composer.S || composer.O() != listKeyHash) {
                    s.i_2.q(listKeyHash, composer, listKeyHash, listSetKeyHash)
                }
                // s.i_2.o receives the list modifier, the modifier setter, a group key and
                // shownContracts, and returns the iterator the rows are drawn from.
                val iterator = s.i_2.o(composer, listModifier, f1.j_2.d, -1979554112, shownContracts)
                while (iterator.hasNext()) {
                    val contract = iterator.next() as PredictionContract
                    // The three checks are joined with the non-short-circuit or, so each one runs
                    // on every pass. A new ContractAction tagged 0 is made only when a check
                    // reports a change or the stored value is empty; otherwise the earlier one is
                    // reused.
                    val actionChanged = composer.f(choose) or composer.h(cardStatus) or composer.h(contract)
                    var action = composer.O()
                    if (actionChanged || action === empty) {
                        action = ContractAction(choose, cardStatus, contract, 0)
                        composer.l0(action)
                    }
                    // Each row gets its cached callback, plus display info computed from the
                    // contract, cardDetail and O2.a_2.D(composer).
                    predictionChoiceRow(
                        contract,
                        action as () -> Unit,
                        null,
                        null,
                        null,
                        contractDisplayInfo(contract, cardDetail, O2.a_2.D(composer)),
                        composer,
                        0,
                    )
                }
                composer.p(false)
                // The label shows only when contracts were cut off. A negative hiddenCount, from a
                // list shorter than visibleCount, also takes the else branch.
                if (hiddenCount > 0) {
                    composer.a0(-1978802641)
                    // The label text is a resource string formatted with hiddenCount as its only
                    // argument, and all three truncated lists use the same resource.
                    val hiddenLabel = k0.i_2.u(2131887395, arrayOf<Any>(hiddenCount), composer)
                    if (v0.r_2.f()) {
                        v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                    }
                    // Typography is read through composer.j(Z2_2.b) and cast to Y2_2, and
                    // AppTheme.footnoteStyle then derives the label style from it.
                    val typography = composer.j(Z2_2.b) as Y2_2
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                    val labelStyle = AppTheme.footnoteStyle(typography)
                    // Both GrayPalette shades go to Q2.d_2.S, and its result becomes the label
                    // color, so the label never uses the event's colors.
                    val labelColor = Q2.d_2.S(GrayPalette.light, GrayPalette.dark, composer)
                    // This label passes 6f in two padding slots, while the closed and sporting
                    // lists pass 8f in one slot only.
                    val verticalPadding = 6f
                    W2_2.b(
                        hiddenLabel,
                        PaddingKt.q(modifier, 0.0f, verticalPadding, 0.0f, verticalPadding, 5),
                        labelColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        composer,
                        48,
                        0,
                        65528,
                    )
                } else {
                    composer.a0(-1986090741)
                }
                // The same p(false), p(true), p(false) sequence also ends the closed and sporting
                // lists below.
                composer.p(false)
                composer.p(true)
                composer.p(false)
            } else {
                // Grouped and resolved cards differ only in the variant number passed to
                // TeamGameContent, 2 or 3. The status, event, detail, compact and expanded flags,
                // contracts and footer all pass through unchanged.
                val isGrouped = cardState == GroupedState
                val compact = isCompact
                val expanded = isExpanded
                val contractList = contracts
                val footerText = footer
                if (isGrouped) {
                    composer.a0(-504738127)
                    TeamGameContent(
                        cardStatus,
                        cardEvent,
                        cardDetail,
                        compact,
                        expanded,
                        2,
                        choose,
                        contractList,
                        footerText,
                        composer,
                        1572870,
                    )
                    composer.p(false)
                } else if (cardState == ResolvedState) {
                    composer.a0(-504132015)
                    TeamGameContent(
                        cardStatus,
                        cardEvent,
                        cardDetail,
                        compact,
                        expanded,
                        3,
                        choose,
                        contractList,
                        footerText,
                        composer,
                        1572870,
                    )
                    composer.p(false)
                } else {
                    val isClosed = cardState == ClosedState
                    // secondAction and golfData are declared outside the closed and sporting
                    // branches, but each one is set only inside one of them and stays null
                    // everywhere else.
                    var secondAction: (() -> Unit)? = null
                    var golfData: GolfEventData? = null
                    if (isClosed) {
                        composer.a0(-503439413)
                        // The event label and its spacer are drawn only for non-compact cards;
                        // compact cards go straight to the contract content.
                        if (!compact) {
                            composer.a0(-503496174)
                            SportsEventLabel(cardEvent, footerText, cardDetail, composer, 0)
                            WidthSpacer(columnScope, 12, composer, 54)
                        } else {
                            composer.a0(-512591171)
                        }
                        composer.p(false)
                        // With a sporting detail, the closed card becomes a scoreboard for the
                        // first two contracts; without one, it falls back to a plain list of at
                        // most two rows.
                        if (cardDetail != null) {
                            composer.a0(-503119338)
                            val firstContract = contractList.getOrNull(0)
                            val secondContract = contractList.getOrNull(1)
                            val layout = GameLayout.COMPACT
                            // Each side's label prefers homeScore and uses score only when
                            // homeScore is null. A missing contract, from a list with fewer than
                            // two entries, gives a null label.
                            val firstLabel = firstContract?.homeScore ?: firstContract?.score
                            val secondLabel = secondContract?.homeScore ?: secondContract?.score
                            val firstAction: (() -> Unit)?
                            if (firstContract == null) {
                                composer.a0(-502571259)
                                composer.p(false)
                                firstAction = null
                            } else {
                                composer.a0(-502571258)
                                val logoUrl = firstContract.logoUrl
                                // A side is clickable only when its contract has a non-blank
                                // logoUrl. A logo of "  " or null leaves that side's action null,
                                // so the scoreboard gets no callback for it.
                                if (logoUrl != null && !logoUrl.isBlank()) {
                                    composer.a0(1662432660)
                                    val actionChanged =
                                        composer.f(choose) or composer.h(cardStatus) or composer.h(firstContract)
                                    var action = composer.O()
                                    if (actionChanged || action === empty) {
                                        // ContractAction tags are 0 for open rows, 1 and 2 for the
                                        // scoreboard sides, 3 for closed rows and 4 for sporting
                                        // rows, so each call site keeps its own tag.
                                        action = ContractAction(choose, cardStatus, firstContract, 1)
                                        composer.l0(action)
                                    }
                                    firstAction = action as () -> Unit
                                    composer.p(false)
                                } else {
                                    composer.a0(1662546367)
                                    composer.p(false)
                                    firstAction = null
                                }
                                composer.p(false)
                            }
                            if (secondContract == null) {
                                // Unlike the first side, this null branch has no p(false) of its
                                // own; the single p(false) after the if follows both branches.
                                composer.a0(-502235963)
                            } else {
                                composer.a0(-502235962)
                                val logoUrl = secondContract.logoUrl
                                if (logoUrl != null && !logoUrl.isBlank()) {
                                    composer.a0(1395382869)
                                    val actionChanged =
                                        composer.f(choose) or composer.h(cardStatus) or composer.h(secondContract)
                                    var action = composer.O()
                                    if (actionChanged || action === empty) {
                                        action = ContractAction(choose, cardStatus, secondContract, 2)
                                        composer.l0(action)
                                    }
                                    secondAction = action as () -> Unit
                                    composer.p(false)
                                } else {
                                    composer.a0(1395496576)
                                    composer.p(false)
                                }
                            }
                            composer.p(false)
                            // The scoreboard always gets GameLayout.COMPACT. compact || expanded
                            // is passed alongside expanded, so either flag alone sets that
                            // argument.
                            sportsLeagueColor(
                                cardDetail,
                                layout,
                                expanded,
                                firstLabel,
                                secondLabel,
                                firstAction,
                                secondAction,
                                compact || expanded,
                                null,
                                composer,
                                48,
                                256,
                            )
                            composer.p(false)
                        } else {
                            composer.a0(-501799637)
                            // The closed list shows at most two contracts. With four contracts,
                            // two rows appear and the label reports 2; with one contract,
                            // hiddenCount is -1 and no label is drawn.
                            val shownContracts = contractList.take(2)
                            val hiddenCount = contractList.size - 2
                            val listPolicy = I.v_2.a(I.j_2.g(0), horizontalStart, composer, 6)
                            val listKeyHash = v0.b_2.t(composer).hashCode()
                            val listLocals = composer.l()
                            val listModifier = I0.a_2.c(modifier, composer)
                            composer.e0()
                            if (composer.S) {
                                // This list reuses the outer column's node factory and setters
                                // instead of reading them again.
                                composer.k(nodeFactory)
                            } else {
                                composer.o0()
                            }
                            v0.b_2.E(setPolicy, listPolicy, composer)
                            v0.b_2.E(setLocals, listLocals, composer)
                            if (composer.S || composer.O() != listKeyHash) {
                                s.i_2.q(listKeyHash, composer, listKeyHash, setKeyHash)
                            }
                            val iterator = s.i_2.o(composer, listModifier, setModifier, -1072288413, shownContracts)
                            while (iterator.hasNext()) {
                                val contract = iterator.next() as PredictionContract
                                val actionChanged =
                                    composer.f(choose) or composer.h(cardStatus) or composer.h(contract)
                                var action = composer.O()
                                if (actionChanged || action === empty) {
                                    action = ContractAction(choose, cardStatus, contract, 3)
                                    composer.l0(action)
                                }
                                predictionOutcomeRow(
                                    contract,
                                    action as () -> Unit,
                                    contractDisplayInfo(contract, cardDetail, O2.a_2.D(composer)),
                                    false,
                                    null,
                                    composer,
                                    0,
                                    24,
                                )
                            }
                            composer.p(false)
                            if (hiddenCount > 0) {
                                composer.a0(1119463044)
                                val hiddenLabel = k0.i_2.u(2131887395, arrayOf<Any>(hiddenCount), composer)
                                if (v0.r_2.f()) {
                                    v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                                }
                                val typography = composer.j(Z2_2.b) as Y2_2
                                if (v0.r_2.f()) {
                                    v0.r_2.h()
                                }
                                val labelStyle = AppTheme.footnoteStyle(typography)
                                val labelColor = Q2.d_2.S(GrayPalette.light, GrayPalette.dark, composer)
                                W2_2.b(
                                    hiddenLabel,
                                    PaddingKt.q(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                                    labelColor,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    labelStyle,
                                    composer,
                                    48,
                                    0,
                                    65528,
                                )
                            } else {
                                composer.a0(1107757165)
                            }
                            composer.p(false)
                            composer.p(true)
                            composer.p(false)
                        }
                        WidthSpacer(columnScope, 12, composer, 54)
                        composer.p(false)
                    } else {
                        // After open, grouped, resolved and closed have been ruled out, only
                        // SportingState continues; any other state reaches the throw built by
                        // a_2.v.
                        if (cardState != SportingState) {
                            throw com.google.android.gms.internal.measurement.a_2.v(composer, 122176920, false)
                        }
                        composer.a0(-500176725)
                        if (!compact) {
                            composer.a0(-500218606)
                            SportsEventLabel(cardEvent, footerText, cardDetail, composer, 0)
                            WidthSpacer(columnScope, 12, composer, 54)
                        } else {
                            composer.a0(-512591171)
                        }
                        composer.p(false)
                        // The golf leaderboard is used only when the detail exists and its data is
                        // GolfEventData. Any other data type, or no detail at all, gives the
                        // five-row list.
                        val details = if (cardDetail != null) cardDetail.data else null
                        if (details is GolfEventData) {
                            golfData = details
                        }
                        if (golfData != null) {
                            composer.a0(-499777972)
                            // golfData is set only when cardDetail was non-null, so the !! here
                            // always finds a value.
                            val title = cardDetail!!.title
                            val layout = GameLayout.COMPACT
                            val forceCompact = compact || expanded
                            val actionChanged = composer.f(choose) or composer.h(cardStatus)
                            var action = composer.O()
                            if (actionChanged || action === empty) {
                                // The leaderboard callback is a BoundCallback tagged 4 that binds
                                // only choose and cardStatus, and it is cast to a one-argument
                                // function. It is checked only against those two inputs, never
                                // against a contract.
                                action = BoundCallback(4, choose, cardStatus)
                                composer.l0(action)
                            }
                            golfLeaderboardCard(
                                golfData,
                                title,
                                layout,
                                expanded,
                                forceCompact,
                                contractList,
                                action as (Any?) -> Unit,
                                null,
                                composer,
                                384,
                                128,
                            )
                            composer.p(false)
                        } else {
                            composer.a0(-499121237)
                            // Sporting lists allow five rows, so seven contracts show five rows
                            // and a label reporting 2.
                            val shownContracts = contractList.take(5)
                            val hiddenCount = contractList.size - 5
                            val listPolicy = I.v_2.a(I.j_2.g(0), horizontalStart, composer, 6)
                            val listKeyHash = v0.b_2.t(composer).hashCode()
                            val listLocals = composer.l()
                            val listModifier = I0.a_2.c(modifier, composer)
                            composer.e0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.o0()
                            }
                            v0.b_2.E(setPolicy, listPolicy, composer)
                            v0.b_2.E(setLocals, listLocals, composer)
                            if (composer.S || composer.O() != listKeyHash) {
                                s.i_2.q(listKeyHash, composer, listKeyHash, setKeyHash)
                            }
                            val iterator = s.i_2.o(composer, listModifier, setModifier, 479366116, shownContracts)
                            while (iterator.hasNext()) {
                                val contract = iterator.next() as PredictionContract
                                val actionChanged =
                                    composer.f(choose) or composer.h(cardStatus) or composer.h(contract)
                                var action = composer.O()
                                if (actionChanged || action === empty) {
                                    action = ContractAction(choose, cardStatus, contract, 4)
                                    composer.l0(action)
                                }
                                predictionOutcomeRow(
                                    contract,
                                    action as () -> Unit,
                                    contractDisplayInfo(contract, cardDetail, O2.a_2.D(composer)),
                                    false,
                                    null,
                                    composer,
                                    0,
                                    24,
                                )
                            }
                            composer.p(false)
                            if (hiddenCount > 0) {
                                composer.a0(1976113187)
                                val hiddenLabel = k0.i_2.u(2131887395, arrayOf<Any>(hiddenCount), composer)
                                if (v0.r_2.f()) {
                                    v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                                }
                                val typography = composer.j(Z2_2.b) as Y2_2
                                if (v0.r_2.f()) {
                                    v0.r_2.h()
                                }
                                val labelStyle = AppTheme.footnoteStyle(typography)
                                val labelColor = Q2.d_2.S(GrayPalette.light, GrayPalette.dark, composer)
                                W2_2.b(
                                    hiddenLabel,
                                    PaddingKt.q(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                                    labelColor,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    labelStyle,
                                    composer,
                                    48,
                                    0,
                                    65528,
                                )
                            } else {
                                composer.a0(1961605900)
                            }
                            composer.p(false)
                            composer.p(true)
                            composer.p(false)
                        }
                        WidthSpacer(columnScope, 12, composer, 54)
                        composer.p(false)
                    }
                }
            }
            // The toolbar does not depend on state: it follows whichever branch ran above, after a
            // spacer of its own.
            if (showFooter) {
                composer.a0(-497410843)
                WidthSpacer(columnScope, 12, composer, 54)
                // The counts and the active flag come straight from cardStatus, while isResolved
                // is passed to the toolbar as given.
                val primaryCount = cardStatus.primaryCount
                val secondaryCount = cardStatus.secondaryCount
                val active = cardStatus.isActive
                val edit = onEdit
                // Each of the five toolbar callbacks is cached the same way as the contract
                // actions. Each is keyed on its own handler and the status, and the edit and close
                // callbacks are also keyed on the event.
                val editChanged = composer.f(edit) or composer.h(cardStatus) or composer.h(cardEvent)
                var editAction = composer.O()
                if (editChanged || editAction === empty) {
                    // Edit and close both use PairedCallback, but with different argument orders:
                    // edit passes the handler first with tag 10, while close passes the status
                    // first with tag 9.
                    editAction = PairedCallback(edit, 10, cardStatus, cardEvent)
                    composer.l0(editAction)
                }
                val editCallback = editAction as () -> Unit
                val left = onLeftAction
                val leftChanged = composer.f(left) or composer.h(cardStatus)
                var leftAction = composer.O()
                if (leftChanged || leftAction === empty) {
                    // Left, right and cancel share StatusAction and differ only in their handler
                    // and tag: 3, 1 and 2.
                    leftAction = StatusAction(left, cardStatus, 3)
                    composer.l0(leftAction)
                }
                val leftCallback = leftAction as () -> Unit
                val right = onRightAction
                val rightChanged = composer.f(right) or composer.h(cardStatus)
                var rightAction = composer.O()
                if (rightChanged || rightAction === empty) {
                    rightAction = StatusAction(right, cardStatus, 1)
                    composer.l0(rightAction)
                }
                val rightCallback = rightAction as () -> Unit
                val cancel = onCancel
                val cancelChanged = composer.f(cancel) or composer.h(cardStatus)
                var cancelAction = composer.O()
                if (cancelChanged || cancelAction === empty) {
                    cancelAction = StatusAction(cancel, cardStatus, 2)
                    composer.l0(cancelAction)
                }
                val cancelCallback = cancelAction as () -> Unit
                val statusChanged = composer.h(cardStatus)
                val close = onClose
                val closeChanged = statusChanged or composer.f(close) or composer.h(cardEvent)
                var closeAction = composer.O()
                if (closeChanged || closeAction === empty) {
                    closeAction = PairedCallback(cardStatus, 9, close, cardEvent)
                    composer.l0(closeAction)
                }
                val closeCallback = closeAction as () -> Unit
                // Apart from the five callbacks, only the counts, the active flag and isResolved
                // vary between cards; the leading null and both false flags stay the same for
                // every card.
                chatToolbar(
                    null,
                    primaryCount,
                    secondaryCount,
                    active,
                    isResolved,
                    false,
                    false,
                    editCallback,
                    leftCallback,
                    rightCallback,
                    cancelCallback,
                    closeCallback,
                    composer,
                    196608,
                )
            } else {
                composer.a0(-512591171)
            }
            composer.p(false)
            // composer.p(true) follows the outer column's body here, as it does after each inner
            // list.
            composer.p(true)
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
        } else {
            // When composer.R returns false, only composer.U() runs, and no rows, callbacks or
            // footer are built.
            composer.U()
        }
    }
}

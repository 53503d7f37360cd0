/*
 * Holds the work for one of four modes and runs it on invoke. In the two measure modes p1 and p2
 * are cast to d1.p0_2 and C1.a_2, each slot is subcomposed under keys view_0, view_1 and so on,
 * and the size of each slot found is collected. r0 picks one collected entry, whose a value goes
 * to MeasureMaxSize together with body; that lambda is subcomposed as content and measured with
 * constraints.a. The two restart modes only call WidthSpacer or HeightSpacer with the same slots
 * and body.
 */
package com.torletor.core.ui.common.components.basic

/**
 * SubcomposeLayout measure lambdas and restart lambdas for the slot-sized layouts.
 *
 * Each slot is subcomposed and measured without constraints; one of the collected
 * slot sizes is handed to [body] before the content is measured with the incoming
 * constraints.
 *
 * [mode] selects the work:
 *   0 = measure by slot width, 1 = restart [WidthSpacer],
 *   2 = measure by slot height, any other value = restart [HeightSpacer]
 */
class SlotMeasureLambda(
    val slots: Array<Function2<Any?, Any?, Any?>>,
    val body: D0.e_2,
    val mode: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * marker is dropped; only mode reaches the primary constructor.
     */
    constructor(
        slots: Array<Function2<Any?, Any?, Any?>>,
        body: D0.e_2,
        marker: Int,
        mode: Int,
    ) : this(slots, body, mode)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> { // widthMeasure
                val scope = p1 as d1.p0_2
                val constraints = p2 as C1.a_2
                val variableVectorList = ArrayList<C1.f_2>()
                for ((index, slot) in slots.withIndex()) {
                    // Keys view_0, view_1 and so on are unique per slot and never equal content,
                    // so no slot shares a key with the content subcomposition.
                    val measurable = ue.o_2.f0(scope.p(slot, "view_$index")) as d1.O_2?
                    val measuredSlot = if (measurable != null) {
                        // Mode 0 reads field a of the placeable and mode 2 reads field b; the
                        // value goes through scope.t0 before being wrapped in C1.f_2.
                        C1.f_2(scope.t0(measurable.K(C1.b_2.b(0, 0, 15)).a))
                    } else {
                        null
                    }
                    // A slot whose measurable is null adds nothing, so the list can be shorter
                    // than slots.
                    if (measuredSlot != null) {
                        variableVectorList.add(measuredSlot)
                    }
                }
                val newMinSlotDimension = (ue.o_2.r0(variableVectorList) as C1.f_2).a
                // The third argument is 1 here and 0 in mode 2.
                val measureMaxSize = MeasureMaxSize(body, newMinSlotDimension, 1)
                val composeSpacer = D0.e_2(690721375, measureMaxSize, true)
                val contentPlaceable = (ue.o_2.d0(scope.p(composeSpacer, "content")) as d1.O_2).K(constraints.a)
                // The layout takes the content placeable's a and b as its size, and only
                // contentPlaceable is handed to I.k_2; the slot placeables are measured but not
                // passed on.
                return scope.x0(
                    contentPlaceable.a,
                    contentPlaceable.b,
                    ue.u_2.a,
                    I.k_2(contentPlaceable, 9)
                )
            }
            1 -> { // WidthSpacer
                val composer = p1 as v0.m_2
                // The value from v0.b_2.I(49) is passed to WidthSpacer as its last argument; p2 is
                // not read in this mode.
                val haptic = v0.b_2.I(49)
                WidthSpacer(slots, body, composer, haptic)
                return Unit
            }
            2 -> { // heightMeasure
                val scope = p1 as d1.p0_2
                val constraints = p2 as C1.a_2
                val variableVectorList = ArrayList<C1.f_2>()
                for ((index, slot) in slots.withIndex()) {
                    val measurable = ue.o_2.f0(scope.p(slot, "view_$index")) as d1.O_2?
                    val measuredSlot = if (measurable != null) {
                        C1.f_2(scope.t0(measurable.K(C1.b_2.b(0, 0, 15)).b))
                    } else {
                        null
                    }
                    if (measuredSlot != null) {
                        variableVectorList.add(measuredSlot)
                    }
                }
                val newMinSlotDimension = (ue.o_2.r0(variableVectorList) as C1.f_2).a
                val measureMaxSize = MeasureMaxSize(body, newMinSlotDimension, 0)
                val composeSpacer = D0.e_2(-1484919178, measureMaxSize, true)
                val contentPlaceable = (ue.o_2.d0(scope.p(composeSpacer, "content")) as d1.O_2).K(constraints.a)
                return scope.x0(
                    contentPlaceable.a,
                    contentPlaceable.b,
                    ue.u_2.a,
                    I.k_2(contentPlaceable, 10)
                )
            }
            else -> { // HeightSpacer
                val composer = p1 as v0.m_2
                // As in mode 1, p2 is unused and v0.b_2.I(49) becomes the last argument, here to
                // HeightSpacer.
                val haptic = v0.b_2.I(49)
                HeightSpacer(slots, body, composer, haptic)
                return Unit
            }
        }
    }
}

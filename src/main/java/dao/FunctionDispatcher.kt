/*
 * Acts as one Function1 whose behaviour is picked by the id fixed at construction, so a single
 * class stands in for thirty one-argument lambdas. invoke matches the id and casts the argument to
 * the type that branch expects. It then forwards the argument to a helper, reads a field or
 * unwraps a Context. Ids 0 to 28 have their own branches and any other id falls to the last one.
 * An argument of the wrong type for its id throws ClassCastException.
 */
package dao

import a4.G_2
import a4.y_2
import a4.z_2
import android.content.ContextWrapper
import androidx.lifecycle.b0_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.groups.components.GroupCarouselPreviews
import groups.noOpGroupAction
import groups.noOpGroupActionAlt
import groups.noOpStringAction
import groups.noOpStringActionAlt
import app.paging.FeedPaging
import com.torletor.app.data.room.dao.StatusPlaceholderDao_Impl
import com.torletor.app.features.groups.components.noOpGroupPrimary
import com.torletor.app.features.groups.components.noOpGroupSecondary
import com.torletor.app.features.groups.components.noOpGroupTertiary
import com.torletor.app.features.groups.components.noOpStringPrimary
import com.torletor.app.features.groups.components.noOpStringSecondary
import com.torletor.core.data.models.groups.TruthGroup

/**
 * id is a val exposed as a plain field, so each instance always takes the same branch.
 */
internal class FunctionDispatcher(@JvmField val id: Int) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return when (id) {
            0 -> StatusPlaceholderDao_Impl.executeQuery((p1 as v4.a_2))
            1 -> FeedPaging.of((p1 as Int))
            // Returns the base context one wrapper level down, or null when the Context is not a
            // ContextWrapper; ids 3 and 5 behave the same way.
            2 -> {
                (p1 as android.content.Context).let { it as? ContextWrapper }?.baseContext
            }
            3 -> {
                (p1 as android.content.Context).let { it as? ContextWrapper }?.baseContext
            }
            // The cast only checks the argument type; the result is a4.p_2() and does not depend
            // on the extras.
            4 -> {
                (p1 as CreationExtras)
                a4.p_2()
            }
            5 -> {
                (p1 as android.content.Context).let { it as? ContextWrapper }?.baseContext
            }
            // Yields the Context itself when it is an Activity, otherwise null.
            6 -> {
                (p1 as android.content.Context).let { it as? android.app.Activity }
            }
            7 -> {
                (p1 as y_2).c
            }
            // Only a z_2 calls d on its field f with f's own a; any other y_2 gives null.
            8 -> {
                (p1 as y_2).let {
                    if (it is z_2) {
                        val nodes = it.f
                        nodes.d(nodes.a)
                    } else {
                        null
                    }
                }
            }
            // Sets b on the argument and returns Unit, so the result is never null.
            9 -> {
                (p1 as G_2).b = true
                Unit
            }
            10 -> {
                // groupSelect
                GroupCarouselPreviews.groupSelect(p1 as TruthGroup)
            }
            11 -> {
                // textLongClick
                GroupCarouselPreviews.textLongClick(p1 as String)
            }
            12 -> {
                // textClick
                GroupCarouselPreviews.textClick(p1 as String)
            }
            13 -> {
                // groupClick
                GroupCarouselPreviews.groupClick(p1 as TruthGroup)
            }
            14 -> {
                // groupLongClick
                GroupCarouselPreviews.groupLongClick(p1 as TruthGroup)
            }
            15 -> {
                noOpGroupActionAlt((p1 as TruthGroup))
            }
            16 -> {
                noOpStringAction((p1 as String))
            }
            17 -> {
                noOpGroupAction((p1 as TruthGroup))
            }
            18 -> {
                noOpStringActionAlt((p1 as String))
            }
            19 -> {
                noOpGroupSecondary((p1 as TruthGroup))
            }
            20 -> {
                noOpStringPrimary((p1 as String))
            }
            21 -> {
                noOpStringSecondary((p1 as String))
            }
            22 -> {
                noOpGroupPrimary((p1 as TruthGroup))
            }
            23 -> {
                noOpGroupTertiary((p1 as TruthGroup))
            }
            24 -> {
                (p1 as v4.c_2).u0()
            }
            // Calls u0 until it returns false and collects column 0 of each step as a Long cut to
            // Int, so 4294967297 becomes 1; a first false gives an empty list.
            25 -> {
                (p1 as v4.c_2).let { statement -> buildList<Int> { while (statement.u0()) add(statement.getLong(0).toInt()) } }
            }
            // Passes null to g and returns Unit instead of g's result.
            26 -> {
                (p1 as a0.e_2).g(null)
                Unit
            }
            // Ids 27 and 28 only check the argument type and return Unit.
            27 -> {
                p1 as List<*>
                Unit
            }
            28 -> {
                p1 as v1.i_2
                Unit
            }
            else -> {
                (p1 as CreationExtras).let { b4.a_2(b0_2.b((it))) }
            }
        }
    }
}

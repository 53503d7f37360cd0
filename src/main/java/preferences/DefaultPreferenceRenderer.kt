/*
 * Draws a preference screen in Compose. renderRoot stacks the sections in a full-size column, and
 * renderSection draws each one: an optional header, then each item through renderPreference, then
 * an optional divider. Switch and text entries each become a PreferenceRow with leading and
 * trailing slots. A tap on a switch row or on its control goes through one onToggle lambda into
 * onSwitchChanged. The enabled state is read from PreferenceLocalKeys.LocalEnabled, and renderText
 * wraps a nested subsection in ProvideEnabled with the entry's enabled flag.
 */
package preferences

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.TruthDivider as Divider
import androidx.compose.material.Text
import app.prefs.AppPreferencesHolder
import app.prefs.ConfigurablePreferences
import app.prefs.PreferenceSwitch
import app.prefs.PreferencesPair
import render.PreferenceLocalKeys
import render.PreferenceRenderer
import ui.preferences.PreferenceRow
import ui.preferences.PreferenceRowAlignment as TextAlignment
import app.theme2.label
import app.theme2.preferenceSummary
import app.theme2.preferenceTitle
import app.theme2.sectionHeader
import app.theme2.textSecondary
import app.theme2.AppTheme
import toggles.SwitchContent

/**
 * Holds no fields, so what it draws depends only on the models passed in and on composition
 * locals.
 */
internal object DefaultPreferenceRenderer : PreferenceRenderer() {

    @Composable
    private fun RowScope.renderSectionHeader(
        s: String,
    ) {
        // The header style is provided around the label, so the plain Text in renderSectionLabel
        // takes it on without any style of its own.
        ProvideTextStyle(MaterialTheme.typography.sectionHeader) {
            renderSectionLabel(s)
        }
    }

    @Composable
    private fun renderSectionLabel(
        s: String,
    ) {
        Text(
            text = s,
        )
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    private fun renderSwitchRow(
        switch: PreferenceSwitch,
        rowScope: RowScope,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title always shows; the summary below it is optional.
            ProvideTextStyle(AppTheme.typography.preferenceTitle) {
                Text(
                    text = switch.text,
                )
            }

            // The summary is drawn only when it is non-null, in the secondary text colour on top
            // of the summary style.
            switch.summary?.let { text ->
                ProvideTextStyle(
                    AppTheme.typography.preferenceSummary.copy(color = AppTheme.colors.textSecondary),
                ) {
                    Text(
                        text = text,
                    )
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    private fun renderSwitchControl(
        switch: PreferenceSwitch,
        onToggle: (Boolean) -> Unit,
        rowScope: RowScope,
    ) {
        // Enabled comes from the composition local, not from the switch model, so whatever
        // provider encloses this row decides whether the control accepts input.
        val enabled = PreferenceLocalKeys.LocalEnabled.current

        SwitchContent(
            isSelected = switch.checked,
            isEnabled = enabled,
            onClick = onToggle,
        )
    }

    private fun onSwitchChanged(
        switch: PreferenceSwitch,
        newValue: Boolean,
    ) {
        // The listener, if any, runs before onWrite. For example, toggling off calls
        // listener(false) and then onWrite(false).
        switch.listener?.invoke(newValue)
        switch.onWrite.invoke(newValue)
    }

    @Suppress("UNUSED_PARAMETER")
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    private fun renderTextItem(
        text: ConfigurablePreferences,
        rowScope: RowScope,
    ) {
        // A null badge becomes an empty target. When the badge text changes, AnimatedContent
        // animates from the old text to the new one.
        AnimatedContent(targetState = text.badge ?: "") { badge ->
            Box(
                // The rounded background is only drawn when a badge colour is set
                modifier = text.badgeColor.takeIf { it.isSpecified }?.let {
                    // The 5dp horizontal padding comes with the background, so an uncoloured badge
                    // gets no extra inset.
                    Modifier
                        .background(
                            color = it,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(horizontal = 5.dp)
                } ?: Modifier,
            ) {
                // Merging badgeStyle last lets any fields it sets override the label style and its
                // secondary colour. Unset fields keep the base values.
                ProvideTextStyle(
                    MaterialTheme.typography.label.copy(color = MaterialTheme.colors.textSecondary)
                        .merge(text.badgeStyle),
                ) {
                    renderTextLabel(badge)
                }
            }
        }
    }

    @Composable
    private fun renderTextLabel(
        s: String,
    ) {
        // A long badge is kept to one line and cut with an ellipsis, so it does not push the row
        // taller.
        Text(
            text = s,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    private fun renderTextRow(
        text: ConfigurablePreferences,
        rowScope: RowScope,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The entry's titleStyle is merged over the shared preference title style, so only the
            // fields it sets differ.
            val typeStyle =
                MaterialTheme.typography.preferenceTitle.merge(text.titleStyle)

            MaterialTheme.typography.preferenceSummary.merge(text.summaryStyle)

            // With a null title the column draws nothing, and the row keeps only its trailing
            // badge.
            text.title?.let { title ->
                ProvideTextStyle(typeStyle) {
                    renderTextCaption(title)
                }
            }
        }
    }

    @Composable
    private fun renderTextCaption(
        s: String,
    ) {
        Text(
            text = s,
        )
    }

    @Composable
    private fun renderTextWrapper(
        section: AppPreferencesHolder,
    ) {
        // Indents nested subsection content by 16dp at the start so it reads as belonging to its
        // parent entry.
        Box(
            modifier = Modifier.padding(start = 16.dp),
        ) {
            renderPreference(section)
        }
    }

    @Composable
    fun renderDivider() {
        // The 16dp padding on all sides insets the divider from the screen edges and adds space
        // above and below it.
        Divider(
            modifier = Modifier.padding(all = 16.dp),
        )
    }

    @Composable
    override fun renderRoot(
        preferencesRoot: PreferencesPair,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Sections are drawn top to bottom in list order, with no spacing added between them.
            preferencesRoot.sections.forEach {
                renderSection(it)
            }
        }
    }

    @Composable
    override fun renderSection(
        section: AppPreferencesHolder,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An untitled section gets no header row. A titled one has 16dp side insets and 12dp
            // above, but only 4dp below, which keeps the header close to its first item.
            section.title?.let { title ->
                PreferenceRow(
                    padding = PaddingValues(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 4.dp,
                    ),
                    leading = {
                        renderSectionHeader(title)
                    },
                )
            }

            // Items keep their list order, and each goes through renderPreference.
            section.items.forEach { item ->
                renderPreference(item)
            }

            // The divider is opt-in for each section and is drawn after the last item.
            if (section.showDivider) {
                renderDivider()
            }
        }
    }

    @Composable
    override fun renderSwitch(
        switch: PreferenceSwitch,
    ) {
        // The row click and the switch control share this lambda, so both paths pass through
        // onSwitchChanged in the same order.
        val onToggle = { newValue: Boolean -> onSwitchChanged(switch, newValue) }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot is drawn only when showIndicator is set, and sits left of the row inside
                // the same Row.
                if (switch.showIndicator) {
                    val enabled = PreferenceLocalKeys.LocalEnabled.current

                    // Alpha animates to 1.0 when enabled and to 0.3 when disabled, so the dot
                    // fades rather than switching at once.
                    val topAppBarScrollReactiveAlpha by androidx.compose.animation.core.animateFloatAsState(
                        targetValue = if (enabled) 1.0f else 0.3f,
                    )

                    Box(
                        modifier = Modifier
                            .size(size = 6.dp)
                            .background(
                                color = Color(0xFF818CF8).copy(alpha = topAppBarScrollReactiveAlpha),
                                shape = CircleShape,
                            ),
                    )
                }

                // A click on the row passes the inverse of the current state. For example, checked
                // = true calls onToggle(false). The row therefore never reads the control's own
                // state.
                PreferenceRow(
                    onClick = {
                        onToggle(!switch.checked)
                    },
                    trailing = {
                        renderSwitchControl(switch, onToggle, this)
                    },
                    leading = {
                        renderSwitchRow(switch = switch, rowScope = this)
                    },
                )
            }
        }
    }

    @Composable
    override fun renderText(
        text: ConfigurablePreferences,
    ) {
        // A null, empty or whitespace-only badge such as "  " gives a null trailing slot, so
        // PreferenceRow gets no badge at all. Any other text builds the slot lambda.
        val badge: (@Composable RowScope.() -> Unit)? = if (text.badge.isNullOrBlank()) {
            null
        } else {
            {
                renderTextItem(
                    text = text,
                    rowScope = this,
                )
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The entry's presentation is the row's click handler, and the trailing badge is
            // aligned to the end.
            PreferenceRow(
                onClick = text.presentation,
                trailing = badge,
                alignment = TextAlignment.End,
                leading = {
                    renderTextRow(
                        text = text,
                        rowScope = this,
                    )
                },
            )

            // A subsection is drawn below its parent row, indented, with LocalEnabled set from
            // text.enabled for everything inside it.
            text.subSection?.let { section ->
                PreferenceLocalKeys.ProvideEnabled(
                    enabled = text.enabled,
                ) {
                    renderTextWrapper(section = section)
                }
            }
        }
    }
}

/*
 * Stores a fixed set of inputs and, when invoked with a composer and an integer of change flags,
 * passes all of them on to one of two render functions chosen by kind. Kind 0 goes to the
 * user-profile search renderer and every other value goes to the group-profile search body. All
 * fields are final, so one instance always forwards the same inputs, and only the composer and
 * flags differ between calls. invoke returns whatever the chosen renderer returns.
 */
package app.profile.search;

import app.groups.search.GroupProfileSearchTruthsKt;
import app.ui.state.RelationshipState;

import He.a_2;
import He.k_2;
import He.n_2;
import He.p_2;

import I.p0_2;

import java.util.List;

import v0.m_2;

public final class DialogContentFunction implements n_2 {
	/**
	 * Read on every invoke to pick the target. Only 0 is special, so 1, 7 or -3 all reach
	 * searchBody.
	 */
	public final int kind;
	public final boolean enabled;
	public final boolean dismissable;
	public final a_2 onAction;
	public final p0_2 state;
	public final RelationshipState callbacks;
	public final List items;
	public final String title;
	public final p_2 sheetState;
	public final n_2 parentContent;
	public final a_2 onDismiss;
	public final k_2 header;
	public final k_2 footer;
	public final k_2 leadingIcon;
	public final k_2 trailingIcon;
	public final k_2 primaryAction;
	public final k_2 secondaryAction;
	public final k_2 confirmAction;
	public final k_2 cancelAction;
	public final k_2 messageText;
	public final k_2 subtitle;
	public final k_2 extraContent;
	public final k_2 tintColor;
	public final k_2 shape;
	public final k_2 elevation;
	public final a_2 onClose;

	/**
	 * kind comes last in the parameter list but is stored first. Nothing is validated or copied:
	 * items keeps the caller's list reference, and this class accepts null for any reference
	 * argument.
	 */
	public DialogContentFunction(boolean enabled, boolean dismissable, a_2 onAction, p0_2 state, RelationshipState callbacks, List items, String title, p_2 sheetState, n_2 parentContent, a_2 onDismiss, k_2 header, k_2 footer, k_2 leadingIcon, k_2 trailingIcon, k_2 primaryAction, k_2 secondaryAction, k_2 confirmAction, k_2 cancelAction, k_2 messageText, k_2 subtitle, k_2 extraContent, k_2 tintColor, k_2 shape, k_2 elevation, a_2 onClose, int kind) {
		this.kind = kind;
		this.enabled = enabled;
		this.dismissable = dismissable;
		this.onAction = onAction;
		this.state = state;
		this.callbacks = callbacks;
		this.items = items;
		this.title = title;
		this.sheetState = sheetState;
		this.parentContent = parentContent;
		this.onDismiss = onDismiss;
		this.header = header;
		this.footer = footer;
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.primaryAction = primaryAction;
		this.secondaryAction = secondaryAction;
		this.confirmAction = confirmAction;
		this.cancelAction = cancelAction;
		this.messageText = messageText;
		this.subtitle = subtitle;
		this.extraContent = extraContent;
		this.tintColor = tintColor;
		this.shape = shape;
		this.elevation = elevation;
		this.onClose = onClose;
	}

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		switch (kind) {
			case 0: {
				m_2 composer = (m_2) composerObject;
				// Both branches pass the 25 stored values in constructor order, followed by the
				// composer and the unboxed flags. A changedObject that is not an Integer makes the
				// cast throw ClassCastException, and a null one throws NullPointerException when
				// unboxed.
				return UserProfileSearchTruths.renderSearchTruths(enabled,
						dismissable,
						onAction,
						state,
						callbacks,
						items,
						title,
						sheetState,
						parentContent,
						onDismiss,
						header,
						footer,
						leadingIcon,
						trailingIcon,
						primaryAction,
						secondaryAction,
						confirmAction,
						cancelAction,
						messageText,
						subtitle,
						extraContent,
						tintColor,
						shape,
						elevation,
						onClose,
						composer,
						((Integer) changedObject).intValue());
			}
			// Catches every kind other than 0. Its argument list is the same as in case 0; only
			// the target function differs.
			default: {
				m_2 composer = (m_2) composerObject;
				return GroupProfileSearchTruthsKt.searchBody(enabled,
						dismissable,
						onAction,
						state,
						callbacks,
						items,
						title,
						sheetState,
						parentContent,
						onDismiss,
						header,
						footer,
						leadingIcon,
						trailingIcon,
						primaryAction,
						secondaryAction,
						confirmAction,
						cancelAction,
						messageText,
						subtitle,
						extraContent,
						tintColor,
						shape,
						elevation,
						onClose,
						composer,
						((Integer) changedObject).intValue());
			}
		}
	}
}

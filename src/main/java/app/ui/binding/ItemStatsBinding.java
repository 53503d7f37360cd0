package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.Layouts;
import resources.ViewIds;

/**
 * Holds the four text views of the item stats layout. The root must be a ConstraintLayout or the
 * cast in bind throws.
 */
public final class ItemStatsBinding {
    public final TextView countView;
    public final TextView dateView;
    public final TextView labelView;
    private final ConstraintLayout rootLayout;
    public final TextView statusView;

    private ItemStatsBinding(ConstraintLayout root, TextView label, TextView count, TextView date, TextView status) {
        this.rootLayout = root;
        this.labelView = label;
        this.countView = count;
        this.dateView = date;
        this.statusView = status;
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ItemStatsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and then adds the view by hand, so a true attachToParent with
        // a null parent throws at addView.
        View view = inflater.inflate(Layouts.itemStats, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up label, count, date and status in that order. The first null result stops the
     * search.
     */
    public static ItemStatsBinding bind(View root) {
        int id = ViewIds.label;
        TextView label = (TextView) android.support.v4.media.session.a_2.A(id, root);
        if (label != null) {
            id = ViewIds.count;
            TextView count = (TextView) android.support.v4.media.session.a_2.A(id, root);
            if (count != null) {
                id = ViewIds.date;
                TextView date = (TextView) android.support.v4.media.session.a_2.A(id, root);
                if (date != null) {
                    id = ViewIds.status;
                    TextView status = (TextView) android.support.v4.media.session.a_2.A(id, root);
                    if (status != null) {
                        return new ItemStatsBinding((ConstraintLayout) root, label, count, date, status);
                    }
                }
            }
        }
        // id still holds the lookup that came back null, so the message names the first missing
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

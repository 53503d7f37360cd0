/*
 * Inflates or binds the item stats layout and resolves its four text views by id; both inflate
 * overloads end in bind, which fails fast when any view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import resources.R;

/**
 * Holds the four text views of the item stats layout. The root must be a ViewGroup or the
 * cast in bind throws.
 */
public final class ItemStatsBinding {
    public final TextView countView;
    public final TextView dateView;
    public final TextView labelView;
    private final ViewGroup rootLayout;
    public final TextView statusView;

    private ItemStatsBinding(ViewGroup root, TextView label, TextView count, TextView date, TextView status) {
        this.rootLayout = root;
        this.labelView = label;
        this.countView = count;
        this.dateView = date;
        this.statusView = status;
    }

    public ViewGroup getRoot() {
        return this.rootLayout;
    }

    public static ItemStatsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and never attaches.
        return inflate(inflater, null, false);
    }

    public static ItemStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; attaching is done by addView afterwards, so
        // passing true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.item_stats, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks ids up in the order label, count, date, status, stopping at the first one not found;
     * id always holds the last id tried.
     */
    public static ItemStatsBinding bind(View root) {
        int id = R.id.label;
        TextView label = (TextView) root.findViewById(id);
        if (label != null) {
            id = R.id.count;
            TextView count = (TextView) root.findViewById(id);
            if (count != null) {
                id = R.id.date;
                TextView date = (TextView) root.findViewById(id);
                if (date != null) {
                    id = R.id.status;
                    TextView status = (TextView) root.findViewById(id);
                    if (status != null) {
                        return new ItemStatsBinding((ViewGroup) root, label, count, date, status);
                    }
                }
            }
        }
        // Example: if label and count exist but date does not, id is R.id.date and the message
        // ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

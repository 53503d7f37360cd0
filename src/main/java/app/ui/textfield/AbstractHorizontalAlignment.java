/*
 * Abstract alignment holder whose constructor always stores a null alignment.
 */
package app.ui.textfield;

public abstract class AbstractHorizontalAlignment extends app.ui.textfield.AlignmentHolder {
    protected AbstractHorizontalAlignment() {
        super(null);
    }
}

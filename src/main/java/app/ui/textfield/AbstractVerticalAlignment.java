/*
 * Abstract alignment holder that leaves its alignment null for every subclass.
 */
package app.ui.textfield;

public abstract class AbstractVerticalAlignment extends app.ui.textfield.AlignmentHolder {
    protected AbstractVerticalAlignment() {
        super(null);
    }
}

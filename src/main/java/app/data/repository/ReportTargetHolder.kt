/*
 * Holds a mutable report target, where null means no target is set.
 */
package app.data.repository

class ReportTargetHolder {
    var target: ReportTarget? = null
}

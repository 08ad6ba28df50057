/*
 * Both functions return null for any input. The checked variant only forwards its four arguments
 * to mergeSnapshotValue, which reads none of them.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

object SnapshotPolicyUtils {
    @JvmStatic
    fun mergeSnapshotValue(kind: SnapshotMutationPolicy<Any?>?, expected: Any?, snapshot: Any?, newSnapshot: Any?): Any? {
        return null
    }

    @JvmStatic
    fun mergeSnapshotValueChecked(kind: SnapshotMutationPolicy<Any?>?, expected: Any?, snapshot: Any?, newSnapshot: Any?): Any? {
        return mergeSnapshotValue(kind, expected, snapshot, newSnapshot)
    }

}

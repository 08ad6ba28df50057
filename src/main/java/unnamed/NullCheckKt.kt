/*
 * Null-test helpers: runIfNull runs the block only for a null receiver.
 */
package unnamed

fun Any?.isNull(): Boolean = this == null

inline fun Any?.runIfNull(block: () -> Unit) {
    if (this == null) {
        block()
    }
}

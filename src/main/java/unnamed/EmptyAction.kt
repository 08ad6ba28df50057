/*
 * Gives a no-argument callback that does nothing when invoked.
 */
package unnamed

internal object EmptyAction : (() -> Unit) {
    override fun invoke() {
        // Do nothing
    }
}

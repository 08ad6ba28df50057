/*
 * Gives a callback taking a nullable string and a flag that ignores both.
 */
package unnamed

internal object EmptyStringBoolAction : ((String?, Boolean) -> Unit) {
    override fun invoke(value: String?, flag: Boolean) {}
}

/*
 * Accepts a nullable string and a boolean, and ignores both values.
 */
package unnamed

internal object EmptyStringFlagAction : ((String?, Boolean) -> Unit) {
    override fun invoke(value: String?, flag: Boolean) {}
}

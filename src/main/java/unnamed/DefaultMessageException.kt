/*
 * Declares a Throwable subclass whose message defaults to an empty string.
 */
package unnamed

class DefaultMessageException(message: String? = ""): Throwable(message)

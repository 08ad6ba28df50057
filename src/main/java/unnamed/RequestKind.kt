/*
 * These are the kinds NetworkError assigns: Retrieve for GET and Save for any other method.
 */
package unnamed

enum class RequestKind {
    Save, Retrieve
}

/*
 * Sort choices for offer lists, each with a display label.
 */
package unnamed

enum class SortOption(val label: String) {
    MOST_POPULAR("Most Popular"),
    A_Z("A-Z"),
    Z_A("Z-A"),
    MIN_MAX_SB("SB Min-Max"),
    MAX_MIN_SB("SB Max-Min");
}

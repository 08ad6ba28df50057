package unnamed;

import com.google.common.graph.Graph;

/**
 * Static utility methods pertaining to neighbor sets in a {@code Graph} instance.
 *
 * @see Graph
 */
public final class GraphNeighbors {

  /**
   * Returns the set of nodes which connect to {@code node} via a directed edge pointing to {@code
   * node}.
   */
  public static <N> Iterable<N> predecessors(Graph<N> graph, N node) {
    // Delegates to Guava, which throws IllegalArgumentException if node is not an element of the
    // graph.
    return graph.predecessors(node);
  }

  /**
   * Returns the set of nodes which {@code node} connects to via a directed edge pointing to it.
   */
  public static <N> Iterable<N> successors(Graph<N> graph, N node) {
    // Delegates to Guava, which throws IllegalArgumentException for a node not in the graph.
    return graph.successors(node);
  }
}

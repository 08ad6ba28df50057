/*
 * Thin static wrappers that return a Guava Network's predecessor or successor nodes for a given
 * node, using raw types.
 */
package unnamed;

import com.google.common.graph.Network;

/**
 * Static wrappers for {@link Network} adjacency queries.
 */
public final class NetworkNodes {

    public static Iterable getPredecessors(Network network, Object node) {
        return network.predecessors(node);
    }

    public static Iterable getSuccessors(Network network, Object node) {
        return network.successors(node);
    }
}

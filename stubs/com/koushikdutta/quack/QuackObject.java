// Stand-in for the Quack JavaScript bridge's (com.koushikdutta.quack, not served) object interface:
// only the member the app's helpers call.
package com.koushikdutta.quack;

/** A JavaScript object seen from Java: its properties are read by key. */
public interface QuackObject {

    /** The property under the key (a name or a boxed index), or null when it has none. */
    Object get(Object key);
}

// Stand-in for the Quack JavaScript bridge's (com.koushikdutta.quack, not served) read-only object
// interface: only the member the app's helpers call.
package com.koushikdutta.quack;

/** A Java object exposed to JavaScript; a write goes through set and reports whether it took. */
public interface QuackReadonlyObject extends QuackObject {

    boolean set(Object key, Object value);
}

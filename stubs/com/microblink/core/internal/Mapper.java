// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): turns one value into another.
package com.microblink.core.internal;

public interface Mapper<T, F> {
    T transform(F from);
}

// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): one detected logo.
package com.microblink.internal;

public class LogoResult {
}

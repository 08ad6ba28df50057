// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): what the frame filter reports for a bitmap.
package com.microblink.internal;

public class FilterResults {
}

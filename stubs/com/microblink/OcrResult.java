// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): what one recognition pass returns; nothing is recognised here, so it carries no fields.
package com.microblink;

public class OcrResult {
}

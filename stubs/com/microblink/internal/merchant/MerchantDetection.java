// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): a merchant found by a phone, tax-id or text lookup.
package com.microblink.internal.merchant;

public class MerchantDetection {
}

// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): the result of scanning a receipt. This
// machine has no recogniser, so no field of the receipt is read: every recognised value is null (or empty, or
// false); the result carries only its id, made from the captured frames.
package com.microblink.core;

import java.util.Collections;
import java.util.List;

public class ScanResults {
    private final String blinkReceiptId;

    public ScanResults(String blinkReceiptId) {
        this.blinkReceiptId = blinkReceiptId;
    }

    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    public StringType merchantName() {
        return null;
    }

    public StringType receiptDate() {
        return null;
    }

    public StringType receiptTime() {
        return null;
    }

    public FloatType total() {
        return null;
    }

    public FloatType subtotal() {
        return null;
    }

    public FloatType taxes() {
        return null;
    }

    public boolean subtotalMatches() {
        return false;
    }

    public StringType registerId() {
        return null;
    }

    public StringType cashierId() {
        return null;
    }

    public StringType transactionId() {
        return null;
    }

    public StringType longTransactionId() {
        return null;
    }

    public StringType storeNumber() {
        return null;
    }

    public StringType storeAddress() {
        return null;
    }

    public StringType storeCity() {
        return null;
    }

    public StringType storeZip() {
        return null;
    }

    public StringType storePhone() {
        return null;
    }

    public StringType mallName() {
        return null;
    }

    public StringType taxId() {
        return null;
    }

    public StringType last4cc() {
        return null;
    }

    public StringType purchaseType() {
        return null;
    }

    public StringType combinedRawText() {
        return null;
    }

    public String barcode() {
        return null;
    }

    public float ocrConfidence() {
        return 0f;
    }

    public boolean foundTopEdge() {
        return false;
    }

    public boolean foundBottomEdge() {
        return false;
    }

    public boolean duplicate() {
        return false;
    }

    public List<String> duplicateBlinkReceiptIds() {
        return Collections.emptyList();
    }

    public List<Integer> merchantSources() {
        return Collections.emptyList();
    }

    public List<Product> products() {
        return Collections.emptyList();
    }

    public List<Shipment> shipments() {
        return Collections.emptyList();
    }

    public List<PaymentMethod> paymentMethods() {
        return Collections.emptyList();
    }
}

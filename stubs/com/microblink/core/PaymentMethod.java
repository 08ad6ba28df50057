// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): a payment read from a receipt; a value the
// recogniser did not read is null.
package com.microblink.core;

public class PaymentMethod {
    private final StringType paymentMethod;
    private final StringType cardType;
    private final StringType cardIssuer;
    private final FloatType amount;

    public PaymentMethod(StringType paymentMethod, StringType cardType, StringType cardIssuer, FloatType amount) {
        this.paymentMethod = paymentMethod;
        this.cardType = cardType;
        this.cardIssuer = cardIssuer;
        this.amount = amount;
    }

    public StringType paymentMethod() {
        return paymentMethod;
    }

    public StringType cardType() {
        return cardType;
    }

    public StringType cardIssuer() {
        return cardIssuer;
    }

    public FloatType amount() {
        return amount;
    }
}

/*
 * Represents one payment on a receipt, built either by Gson from JSON or from a Microblink
 * PaymentMethod scan result through the secondary constructor. The getters expose the private
 * fields under different names.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.microblink.core.PaymentMethod
import unnamed.removeEscapeCharacters

data class TeltelinPaymentMethod(
    @SerializedName("paymentMethod")
    private val paymentMethod: String = "",
    @SerializedName("amount")
    private val amount: Float = 0.0f,
    @SerializedName("cardType")
    private val cardType: String = "",
    @SerializedName("cardIssuer")
    private val cardIssuer: String = "",
) {
    /**
     * Each nullable result, or its value(), falls back to "" or 0f. The three strings then pass
     * through removeEscapeCharacters, while amount is copied unchanged.
     */
    constructor(method: PaymentMethod) : this(
        paymentMethod = (method.paymentMethod()?.value() ?: "").removeEscapeCharacters(),
        amount = method.amount()?.value() ?: 0f,
        cardType = (method.cardType()?.value() ?: "").removeEscapeCharacters(),
        cardIssuer = (method.cardIssuer()?.value() ?: "").removeEscapeCharacters(),
    )

    fun getAmountValue(): Float {
        return amount
    }

    fun getIssuerName(): String {
        return cardIssuer
    }

    fun getCardTypeName(): String {
        return cardType
    }

    fun getPaymentMethodName(): String {
        return paymentMethod
    }
}

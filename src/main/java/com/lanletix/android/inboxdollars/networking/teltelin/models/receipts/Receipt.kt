/*
 * Holds one scanned receipt as a data object whose JSON names are fixed by Gson SerializedName
 * keys, and builds it from the scanning SDK's ScanResults. The secondary constructor starts from
 * the all-defaults primary constructor and then overwrites each field from the results. Absent
 * values fall back to empty strings, zero floats or empty lists. Products, shipments and payment
 * methods are converted one element at a time into the app's own wrapper types.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.microblink.core.ScanResults
import unnamed.removeEscapeCharacters
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, and JSON keys missing from a payload leave their defaults in place (isScreen stays
 * true). Several keys differ from the property names: "subtotal" feeds subTotal, "blinkReceiptID"
 * feeds blinkReceiptId and "is_screen" feeds isScreen.
 */
data class Receipt(
    @SerializedName(value = "registerId")
    var registerId: String = "",

    @SerializedName(value = "total")
    var total: Float = 0.0f,

    @SerializedName(value = "taxes")
    var taxes: Float = 0.0f,

    @SerializedName(value = "subtotalMatches")
    var subtotalMatches: Boolean = false,

    @SerializedName(value = "storeZip")
    var storeZip: String = "",

    @SerializedName(value = "storePhone")
    var storePhone: String = "",

    @SerializedName(value = "foundTopEdge")
    var foundTopEdge: Boolean = false,

    @SerializedName(value = "receiptDate")
    var receiptDate: String = "",

    @SerializedName(value = "receiptTime")
    var receiptTime: String = "",

    @SerializedName(value = "merchantName")
    var merchantName: String = "",

    @SerializedName(value = "storeAddress")
    var storeAddress: String = "",

    @SerializedName(value = "cashierId")
    var cashierId: String = "",

    @SerializedName(value = "subtotal")
    var subTotal: Float = 0.0f,

    @SerializedName(value = "transactionId")
    var transactionId: String = "",

    @SerializedName(value = "ocrConfidence")
    var ocrConfidence: Float = 0.0f,

    @SerializedName(value = "storeCity")
    var storeCity: String = "",

    @SerializedName(value = "serverLookupsCompleted")
    var serverLookupsCompleted: Boolean = false,

    @SerializedName(value = "foundBottomEdge")
    var foundBottomEdge: Boolean = false,

    @SerializedName(value = "blinkReceiptID")
    var blinkReceiptId: String = "",

    @SerializedName(value = "isDuplicate")
    var isDuplicate: Boolean = false,

    @SerializedName(value = "products")
    var products: List<TeltelinProduct> = emptyList(),

    @SerializedName(value = "shipments")
    var shipments: List<TeltelinShipment> = emptyList(),

    @SerializedName(value = "merchantSources")
    var merchantSources: List<Int> = emptyList(),

    @SerializedName(value = "barcode")
    var barcode: String = "",

    @SerializedName(value = "storeNumber")
    var storeNumber: String = "",

    @SerializedName(value = "taxId")
    var taxId: String = "",

    @SerializedName(value = "paymentMethods")
    var paymentMethods: List<TeltelinPaymentMethod> = emptyList(),

    @SerializedName(value = "mallName")
    var mallName: String = "",

    @SerializedName(value = "longTransactionId")
    var longTransactionId: String = "",

    @SerializedName(value = "last4CC")
    var last4CC: String = "",

    @SerializedName(value = "orderType")
    var orderType: String = "",

    @SerializedName(value = "is_screen")
    var isScreen: Boolean = true,

    @SerializedName(value = "rawText")
    var rawText: String = "",

    @SerializedName(value = "duplicateBlinkReceiptIds")
    var duplicateBlinkReceiptIds: List<String> = emptyList()
) : Serializable {

    // isScreen keeps its default value (true)
    constructor(results: ScanResults) : this() {
        // String fields follow one rule: an absent field becomes "" before removeEscapeCharacters runs, so
        // none of them is ever null.
        registerId = results.registerId()?.value().orEmpty().removeEscapeCharacters()
        // A missing total becomes 0f, so a receipt whose total is absent cannot be told apart from
        // one whose total really is 0.00; taxes and subTotal behave the same way.
        total = results.total()?.value() ?: 0f
        taxes = results.taxes()?.value() ?: 0f
        // These flags are read straight from the results with no fallback, unlike the wrapped
        // string and number fields.
        subtotalMatches = results.subtotalMatches()
        storeZip = results.storeZip()?.value().orEmpty().removeEscapeCharacters()
        storePhone = results.storePhone()?.value().orEmpty().removeEscapeCharacters()
        foundTopEdge = results.foundTopEdge()
        receiptDate = results.receiptDate()?.value().orEmpty().removeEscapeCharacters()
        receiptTime = results.receiptTime()?.value().orEmpty().removeEscapeCharacters()
        merchantName = results.merchantName()?.value().orEmpty().removeEscapeCharacters()
        storeAddress = results.storeAddress()?.value().orEmpty().removeEscapeCharacters()
        cashierId = results.cashierId()?.value().orEmpty().removeEscapeCharacters()
        subTotal = results.subtotal()?.value() ?: 0f
        transactionId = results.transactionId()?.value().orEmpty().removeEscapeCharacters()
        // The confidence is copied directly and never falls back to 0f.
        ocrConfidence = results.ocrConfidence()
        storeCity = results.storeCity()?.value().orEmpty().removeEscapeCharacters()
        // This is set to true whatever the results contain, while the primary constructor's
        // default is false, so only receipts built from ScanResults carry true unless JSON sets
        // it.
        serverLookupsCompleted = true
        foundBottomEdge = results.foundBottomEdge()
        // The ID is copied unchanged and does not go through orEmpty or removeEscapeCharacters.
        blinkReceiptId = results.blinkReceiptId()
        isDuplicate = results.duplicate()
        // Each SDK product is wrapped in a TeltelinProduct. A null list gives an empty list, so
        // products is never null. Shipments and payment methods follow the same rule.
        products = results.products()?.map { product ->
            TeltelinProduct(product)
        } ?: emptyList()
        shipments = results.shipments()?.map { shipment ->
            TeltelinShipment(shipment)
        } ?: emptyList()
        // A null source list becomes an empty list; the integers are kept as given.
        merchantSources = results.merchantSources() ?: emptyList()
        // barcode comes back as a plain string rather than a wrapper with value(), so orEmpty
        // applies to it directly.
        barcode = results.barcode().orEmpty().removeEscapeCharacters()
        storeNumber = results.storeNumber()?.value().orEmpty().removeEscapeCharacters()
        taxId = results.taxId()?.value().orEmpty().removeEscapeCharacters()
        paymentMethods = results.paymentMethods()?.map { paymentMethod ->
            TeltelinPaymentMethod(paymentMethod)
        } ?: emptyList()
        mallName = results.mallName()?.value().orEmpty().removeEscapeCharacters()
        longTransactionId = results.longTransactionId()?.value().orEmpty().removeEscapeCharacters()
        last4CC = results.last4cc()?.value().orEmpty().removeEscapeCharacters()
        // The SDK's purchase type is stored under orderType and is sent as the "orderType" key.
        orderType = results.purchaseType()?.value().orEmpty().removeEscapeCharacters()
        // rawText takes the combined raw text from the SDK, with escape characters removed like
        // the other strings.
        rawText = results.combinedRawText()?.value().orEmpty().removeEscapeCharacters()
        // A null list of duplicate IDs becomes empty, and the IDs themselves are not cleaned by
        // removeEscapeCharacters.
        duplicateBlinkReceiptIds = results.duplicateBlinkReceiptIds() ?: emptyList()
    }

}

// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): a product line of a receipt; a value the
// recogniser did not read is null.
package com.microblink.core;

public class Product {
    private final StringType productNumber;
    private final StringType description;
    private final FloatType quantity;
    private final FloatType unitPrice;
    private final FloatType totalPrice;
    private final FloatType priceAfterCoupons;
    private final StringType unitOfMeasure;
    private final float fullPrice;
    private final boolean voided;
    private final String productName;
    private final String brand;
    private final String category;
    private final String size;
    private final String upc;
    private final String imageUrl;

    public Product(StringType productNumber, StringType description, FloatType quantity, FloatType unitPrice,
            FloatType totalPrice, FloatType priceAfterCoupons, StringType unitOfMeasure, float fullPrice,
            boolean voided, String productName, String brand, String category, String size, String upc,
            String imageUrl) {
        this.productNumber = productNumber;
        this.description = description;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.totalPrice = totalPrice;
        this.priceAfterCoupons = priceAfterCoupons;
        this.unitOfMeasure = unitOfMeasure;
        this.fullPrice = fullPrice;
        this.voided = voided;
        this.productName = productName;
        this.brand = brand;
        this.category = category;
        this.size = size;
        this.upc = upc;
        this.imageUrl = imageUrl;
    }

    public StringType productNumber() {
        return productNumber;
    }

    public StringType description() {
        return description;
    }

    public FloatType quantity() {
        return quantity;
    }

    public FloatType unitPrice() {
        return unitPrice;
    }

    public FloatType totalPrice() {
        return totalPrice;
    }

    public FloatType priceAfterCoupons() {
        return priceAfterCoupons;
    }

    public StringType unitOfMeasure() {
        return unitOfMeasure;
    }

    public float fullPrice() {
        return fullPrice;
    }

    public boolean voided() {
        return voided;
    }

    public String productName() {
        return productName;
    }

    public String brand() {
        return brand;
    }

    public String category() {
        return category;
    }

    public String size() {
        return size;
    }

    public String upc() {
        return upc;
    }

    public String imageUrl() {
        return imageUrl;
    }
}

// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): a shipment of an order with its products.
package com.microblink.core;

import java.util.List;

public class Shipment {
    private final String status;
    private final List<Product> products;

    public Shipment(String status, List<Product> products) {
        this.status = status;
        this.products = products;
    }

    public String status() {
        return status;
    }

    public List<Product> products() {
        return products;
    }
}

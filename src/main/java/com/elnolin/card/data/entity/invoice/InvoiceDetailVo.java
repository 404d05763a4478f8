/*
 * Holds an electronic invoice of an order: shop details, payer name and tax id, receiver name and
 * email, price, date and link.
 */
package com.elnolin.card.data.entity.invoice;

import java.io.Serializable;

/**
 * An electronic invoice of an order; price is in cents.
 */
public class InvoiceDetailVo implements Serializable {
    private String orderId;
    private String entityId;
    private String shopName;
    private String shopLogo;
    private String shopPhone;
    private String payerName;
    private String payerTaxId;
    private String receiverName;
    private String email;
    /**
     * A long in cents, so 1250 stands for 12.50 in the main currency unit; divide by 100 when
     * showing it.
     */
    private long price;
    private String date;
    private String link;

    public String getOrderId() { return orderId; }
    public String getEntityId() { return entityId; }
    public String getShopName() { return shopName; }
    public String getShopLogo() { return shopLogo; }
    public String getShopPhone() { return shopPhone; }
    public String getPayerName() { return payerName; }
    public String getPayerTaxId() { return payerTaxId; }
    public String getReceiverName() { return receiverName; }
    public String getEmail() { return email; }
    public long getPrice() { return price; }
    public String getDate() { return date; }
    public String getLink() { return link; }
}

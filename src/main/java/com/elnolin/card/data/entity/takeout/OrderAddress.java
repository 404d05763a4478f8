/*
 * Holds one delivery address record: its id, the receiver's name and phone, and the address text.
 * Only getters are public, so the fields keep their defaults unless deserialization fills them.
 */
package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;

/**
 * The delivery address of a takeout order.
 */
public class OrderAddress implements Serializable {
    private String addressId;
    private String name;
    private String phone;
    private String address;

    public String getAddressId() { return addressId; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getAddress() { return address; }
}

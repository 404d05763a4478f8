/*
 * Carries one AddressBean, fixed at construction and read back through getAddress.
 */
package com.elnolin.card.event;

import com.elnolin.card.data.entity.AddressBean;

public class AddressChangeEvent {

    private final AddressBean address;

    public AddressChangeEvent(AddressBean address) {
        this.address = address;
    }

    public AddressBean getAddress() {
        return address;
    }
}

/*
 * Holds a bill URL string and the list of supported pay-type codes, filled and read only through
 * its accessors; being Serializable, it can be passed whole.
 */
package com.elnolin.card.data.entity.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBillUrlVo implements Serializable{
    private String grant2BillUrl;
    /**
     * The codes are plain integers and are not interpreted here; the field stays null until set.
     */
    private ArrayList<Integer> supportPayTypes;
    public String getGrant2BillUrl() {
        return grant2BillUrl;
    }

    public void setGrant2BillUrl(String grant2BillUrl) {
        this.grant2BillUrl = grant2BillUrl;
    }

    public ArrayList<Integer> getSupportPayTypes() {
        return supportPayTypes;
    }

    public void setSupportPayTypes(ArrayList<Integer> supportPayTypes) {
        this.supportPayTypes = supportPayTypes;
    }
}

/*
 * Holds an order's invoice options, which are read-only. Eligibility for paper and electronic
 * invoices is held in int fields, not booleans.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * Which invoices an order can print and the one chosen.
 */
public class InvoicePrintVo implements Serializable {
    private int canPrintInvoice;
    private Type type;
    private int canPrintEInvoice;
    private String phoneNum;

    public int getCanPrintInvoice() { return canPrintInvoice; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public int getCanPrintEInvoice() { return canPrintEInvoice; }
    public String getPhoneNum() { return phoneNum; }
    /**
     * The chosen kind, and the only field with a setter.
     */
    public enum Type { Paper, Electron, AllSelectedPaper, AllSelectedElectron, Printed }
}

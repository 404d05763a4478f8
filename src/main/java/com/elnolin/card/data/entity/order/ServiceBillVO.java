package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * The bill of an order: the amounts before and after promotions and its charges, in yuan.
 */
public class ServiceBillVO implements Serializable {
    private double originReceivablesAmount;
    private double finalAmount;
    private double originServiceCharge;
    private double originLeastAmount;
    private double outFee;
    private double paidFee;

    public double getOriginReceivablesAmount() { return originReceivablesAmount; }
    public double getFinalAmount() { return finalAmount; }
    public double getOriginServiceCharge() { return originServiceCharge; }
    public double getOriginLeastAmount() { return originLeastAmount; }
    public double getOutFee() { return outFee; }
    public double getPaidFee() { return paidFee; }
}

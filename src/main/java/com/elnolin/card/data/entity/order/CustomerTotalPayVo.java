/*
 * Pairs the overall payment totals with a list of per-customer payment records for a group
 * payment.
 */
package com.elnolin.card.data.entity.order;

import java.util.ArrayList;
import java.util.List;

/**
 * 集体（多用户）总支付数据结构
 */
public class CustomerTotalPayVo {

    /**
     * 总支付数据
     */
    private TotalPayInfoVo totalPayInfoVo;
    public TotalPayInfoVo getTotalPayInfoVo() {
        return totalPayInfoVo;
    }
    public void setTotalPayInfoVo(TotalPayInfoVo totalPayInfoVo) {
        this.totalPayInfoVo = totalPayInfoVo;
    }

    /**
     * 用户付款信息
     */
    private List<CustomerVo> customerVoList;
    public List<CustomerVo> getCustomerVos() {
        return customerVoList;
    }
    /**
     * The setter takes an ArrayList while the field and getter use List, so a caller holding
     * another List type must copy it into an ArrayList first. The list is stored as passed, not
     * copied.
     */
    public void setCustomerVos(ArrayList<CustomerVo> customerVoList) {
        this.customerVoList = customerVoList;
    }

}

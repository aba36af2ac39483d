/*
 * Holds one record of goods values: amounts as int, each paired with a *Show string, plus names, a
 * count, an order id and time values. A number and its display string are set separately and
 * nothing here keeps them in step, so a caller changing unitPrice must also set unitPriceShow.
 * Every getter returns the stored field and every setter assigns it without checks.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field changes the default version and older
 * serialized copies fail to load.
 */
public class GoodsModel implements Serializable {

    /**
     * createdTime and createdTimeStr are independent: setting one leaves the other as it was.
     */
    private long createdTime;
    private String merchantName;
    private String companyName;
    /**
     * Primitive ints read 0 when unset, so a missing count or amount cannot be told from a real
     * zero.
     */
    private int goodsCount;
    /**
     * Amounts are int and cap at 2147483647; computing goodsCount times unitPrice in int wraps
     * negative past that, e.g. 3 times 1000000000 gives -1294967296, so use long for such
     * products.
     */
    private int unitPrice;
    private String unitPriceShow;
    private int payPrice;
    private String payPriceShow;
    private int actuallyMoney;
    private String actuallyMoneyShow;
    /**
     * An order id of 0 is what an unset record holds, not necessarily a real order.
     */
    private int goodsOrderId;
    private int freight;
    private String freightShow;
    private int sumDiscountMoney;
    private String sumDiscountMoneyShow;
    private int settleAmount;
    private String settleAmountShow;
    private String goodsName;
    private String createdTimeStr;
    /**
     * startTime and endTime are free text; nothing parses them or checks that the start precedes
     * the end.
     */
    private String startTime;
    private String endTime;

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    /**
     * Changes only the number; unitPriceShow keeps its old text until setUnitPriceShow runs.
     */
    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnitPriceShow() {
        return unitPriceShow;
    }

    public void setUnitPriceShow(String unitPriceShow) {
        this.unitPriceShow = unitPriceShow;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayPriceShow() {
        return payPriceShow;
    }

    public void setPayPriceShow(String payPriceShow) {
        this.payPriceShow = payPriceShow;
    }

    public int getActuallyMoney() {
        return actuallyMoney;
    }

    public void setActuallyMoney(int actuallyMoney) {
        this.actuallyMoney = actuallyMoney;
    }

    public String getActuallyMoneyShow() {
        return actuallyMoneyShow;
    }

    public void setActuallyMoneyShow(String actuallyMoneyShow) {
        this.actuallyMoneyShow = actuallyMoneyShow;
    }

    public int getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(int goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public String getFreightShow() {
        return freightShow;
    }

    public void setFreightShow(String freightShow) {
        this.freightShow = freightShow;
    }

    public int getSumDiscountMoney() {
        return sumDiscountMoney;
    }

    public void setSumDiscountMoney(int sumDiscountMoney) {
        this.sumDiscountMoney = sumDiscountMoney;
    }

    public String getSumDiscountMoneyShow() {
        return sumDiscountMoneyShow;
    }

    public void setSumDiscountMoneyShow(String sumDiscountMoneyShow) {
        this.sumDiscountMoneyShow = sumDiscountMoneyShow;
    }

    public int getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(int settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getSettleAmountShow() {
        return settleAmountShow;
    }

    public void setSettleAmountShow(String settleAmountShow) {
        this.settleAmountShow = settleAmountShow;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCreatedTimeStr() {
        return createdTimeStr;
    }

    public void setCreatedTimeStr(String createdTimeStr) {
        this.createdTimeStr = createdTimeStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

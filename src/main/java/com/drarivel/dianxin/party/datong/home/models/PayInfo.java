/*
 * Carries a signed Alipay order string and an order number as two plain Strings; unlike the other
 * models here, it does not implement Serializable.
 */
package com.drarivel.dianxin.party.datong.home.models;

public class PayInfo {

    /**
     * ALiPayInfoSign : signed Alipay order string
     * sn : order number
     */

    private String ALiPayInfoSign;
    private String sn;

    public String getALiPayInfoSign() {
        return ALiPayInfoSign;
    }

    public void setALiPayInfoSign(String ALiPayInfoSign) {
        this.ALiPayInfoSign = ALiPayInfoSign;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}

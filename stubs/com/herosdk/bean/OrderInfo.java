package com.herosdk.bean;

/** Stand-in for the channel SDK's (HeroSdk) order. */
public class OrderInfo {
    private String cpOrderId;
    private String goodsId;
    private String extraParams;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getExtraParams() {
        return extraParams;
    }

    @Override
    public String toString() {
        return "{cpOrderId=" + cpOrderId + ", goodsId=" + goodsId + ", extraParams=" + extraParams + "}";
    }
}

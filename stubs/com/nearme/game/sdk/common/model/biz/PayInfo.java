/*
 * Stand-in for the game center SDK's order: see GameCenterSDK. The amount is in fen.
 */
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    private String order;
    private String attach;
    private int amount;
    private String productName;
    private String productDesc;
    private String callbackUrl;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getAmount() {
        return amount;
    }
}

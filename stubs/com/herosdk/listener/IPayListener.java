package com.herosdk.listener;

/** Stand-in for the channel SDK's (HeroSdk) listener of the same name. */
public interface IPayListener {
    void onSuccess(String orderId, String cpOrderId, String extraParams);
    void onFailed(String orderId, String error);
    void onCancel(String orderId);
}

package com.herosdk.listener;

/** Stand-in for the channel SDK's (HeroSdk) listener of the same name. */
public interface IInitListener {
    void onSuccess();
    void onFailed(String error);
}

package com.herosdk.listener;

/** Stand-in for the channel SDK's (HeroSdk) listener of the same name. */
public interface ILogoutListener {
    void onSuccess();
    void onFailed(String error);
}

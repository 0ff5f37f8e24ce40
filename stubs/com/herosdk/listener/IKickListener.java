package com.herosdk.listener;

/** Stand-in for the channel SDK's (HeroSdk) listener of the same name. */
public interface IKickListener {
    void onKick(int code, String msg);
}

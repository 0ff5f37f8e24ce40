package com.herosdk.listener;

import com.herosdk.bean.UserInfo;

/** Stand-in for the channel SDK's (HeroSdk) listener of the same name. */
public interface ILoginListener {
    void onSuccess(UserInfo userInfo);
    void onFailed(String error);
    void onCancel();
}

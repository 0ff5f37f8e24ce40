package com.herosdk.bean;

/** Stand-in for the channel SDK's (HeroSdk) signed-in user. */
public class UserInfo {
    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}

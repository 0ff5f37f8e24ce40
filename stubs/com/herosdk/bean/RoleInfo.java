package com.herosdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the channel SDK's (HeroSdk) role: it keeps each field it is set, in order. */
public class RoleInfo {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void setRoleId(String roleId) {
        fields.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        fields.put("roleName", roleName);
    }

    public void setServerId(String serverId) {
        fields.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        fields.put("serverName", serverName);
    }

    public void setRoleLevel(String roleLevel) {
        fields.put("roleLevel", roleLevel);
    }

    public void setVipLevel(String vipLevel) {
        fields.put("vipLevel", vipLevel);
    }

    public void setRoleBalance(String roleBalance) {
        fields.put("roleBalance", roleBalance);
    }

    public void setPartyName(String partyName) {
        fields.put("partyName", partyName);
    }

    public void setRoleCreateTime(String roleCreateTime) {
        fields.put("roleCreateTime", roleCreateTime);
    }

    public void setPartyId(String partyId) {
        fields.put("partyId", partyId);
    }

    public void setRolePower(String rolePower) {
        fields.put("rolePower", rolePower);
    }

    public void setRoleGender(String roleGender) {
        fields.put("roleGender", roleGender);
    }

    public void setPartyRoleId(String partyRoleId) {
        fields.put("partyRoleId", partyRoleId);
    }

    public void setPartyRoleName(String partyRoleName) {
        fields.put("partyRoleName", partyRoleName);
    }

    public void setProfessionId(String professionId) {
        fields.put("professionId", professionId);
    }

    public void setProfession(String profession) {
        fields.put("profession", profession);
    }

    public void setFriendList(String friendList) {
        fields.put("friendList", friendList);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}

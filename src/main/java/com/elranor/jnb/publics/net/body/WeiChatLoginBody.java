/*
 * Gathers a WeChat login together with the phone, invitation code and password needed to finish
 * sign-up. Serializable lets it travel between screens in a Bundle. Its fields can only be set.
 */
package com.elranor.jnb.publics.net.body;

import java.io.Serializable;

/**
 * WeChat login; passed in a Bundle under its class name to finish sign-up.
 */
public class WeiChatLoginBody implements Serializable {
    /**
     * userType is a String here, whereas LoginBody and CodeLoginBody use an int.
     */
    private String userType;
    private String unionid;
    private String userName;
    private String icon;
    private String openId;
    private String phone;
    private String invCode;
    private String password;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

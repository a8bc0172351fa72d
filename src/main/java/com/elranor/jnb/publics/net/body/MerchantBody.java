/*
 * Request body that extends BaseManagerBody with three int values describing a merchant. As
 * primitives they read as 0 when never set, so an unset value is indistinguishable from an
 * explicit 0.
 */
package com.elranor.jnb.publics.net.body;

public class MerchantBody extends BaseManagerBody {
    private int type; //商家类型
    private int isConvert;  // 是否允许转码
    private int needSuper; //是否绑定上级商家

    public int getIsConvert() {
        return isConvert;
    }

    public void setIsConvert(int isConvert) {
        this.isConvert = isConvert;
    }

    public int getNeedSuper() {
        return needSuper;
    }

    public void setNeedSuper(int needSuper) {
        this.needSuper = needSuper;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}

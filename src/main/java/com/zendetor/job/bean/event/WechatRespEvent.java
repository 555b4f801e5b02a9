/*
 * Holds the login code from a WeChat response: setLoginSuccess stores it and getCode returns it.
 */
package com.zendetor.job.bean.event;

public class WechatRespEvent {
    private String code;

    public void setLoginSuccess(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

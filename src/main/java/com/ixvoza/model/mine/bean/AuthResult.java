/*
 * Holds three status values that only its setters change; the constructor takes a raw string map
 * and a flag but reads neither, so a new instance has null strings and authCode 0.
 */
package com.ixvoza.model.mine.bean;

import java.util.Map;

public class AuthResult {
    private String resultStatus;
    private int authCode;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public int getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setAuthCode(int authCode) {
        this.authCode = authCode;
    }


}

/*
 * Only setters exist, so this object is only written; a part left unset stays null rather than
 * becoming an empty object.
 */
package com.ixvoza.app;

/**
 * JSON body {"header":{},"reqBody":{}} of the postString requests.
 */
public class RequestBean {

    private HeaderBean header;
    private ReqBodyBean reqBody;

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setReqBody(ReqBodyBean reqBody) {
        this.reqBody = reqBody;
    }

    public static class HeaderBean {
    }

    public static class ReqBodyBean {
    }
}

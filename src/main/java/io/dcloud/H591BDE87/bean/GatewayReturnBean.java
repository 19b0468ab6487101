package io.dcloud.H591BDE87.bean;

/**
 * Envelope of the gateway interfaces: {"code":2000|99203|99204,"status":"OK"|"ERROR",
 * "message":...,"data":...}. An object or array in data is kept as its JSON text for the caller
 * to parse.
 */
public class GatewayReturnBean {
    /**
     * An int left unset reads 0, which is none of 2000, 99203 or 99204.
     */
    private int code;
    private String status;
    private String message;
    /**
     * A payload that is an object or array stays raw JSON here. Parse it with the type the
     * interface returns.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

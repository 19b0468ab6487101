package io.dcloud.H591BDE87.bean.uesr;

/**
 * Envelope of the Java mall interfaces: {"status":"OK"|"ERROR","message":...,"rows":...,
 * "code":...,"data":...}. An object or array in message, rows or data is kept as its JSON text
 * for the caller to parse.
 */
public class NetJavaApi3 {
    /**
     * status is the text OK or ERROR, not a boolean, so compare it with equals.
     */
    private String status;
    private String message;
    private String rows;
    /**
     * A primitive, so a response without code reads 0. Rely on status when code may be absent.
     */
    private int code;
    private String data;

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

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

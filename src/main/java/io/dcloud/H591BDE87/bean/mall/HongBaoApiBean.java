/*
 * Holds an int code next to message and status strings, with no logic; code reads 0 and both
 * strings null until their setters run.
 */
package io.dcloud.H591BDE87.bean.mall;

public class HongBaoApiBean {

    private int code;
    private String message;
    private String status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

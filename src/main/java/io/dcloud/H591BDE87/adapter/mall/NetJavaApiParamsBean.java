/*
 * Holds a message text and a status text, both null until set, with plain getters and setters.
 */
package io.dcloud.H591BDE87.adapter.mall;

public class NetJavaApiParamsBean {

    private String message;
    private String status;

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

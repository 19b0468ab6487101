package io.dcloud.H591BDE87.bean.smallmerchant;

/**
 * Envelope of the shop interfaces: {"code":0,"msg":...,"data":...}; code 0 is success, and an
 * object or array in data is kept as its JSON text for the caller to parse.
 */
public class NetJavaApi {
    /**
     * A primitive int, so a response without code reads 0, the same as success.
     */
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

/*
 * Holds a parsed response as a result block plus a boolean payload, where ResultBean carries a
 * numeric code, a message and a second numeric code, and ContentBean wraps one string. Values are
 * stored and returned as given, with no checks.
 */
package io.dcloud.H591BDE87.bean;

public class NetWorkApi2Bean {
    public ResultBean Result;
    /**
     * Primitive boolean, so it reads false until setContent is called.
     */
    private boolean Content;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public boolean getContent() {
        return Content;
    }

    public void setContent(boolean content) {
        Content = content;
    }

    /**
     * Non-static inner class, so building one directly needs an enclosing instance, as in
     * outer.new ResultBean(). Until they are set, code and business_code are 0 and msg is null.
     */
    public class ResultBean {
        private int code;
        private String msg;
        private int business_code;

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

        public int getBusiness_code() {
            return business_code;
        }

        public void setBusiness_code(int business_code) {
            this.business_code = business_code;
        }
    }

    public static class ContentBean {
        private String AdvContent;

        public String getAdvContent() {
            return AdvContent;
        }

        public void setAdvContent(String advContent) {
            AdvContent = advContent;
        }
    }
}

/*
 * Holds a two-part response: a ResultBean with two int codes and a message, and a ContentBean with
 * one string. Both parts start null and are present only once set, so callers reading
 * getResult().getCode() must check for null first.
 */
package com.seldenix.space.zh.bean;

public class ApiBean {

    private ResultBean Result;
    private ContentBean Content;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    /**
     * Declared static so a ResultBean can be created without an enclosing ApiBean instance; its
     * int codes default to 0 when never set.
     */
    public static class ResultBean {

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

        public void setAdvContent(String AdvContent) {
            this.AdvContent = AdvContent;
        }
    }
}

/*
 * Models a response made of a result part and a content part. The outer object holds one
 * ResultBean and one ContentBean, each a static nested class with plain accessors. Both references
 * stay null until set, so a call such as getResult().getCode() needs the result to have been set
 * first.
 */
package io.dcloud.H591BDE87.bean;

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

    public static class ResultBean {

        private String msg;
        /**
         * code and business_code are separate ints, and each reads 0 when never set.
         */
        private int code;
        private int business_code;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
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

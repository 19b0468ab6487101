/*
 * Same shape as the boolean variant, but the payload is a String: a result block with two numeric
 * codes and a message, plus a static ContentBean that wraps one string. The setters store values
 * as given.
 */
package io.dcloud.H591BDE87.bean;

public class NetWorkApiBean {
    public ResultBean Result;
    /**
     * Null until set, because no default is supplied.
     */
    private String Content;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Inner rather than static, so a direct constructor call needs an enclosing NetWorkApiBean
     * instance. Both int codes start at 0.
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

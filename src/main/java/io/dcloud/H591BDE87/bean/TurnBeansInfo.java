/*
 * Wraps two nested holders: a ResultBean with an int code and a message, and a ContentBean with a
 * success flag and a message. Each is reached through getters and setters that store values
 * without checks.
 */
package io.dcloud.H591BDE87.bean;

/**
 * Answer of a bean conversion (豆种互转): the .NET envelope's Result, and a Content that says
 * whether the conversion was made and, if not, why.
 */
public class TurnBeansInfo {

    /**
     * These fields start with a capital letter; the setters assign them directly because their
     * lowercase parameters do not shadow the fields.
     */
    private ResultBean Result;
    private ContentBean Content;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean content) {
        Content = content;
    }

    public static class ResultBean {
        private int code;
        private String msg;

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
    }

    public static class ContentBean {
        /**
         * Defaults to false, so a ContentBean whose flag was never set reads as unsuccessful.
         */
        private boolean isSuccess;
        private String msg;

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

/*
 * Models a three-level region tree. Each top node has a text, a value and a list of ChildrenBeanX,
 * whose own children are ChildrenBean leaves with only a text and a value. Getters and setters
 * store and return values without checks.
 */
package io.dcloud.H591BDE87.bean;

import java.util.List;

public class ProvinceListBean {

    /**
     * Null when unset; code walking the tree must check each children list before iterating it.
     */
    private List<ChildrenBeanX> children;
    private String text;
    private String value;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Second level; its text and value work the same way as the top node's.
     */
    public static class ChildrenBeanX {

        private List<ChildrenBeanX.ChildrenBean> children;
        private String text;
        private String value;

        public List<ChildrenBeanX.ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX.ChildrenBean> children) {
            this.children = children;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Has no children field, which fixes the tree at three levels.
         */
        public static class ChildrenBean {

            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}

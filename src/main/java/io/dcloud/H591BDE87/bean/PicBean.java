/*
 * Holds one string with a plain getter and setter; the field is package-private.
 */
package io.dcloud.H591BDE87.bean;

public class PicBean {
    String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}

package io.dcloud.H591BDE87.adapter.mall;

/**
 * The city picker's top header: the located city's text.
 */
public class MeituanTopHeaderBean {
    private String txt;

    /**
     * txt may be replaced later through setTxt, and nothing checks it for null.
     */
    public MeituanTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}

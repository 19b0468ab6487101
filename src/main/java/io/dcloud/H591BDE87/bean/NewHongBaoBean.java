/*
 * Serializable holder of an integer id, a text remark and a double amount, each stored and
 * returned unchanged.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing the
 * fields changes that value, and copies serialized earlier then fail to load.
 */
public class NewHongBaoBean implements Serializable {
    private int envEnvelopeId;
    private String remark;
    private double beanBag;

    public int getEnvEnvelopeId() {
        return envEnvelopeId;
    }

    public void setEnvEnvelopeId(int envEnvelopeId) {
        this.envEnvelopeId = envEnvelopeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getBeanBag() {
        return beanBag;
    }

    public void setBeanBag(double beanBag) {
        this.beanBag = beanBag;
    }
}

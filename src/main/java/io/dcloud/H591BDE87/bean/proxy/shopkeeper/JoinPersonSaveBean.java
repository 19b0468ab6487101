/*
 * Serializable pair of a voice-reminder switch and a person id; the switch is an int that starts
 * at 0, and the id starts null until set.
 */
package io.dcloud.H591BDE87.bean.proxy.shopkeeper;

import java.io.Serializable;

public class JoinPersonSaveBean implements Serializable {
    private int isOpenVoiceRemind;
    private String personId; //推荐人id

    public int getIsOpenVoiceRemind() {
        return isOpenVoiceRemind;
    }

    public void setIsOpenVoiceRemind(int isOpenVoiceRemind) {
        this.isOpenVoiceRemind = isOpenVoiceRemind;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}

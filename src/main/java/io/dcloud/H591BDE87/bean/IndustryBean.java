/*
 * Holds one record: an int number, a name and a note. The fields are public and also have
 * accessors, so a direct write and a setter call change the same storage.
 */
package io.dcloud.H591BDE87.bean;

public class IndustryBean {
    public int ProfessionSysNo;
    public String ProfessionName;
    public String Note;
    public int getProfessionSysNo() {
        return ProfessionSysNo;
    }

    public void setProfessionSysNo(int ProfessionSysNo) {
        this.ProfessionSysNo = ProfessionSysNo;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String ProfessionName) {
        this.ProfessionName = ProfessionName;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }
}

/*
 * Holds the sign-in and sign-out state: two flags plus a time and an address for each. The flags
 * and the text fields are set separately, so nothing here ties a true flag to a filled-in time or
 * address.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class SignInfoBean {

    /**
     * Boolean getters use the is-prefix, which gives the names isHasSignin and isHasSignout.
     */
    private boolean hasSignin;
    private boolean hasSignout;
    private String signinTime;
    private String signinAddress;
    private String signoutTime;
    private String signoutAddress;

    public boolean isHasSignin() {
        return hasSignin;
    }

    public void setHasSignin(boolean hasSignin) {
        this.hasSignin = hasSignin;
    }

    public boolean isHasSignout() {
        return hasSignout;
    }

    public void setHasSignout(boolean hasSignout) {
        this.hasSignout = hasSignout;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public String getSigninAddress() {
        return signinAddress;
    }

    public void setSigninAddress(String signinAddress) {
        this.signinAddress = signinAddress;
    }

    public String getSignoutTime() {
        return signoutTime;
    }

    public void setSignoutTime(String signoutTime) {
        this.signoutTime = signoutTime;
    }

    public String getSignoutAddress() {
        return signoutAddress;
    }

    public void setSignoutAddress(String signoutAddress) {
        this.signoutAddress = signoutAddress;
    }
}

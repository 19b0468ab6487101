/*
 * Describes one waiter linked to a clerk target: target, post and user ids, post name, waiter
 * name, id and state, all as Strings read and written through plain accessors with no checks.
 */
package io.dcloud.H591BDE87.bean.kpi;

import java.io.Serializable;

public class GetWaiterBean implements Serializable{

    //clerkTargetId,currentpostId, currentPostName,userId,waiterName,waiterId,waiterState
    private String clerkTargetId;

    /**
     * Returns the linked target id, or null if it was never set.
     */
    public String getClerkTargetId() {
        return clerkTargetId;
    }

    public void setClerkTargetId(String clerkTargetId) {
        this.clerkTargetId = clerkTargetId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentpostId() {
        return currentpostId;
    }

    public void setCurrentpostId(String currentpostId) {
        this.currentpostId = currentpostId;
    }

    public String getCurrentPostName() {
        return currentPostName;
    }

    public void setCurrentPostName(String currentPostName) {
        this.currentPostName = currentPostName;
    }

    /**
     * State comes back as text, so compare it with equals rather than as a number.
     */
    public String getWaiterState() {
        return waiterState;
    }

    public void setWaiterState(String waiterState) {
        this.waiterState = waiterState;
    }

    /**
     * Remaining fields sit after the accessors; declaration order has no effect on them.
     */
    private String waiterName;
    private String waiterId;
    private String userId;
    /**
     * Spelled currentpostId with a lower-case p, and its accessors follow that spelling, so
     * callers must use getCurrentpostId and setCurrentpostId.
     */
    private String currentpostId;
    private String currentPostName;
    /**
     * Waiter state kept as a String with no allowed set enforced.
     */
    private String waiterState;
}

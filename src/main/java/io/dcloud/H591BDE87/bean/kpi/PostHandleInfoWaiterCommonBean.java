/*
 * Serializable holder of target, post and user ids, post name, and waiter name and id, all
 * Strings.
 */
package io.dcloud.H591BDE87.bean.kpi;

import java.io.Serializable;

public class PostHandleInfoWaiterCommonBean implements Serializable {

    private String clerkTargetId;
    private String currentpostId;
    private String currentPostName;
    private String userId;
    private String waiterName;
    private String waiterId;
}

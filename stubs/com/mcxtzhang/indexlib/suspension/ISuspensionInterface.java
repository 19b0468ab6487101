// Stand-in for SuspensionIndexBar's ISuspensionInterface: the group title a list entry belongs to.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}

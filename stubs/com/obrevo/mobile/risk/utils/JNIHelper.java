// Stand-in for the DingXiang risk SDK's JNIHelper (its native part is not here): the class the first commit's JNIHelper$3 locks on.
package com.obrevo.mobile.risk.utils;

public class JNIHelper {
}

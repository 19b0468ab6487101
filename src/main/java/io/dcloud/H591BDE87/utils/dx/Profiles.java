/*
 * Keeps a shared, key-sorted registry of captcha profiles, pre-filled with one SaaS profile under
 * "saas" that getDefaultProfile also returns.
 */
package io.dcloud.H591BDE87.utils.dx;

import java.util.Map;
import java.util.TreeMap;

public class Profiles {
    public static Map<String, Profile> profiles = new TreeMap<>();
    static Profile defaultProfile = new Profile()
            .forSaas()
            .appid("YOUR_DX_APP_ID");

    static {
        profiles.put("saas", defaultProfile);
    }

    public static Profile getDefaultProfile() {
        return defaultProfile;
    }
}

// Stand-in for the DingXiang risk SDK's JNIHelper (its native part is not here). InstalledApps, the SDK's own task
// that lists the installed apps, is nested in it and locks on it.
package com.dx.mobile.risk.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dx.mobile.risk.dx.a;

import java.util.concurrent.Callable;

import org.json.JSONArray;

public class JNIHelper {

    static final class InstalledApps implements Callable<String> {
        final JSONArray appArr;

        InstalledApps(JSONArray array) {
            appArr = array;
        }

        public String call() {
			// Holding the JNIHelper class lock serialises this with other work that locks on it.
			synchronized(JNIHelper.class) {
				PackageManager mPackageManager = a.a().getPackageManager();
				// Each entry is packageName-label-firstInstallTime, and the entries are appended to
				// the shared array in place.
				for (PackageInfo pack : mPackageManager.getInstalledPackages(PackageManager.GET_SIGNATURES)) {
					StringBuilder sbd = new StringBuilder();
					sbd.append(pack.packageName);
					sbd.append("-");
					sbd.append(pack.applicationInfo.loadLabel(mPackageManager).toString());
					sbd.append("-");
					sbd.append(pack.firstInstallTime);
					appArr.put(sbd.toString());
				}
				return "";
			}
        }
    }
}

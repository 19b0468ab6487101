package com.obrevo.mobile.risk.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obrevo.mobile.risk.dx.a;

import java.util.concurrent.Callable;

import org.json.JSONArray;

final class JNIHelper$3 implements Callable<String> {
    final JSONArray appArr;

    JNIHelper$3(JSONArray array) {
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

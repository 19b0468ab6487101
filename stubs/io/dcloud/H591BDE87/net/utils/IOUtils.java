// Stand-in for the app's copy of OkGo 3's IOUtils (the member net/interceptor/HttpLoggingInterceptor uses).
package io.dcloud.H591BDE87.net.utils;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

public class IOUtils {

    public static byte[] toByteArray(InputStream input) throws IOException {
        return Okio.buffer(Okio.source(input)).readByteArray();
    }
}

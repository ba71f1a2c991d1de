package com.ralrirex.app_advertise.AddUtils_1;

import com.ralrirex.app_advertise.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Where the ad panel lives. BuildConfig keeps the maker's addresses; base replaces their
 * BuildConfig.BASE prefix, so a run or a test can point the library at a panel on this machine
 * (system property app_advertise.panel, or by setting base).
 */
public class Panel {

    public static String base = System.getProperty("app_advertise.panel", BuildConfig.BASE);

    /** The given BuildConfig URL with its BuildConfig.BASE prefix replaced by base. */
    public static String url(String buildConfigUrl) {
        if (buildConfigUrl.startsWith(BuildConfig.BASE)) {
            return base + buildConfigUrl.substring(BuildConfig.BASE.length());
        }
        return buildConfigUrl;
    }

    /** Reads the whole answer of a GET; call it off the main thread. */
    public static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}

// Stand-in for the Tencent COS SDK's CosXmlService (not served, cloud storage): PUTs a file to <base>/cos/<bucket>/<cosPath> with the session token, base = system property im.server or the region's COS host
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public String getBaseUrl() {
        String server = System.getProperty("im.server");
        if (server != null && !server.isEmpty()) return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return (config.isHttps() ? "https" : "http") + "://cos." + config.getRegion() + ".myqcloud.com";
    }

    public String putObject(String bucket, String cosPath, File localFile) throws QCloudClientException {
        if (bucket == null || bucket.isEmpty() || cosPath == null || cosPath.isEmpty()) throw new QCloudClientException("bucket and cosPath are required");
        if (localFile == null || !localFile.isFile()) throw new QCloudClientException("no such file: " + localFile);
        QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
        String path = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        // COS addresses a bucket by host name, as bucket.cos.region.myqcloud.com/key; this stub
        // instead puts the bucket in the path under /cos/ on the base URL.
        String url = getBaseUrl() + "/cos/" + bucket + "/" + path;
        HttpURLConnection connection = null;
        try {
            byte[] body = Files.readAllBytes(localFile.toPath());
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            String type = URLConnection.guessContentTypeFromName(localFile.getName());
            connection.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
            // No request signature is made here: the secret ID goes in its own header and the
            // secret key is never used, whereas the COS SDK signs each request in an Authorization
            // header.
            connection.setRequestProperty("x-cos-secret-id", credentials.getSecretId());
            if (credentials instanceof SessionQCloudCredentials) {
                connection.setRequestProperty("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new QCloudClientException("upload failed: HTTP " + code + " for " + url);
            return url;
        } catch (IOException e) {
            throw new QCloudClientException("upload failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}

// Stand-in for the Tencent COS SDK's SessionQCloudCredentials (not served): temporary keys with a session token, valid from beginTime to expiredTime (epoch seconds)
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId, secretKey, token;
    private final long beginTime, expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String sessionToken, long beginTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = sessionToken;
        this.beginTime = beginTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    @Override
    public boolean isValid() {
        long expiry = expiredTime > 100_000_000_000L ? expiredTime / 1000 : expiredTime;
        return System.currentTimeMillis() / 1000 < expiry - 30;
    }
}

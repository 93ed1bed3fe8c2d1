// Stand-in for the Tencent COS SDK's BasicLifecycleCredentialProvider (not served): fetches credentials and keeps them until they expire
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            QCloudLifecycleCredentials fresh = fetchNewCredentials();
            if (fresh == null) throw new QCloudClientException("fetchNewCredentials returned no credentials");
            credentials = fresh;
        }
        return credentials;
    }

    public synchronized void refresh() throws QCloudClientException {
        credentials = null;
        getCredentials();
    }
}

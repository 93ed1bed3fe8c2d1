/*
 * Supplies session credentials to the cloud storage SDK by fetching temporary keys from the app's
 * API whenever new ones are needed.
 */
package com.torvevio.im.tools.cos

import com.torvevio.im.http.api
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

class CosSessionCredentialProvider : BasicLifecycleCredentialProvider() {
    override fun fetchNewCredentials(): QCloudLifecycleCredentials? {
        var credentials: QCloudLifecycleCredentials? = null
        // The request blocks the calling thread, and null is returned when the body is missing or
        // the success block never assigns credentials.
        api().getCosSecret().execute().body()?.success {
            credentials = SessionQCloudCredentials(
                it.tmpSecretId,
                it.tmpSecretKey,
                it.sessionToken,
                it.startTime,
                it.expiredTime
            )
        }
        return credentials
    }
}

/*
 * Downloads a URL to a file with the shared OkHttp client and reports through a listener whose
 * callbacks run on OkHttp's threads, not the main thread. Bytes go to a sibling .tmp file, which
 * is renamed onto the target only after the whole body is written, so the target never holds a
 * partial download. downVideoHttp reuses a non-empty file already on disk. getVideoFile names
 * cache files after the MD5 of the URL.
 */
package com.torvevio.im.tools;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncryptUtils;
import com.torvevio.im.http.ApiRequestKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP file download on OkHttp's background threads, with progress in percent.
 */
public class Downloader {

    /**
     * Order of calls: onStart first, then zero or more onProgress calls, then onSuccess or
     * onError, then onFinish.
     */
    public interface DownloadApkListener {
        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onSuccess(String path);

        void onError(String msg);
    }

    public static void downFileHttp(String url, File file, DownloadApkListener listener) {
        listener.onStart();
        ApiRequestKt.okhttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // getMessage can be null, and String.valueOf turns that into the text "null".
                listener.onError(String.valueOf(e.getMessage()));
                listener.onFinish();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File tmp = new File(file.getPath() + ".tmp");
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body goes to the catch block as an IOException
                    // carrying the status code.
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    File dir = file.getParentFile();
                    if (dir != null) dir.mkdirs();
                    // contentLength is -1 when the server sends no length. Progress then stays at
                    // 0 until the final 100.
                    long total = body.contentLength(), done = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Example: total 2,000,000 and done 500,000 gives 25. The
                            // multiplication is done in long before the cast, so large files do
                            // not overflow int.
                            int p = total > 0 ? (int) (done * 100 / total) : 0;
                            // Only changed values are reported, so a large file causes about 101
                            // calls, not one per buffer.
                            if (p != last) listener.onProgress(last = p);
                        }
                    }
                    // renameTo reports failure by returning false. Turning that into an
                    // IOException makes the catch delete the .tmp file.
                    if (!tmp.renameTo(file)) throw new IOException("rename failed: " + file);
                    listener.onProgress(100);
                    listener.onSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    // Removes the partial .tmp file. The target file is left as it was.
                    tmp.delete();
                    listener.onError(String.valueOf(e.getMessage()));
                }
                listener.onFinish();
            }
        });
    }

    public static void downVideoHttp(String url, File file, DownloadApkListener listener) {
        // Any non-zero length counts as already downloaded. A missing file has length 0, so it is
        // fetched.
        if (file.length() > 0) {
            listener.onStart();
            listener.onSuccess(file.getAbsolutePath());
            listener.onFinish();
        } else {
            downFileHttp(url, file, listener);
        }
    }

    public static File getVideoFile(File cacheDir, String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".mp4";
        // The hash covers the full URL, query included, so each distinct URL gets its own file.
        // The video folder is created by downFileHttp's mkdirs.
        return new File(new File(cacheDir, "video"), EncryptUtils.encryptMD5ToString(url) + ext);
    }
}

/*
 * Streams a response body into destFileDir/destFileName, creating the directory when missing and
 * replacing any existing file, then returns the file. Progress goes to inProgress on the main
 * thread through a Handler, one post per chunk read.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载文件到 destFileDir/destFileName，并在主线程回调下载进度
 */
public abstract class FileCallBack extends Callback<File> {

    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        // contentLength is -1 when the length is unknown, and progress is then reported as 0.
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Each post captures its own final count: with a total of 16384, a first full
                // 8192-byte read reports 0.5.
                final long finished = sum;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(total > 0 ? finished * 1.0f / total : 0, total, id);
                    }
                });
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}

/*
 * Blocking download of an image URL into the public Pictures directory, followed by a media scan.
 * Folder-creation failure, a non-200 status and stream errors all surface as IOException. The scan
 * runs only when the copy finished without one.
 */
package com.zalmetor.app.jsbridge;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 保存网络图片到相册（在子线程调用）
 */
public class SavePhoto {

    /**
     * 下载图片，以name为文件名保存到 图片目录/dir 下，并通知媒体库
     *
     * @param url     图片地址
     * @param name    文件名
     * @param dir     图片目录下的子目录，""为图片目录本身
     * @param context 上下文
     */
    public static void downloadLyWithName(String url, String name, String dir, Context context) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir);
        // mkdirs also creates missing parent directories; an existing folder skips the call.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("无法创建目录: " + folder);
        }
        File file = new File(folder, name);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts are in milliseconds: 15 s to connect and 30 s between reads.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            // getResponseCode sends the request; any code other than 200, such as 404, ends here
            // with the code in the message.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("下载失败: " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // out is closed before in, and the outer finally disconnects even when the status
                // check throws.
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        // 通知媒体库，相册中可见
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }
}

/*
 * Keeps one cache instance per directory path and stores each key as a file named after the key's
 * hashCode. Each file holds an 8-byte expiry written by writeLong, followed by the payload. The
 * payload is UTF-8 text from put(String, String) or Java-serialized bytes from put(key,
 * Serializable, seconds). read parses the header, returns the payload, and deletes the file once
 * its time has passed. write and read are synchronized on the instance, and get hands out the same
 * instance for the same directory, so they share one lock.
 */
package com.zalmetor.app.common;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个 key 一个文件，放在 应用缓存目录/ACache 下。
 * 文件开头是过期时间（毫秒，-1 为永不过期），后面是内容；过期的在读取时删除。
 */
public class ACache {
    /**
     * Only put(String, String) writes this marker. Any other value is taken as an absolute time in
     * epoch milliseconds.
     */
    private static final long NEVER = -1;
    /**
     * Guarded by synchronizing on the map itself in get. It is keyed by absolute path, so every
     * caller resolving the same directory shares one instance and its lock.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The result is not checked. If the directory is missing, write's FileOutputStream throws
        // and the IOException is only printed.
        cacheDir.mkdirs();
    }

    public static ACache get(Context ctx) {
        // The path is rebuilt from ctx.getCacheDir() on each call, so any Context of the same app
        // resolves to the same instance.
        File dir = new File(ctx.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    public void put(String key, String value) {
        // Text entries never expire; they last until overwritten or until the file is removed.
        write(key, value.getBytes(java.nio.charset.StandardCharsets.UTF_8), NEVER);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * @param saveTime 保存时间，单位：秒
     */
    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
        } catch (IOException e) {
            // On failure nothing is written, so any older file for this key stays readable.
            e.printStackTrace();
            return;
        }
        // Seconds are converted with 1000L, so the product is a long. For example, 3600 expires
        // one hour after now. A value of 0 sets the expiry to now, and negative values set it in
        // the past.
        write(key, bos.toByteArray(), System.currentTimeMillis() + saveTime * 1000L);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            // Assumes the payload is serialized. A key stored as text fails the stream header
            // check with an IOException, so null is returned.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File fileOf(String key) {
        // The file name is the decimal hashCode, so a negative hash gives a name starting with
        // '-'. Keys with equal hash codes map to the same file.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * Replaces the whole file on each call, expiry first and then the payload. IO errors are
     * printed and swallowed, so callers get no signal of failure.
     */
    private synchronized void write(String key, byte[] data, long expireAt) {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(fileOf(key)));
            out.writeLong(expireAt);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable or expired; otherwise it returns the bytes
     * that follow the 8-byte header.
     */
    private synchronized byte[] read(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            long expireAt = in.readLong();
            // The payload length is the file length minus the 8-byte header, so a 20-byte file
            // yields 12 bytes. A file shorter than 8 bytes already fails at readLong with an
            // EOFException and yields null.
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            // Closing before the expiry check means no stream is open when the file is deleted.
            // Setting in to null keeps the finally block from closing it a second time.
            in.close();
            in = null;
            // Expiry is applied only here, on read. Expired files that are never read stay on
            // disk.
            if (expireAt != NEVER && System.currentTimeMillis() > expireAt) {
                file.delete();
                return null;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

/*
 * Writes a byte array to a file on external storage from a newly started background thread, so the
 * caller returns before any writing happens and gets no result back. The target is the storage
 * root or a named subfolder, created if absent. The file name falls back to app_log.txt. The bytes
 * are either appended, optionally followed by a newline, or replace the file's contents. Unmounted
 * storage, a folder that cannot be made, or an IOException each end the write without any signal
 * to the caller.
 */
package com.zalrevo.vrschool.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * TAI 工具类
 */
public class TAIUtils {

    /**
     * 数据写入sdCard文件
     *
     * @param bytes      文件内容
     * @param folderName 文件夹名称 可以为""
     * @param fileName   文件名称 可以为""
     */
    public synchronized static void writeFileToSDCard(final byte[] bytes, final String folderName, final String fileName, final boolean append, final boolean appendNewLine) {
        // The method's synchronized lock covers only starting this thread. The write runs after
        // the lock is released, so two calls can write at the same time.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        //判断 sdCard是否可用 
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            File file;
                            final String sdCardDir = Environment.getExternalStorageDirectory() + File.separator;
                            String filePath; //文件地址
                            // Example: folderName "logs" with an empty fileName gives <storage
                            // root>/logs/app_log.txt, while a null or empty folderName writes
                            // straight into the root.
                            if (TextUtils.isEmpty(folderName)) { //folderName不存在切换文件路径
                                filePath = sdCardDir;
                            } else {
                                filePath = sdCardDir + folderName + File.separator;
                            }
                            File dir = new File(filePath);
                            //文件夹不存在 创建文件夹 
                            if (!dir.exists()) {
                                if (!dir.mkdirs()) {
                                    return;
                                }
                            }

                            //判断文件名是否为空
                            if (TextUtils.isEmpty(fileName)) {
                                file = new File(filePath + "app_log.txt");
                            } else {
                                file = new File(filePath + fileName);
                            }

                            RandomAccessFile raf = null;
                            FileOutputStream out = null;


                            try {
                                // append selects append mode. Otherwise the file is truncated
                                // and replaced by bytes.
                                if (append) {
                                    //追加写入
                                    raf = new RandomAccessFile(file, "rw");
                                    // Seeking to the current length puts the bytes after the
                                    // existing content. For a missing file the length is 0, and
                                    // "rw" mode creates the file.
                                    raf.seek(file.length());
                                    raf.write(bytes);//写入数据
                                    //需要添加换行符 \n
                                    if (appendNewLine) {
                                        // The trailing newline depends on appendNewLine and is only
                                        // written in append mode.
                                        raf.write("\n".getBytes());//写入换行符
                                    }
                                } else {
                                    //覆盖写入
                                    out = new FileOutputStream(file);
                                    out.write(bytes);
                                    out.flush();
                                }
                            } catch (IOException e) {
                                // The exception is only printed, because the write runs on its own
                                // thread and there is no caller to report to.
                                e.printStackTrace();
                            } finally {
                                // Only one of raf and out is opened, depending on append, so the
                                // other stays null and is skipped here.
                                try {
                                    if (raf != null) {
                                        raf.close();
                                    }
                                    if (out != null) {
                                        out.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
        ).start();
    }
}

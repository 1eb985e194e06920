/*
 * Answers whether a path names an existing regular file, and deletes a file or a whole directory
 * tree by recursing depth-first, so each directory is emptied before its own delete.
 */
package com.brimelor.rediodrama.lib.util;

import java.io.File;

/**
 * 文件工具。
 */
public class FileUtils {

    public static boolean isExistFile(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * 删除文件；是目录时连同里面的内容一起删除。
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // Delete results are ignored, so a directory that still holds an undeletable child stays
        // in place.
        file.delete();
    }
}

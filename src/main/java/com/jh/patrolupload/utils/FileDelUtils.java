/*
 * Deletes a file or a whole directory tree from disk and also deletes the matching MediaStore
 * image and video rows, so the media index does not keep entries for removed files. delete checks
 * whether the path is a file or a directory and passes it on. deleteDirectory walks the tree
 * depth-first, calling deleteSingleFile for files and itself for subdirectories, and each
 * directory is deleted only after its children are gone, because File.delete cannot remove a
 * non-empty directory.
 */
package com.jh.patrolupload.utils;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/**
 * 删除文件或目录  包括视频和图片
 */
public class FileDelUtils {

    /**
     * 根据path 删除文件或文件夹
     *
     * @param path
     */
    public static boolean delete(final Context context, String path) {

        boolean isSucess = false;

        File file = new File(path);

        // A path that does not exist returns false, and the media store is not touched.
        if (!file.exists()) {
            return isSucess;
        }
        if (file.isFile()) {
            isSucess = deleteSingleFile(context, path);
            return isSucess;
        } else {
            isSucess = deleteDirectory(context, path);
            return isSucess;
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath$Name 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteSingleFile(Context context, String filePath$Name) {
        File file = new File(filePath$Name);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            // 根据path删除媒体库
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[] {
                            filePath$Name
                    });
            // The path may be an image or a video, so both tables are queried; a delete that
            // matches no row is harmless.
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + "=?", new String[] {
                            filePath$Name
                    });
            // The media rows are deleted before the file, so they stay deleted even when this file
            // delete fails.
            if (file.delete()) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param filePath 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(Context context, String filePath) {
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // listFiles returns null when the directory cannot be read, and that counts as a failure.
        if (files == null) return false;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteSingleFile(context, files[i].getAbsolutePath());
                // The first failure stops the walk, so the tree can be left partly deleted and the
                // remaining siblings and this directory are kept.
                if (!flag) break;
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(context, files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        if (flag) {
            // 根据path删除媒体库
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[] {
                            filePath
                    });
        }
        // This succeeds only when the loop has emptied the directory.
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
}

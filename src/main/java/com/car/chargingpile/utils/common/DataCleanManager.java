/*
 * Measures and empties the internal cache directory, plus the external one when storage is
 * mounted. getFolderSize recurses to add up file lengths, and deleteContents recurses to empty
 * each subdirectory before deleting it. getFormatSize then turns the byte total into short text.
 */
package com.car.chargingpile.utils.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/** Measures and clears the app's internal and external cache directories. */
public class DataCleanManager {
    private DataCleanManager() {
    }

    /** Total size of the cache directories, formatted like "0K", "12.5KB" or "3.21MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can still return null here; getFolderSize counts a null directory as
        // 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** Deletes the contents of the cache directories (the directories themselves are kept). */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, so that directory is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // File.delete can't remove a directory that still has contents, so the directory is
            // emptied first; a failed delete is ignored.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Bytes to a two-decimal KB/MB/GB/TB string; anything under 1 KB is "0K". */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes the result is "0K"; for example, 1000 bytes gives 0.98 KB.
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB; for example, 3,366,000
        // bytes gives 3287.1 KB, then 3.21 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half-up to two places and strips trailing zeros, so 12.50 becomes "12.5KB" and
        // 2.00 becomes "2MB".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString() + units[unit];
    }
}

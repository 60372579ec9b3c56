package com.zennotec.android.platform.upgrade;

/**
 * 安装包大小转换
 */
public class FileSizeFormat {

    /**
     * 将指定的字节数转换为以兆为单位，并返回带单位的字符串
     *
     * 1M = 2 ^ 20 byte = 1,048,576 byte
     *
     * @param size the bytes to format
     * @return Formated file size with measure unit
     */
    public static final String formatSize(int size) {
        return formatSize((double) size);
    }

    public static final String formatSize(double size) {
        // Binary megabytes with two decimals: 1,572,864 bytes gives "1.50MB". The decimal
        // separator follows the default locale.
        double megaByte = size / (1024 * 1024);

        String returnValue = String.format("%1$.2f", megaByte);
        return returnValue + "MB";
    }
}

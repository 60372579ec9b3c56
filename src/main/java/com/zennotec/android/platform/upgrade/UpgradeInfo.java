/*
 * Holds the upgrade offer from the server as plain properties with no checks: the latest version's
 * code and name, the package size and the download address.
 */
package com.zennotec.android.platform.upgrade;

/**
 * 升级信息: the "data" object of the platform's appUpgrade.do reply, read by fastjson.
 */
public class UpgradeInfo {

    /**
     * An int that stays 0 if the reply never sets it.
     */
    private int latestVersionCode;
    private String latestVersionName;
    /** 安装包大小(字节) */
    private int size;
    private String downloadUrl;

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public String getLatestVersionName() {
        return latestVersionName;
    }

    public void setLatestVersionName(String latestVersionName) {
        this.latestVersionName = latestVersionName;
    }

    /**
     * Being an int, the size tops out at 2147483647 bytes, just under 2 GiB.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}

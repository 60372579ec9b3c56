/*
 * Declares the getters and setters of a user profile record, covering account state, contact
 * details and media limits such as frame rates, resolutions and feature flags, on top of whatever
 * AudioConfig requires. Implementers supply all values; the interface itself holds only two path
 * constants.
 */
package com.valvirex.sdk.module.config;

import android.os.Environment;

import vulture.module.audio.AudioConfig;

public interface ProfileInfo extends AudioConfig {
    /**
     * Evaluated once when the interface is first initialized, from Android's primary external
     * storage directory path.
     */
    String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();

    /**
     * Built from that root with a trailing slash, so a file name can be appended directly.
     */
    String profilePictureDir = externalStorageRoot + "/.nemo/profile_picture/";

    String getNickname();

    void setGender(int gender);

    void setUserId(long id);

    void setNickname(String nickname);

    String getAvatarPath();

    void setAccountType(int accountType);

    void setAvatarPath(String avatarPath);

    String getBirthday();

    void setBirthday(String birthday);

    String getSignature();

    void setSignature(String signature);

    String getEmail();

    void setEmail(String email);

    String getPhone();

    void setPhone(String phone);

    long getLastUpdateTime();

    void setCity(String city);

    String getAddress();

    void setAddress(String address);

    long getCreateTime();

    void setRemark(String remark);

    String getRegion();

    int getGender();

    String getLocale();

    int getAccountType();

    String getToken();

    boolean isVerified();

    boolean isVip();

    boolean isOnline();

    boolean isDeleted();

    String getAccountId();

    String getNemoAccount();

    long getNemoId();

    long getProvisionVersion();

    String getDeviceType();

    int getMaxFrameRateTx();

    int getMaxFrameRateRx();

    String getMaxResolutionTx();

    String getMaxResolutionRx();

    boolean isEnableIce();

    boolean isEnableOpus();

    boolean isEnableMulti720P();

    String getCallerNumber();

    boolean isAllowStranger();
}

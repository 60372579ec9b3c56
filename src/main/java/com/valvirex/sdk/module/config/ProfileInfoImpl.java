/*
 * Answers ProfileInfo from three sources. Setters fill the signed-in account's identity and
 * personal fields, and NemoSDK.connectNemo sets the nickname, account id, nemo account and caller
 * number to its arguments. The call limits, flags and audio settings are fixed values. Timestamps
 * come from construction time, and the locale from the JVM default.
 */
package com.valvirex.sdk.module.config;

import android.media.AudioManager;
import android.media.MediaRecorder;

/**
 * The profile of the account that signed in, with the call and audio settings of this device.
 */
public class ProfileInfoImpl implements ProfileInfo {

    private long userId;
    private String accountId;
    private String nemoAccount;
    private String callerNumber;
    private String nickname;
    private int gender;
    private int accountType;
    private String avatarPath;
    private String birthday;
    private String signature;
    private String email;
    private String phone;
    private String city;
    private String address;
    private String remark;
    /**
     * Fixed when the object is built; NemoSDK.init builds a new profile, so each init resets it.
     */
    private final long createTime = System.currentTimeMillis();

    /**
     * Only setUserId writes this field, and it is read back through getNemoId.
     */
    @Override public void setUserId(long id) { userId = id; }
    @Override public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    @Override public String getNemoAccount() { return nemoAccount; }
    public void setNemoAccount(String nemoAccount) { this.nemoAccount = nemoAccount; }
    @Override public String getCallerNumber() { return callerNumber; }
    public void setCallerNumber(String callerNumber) { this.callerNumber = callerNumber; }
    @Override public long getNemoId() { return userId; }
    /**
     * The values from here on are constants, so setters cannot change the limits given to the
     * engine.
     */
    @Override public long getProvisionVersion() { return 1; }
    @Override public String getDeviceType() { return "android"; }
    @Override public int getMaxFrameRateTx() { return 15; }
    @Override public int getMaxFrameRateRx() { return 15; }
    @Override public String getMaxResolutionTx() { return "1280_720"; }
    @Override public String getMaxResolutionRx() { return "1280_720"; }
    @Override public boolean isEnableIce() { return true; }
    @Override public boolean isEnableOpus() { return true; }
    @Override public boolean isEnableMulti720P() { return false; }
    @Override public boolean isAllowStranger() { return false; }

    @Override public String getNickname() { return nickname; }
    @Override public void setNickname(String nickname) { this.nickname = nickname; }
    @Override public int getGender() { return gender; }
    @Override public void setGender(int gender) { this.gender = gender; }
    @Override public int getAccountType() { return accountType; }
    @Override public void setAccountType(int accountType) { this.accountType = accountType; }
    @Override public String getAvatarPath() { return avatarPath; }
    @Override public void setAvatarPath(String avatarPath) { this.avatarPath = avatarPath; }
    @Override public String getBirthday() { return birthday; }
    @Override public void setBirthday(String birthday) { this.birthday = birthday; }
    @Override public String getSignature() { return signature; }
    @Override public void setSignature(String signature) { this.signature = signature; }
    @Override public String getEmail() { return email; }
    @Override public void setEmail(String email) { this.email = email; }
    @Override public String getPhone() { return phone; }
    @Override public void setPhone(String phone) { this.phone = phone; }
    /**
     * City has no getter of its own; getRegion returns it.
     */
    @Override public void setCity(String city) { this.city = city; }
    @Override public String getAddress() { return address; }
    @Override public void setAddress(String address) { this.address = address; }
    @Override public void setRemark(String remark) { this.remark = remark; }
    /**
     * Both timestamps return the construction time, so they are equal and never advance.
     */
    @Override public long getLastUpdateTime() { return createTime; }
    @Override public long getCreateTime() { return createTime; }
    @Override public String getRegion() { return city; }
    /**
     * Locale.toString of the current default, for example "en_US"; it follows any later change of
     * the default.
     */
    @Override public String getLocale() { return java.util.Locale.getDefault().toString(); }
    @Override public String getToken() { return null; }
    @Override public boolean isVerified() { return false; }
    @Override public boolean isVip() { return false; }
    /**
     * Turns true once setAccountId stores a non-null id, as connectNemo does after its checks
     * pass.
     */
    @Override public boolean isOnline() { return accountId != null; }
    @Override public boolean isDeleted() { return false; }

    /**
     * Audio is set for voice calls: the voice-call stream, the VOICE_COMMUNICATION source, 16000
     * Hz for playback and capture, echo cancelling on, and MODE_IN_COMMUNICATION.
     */
    @Override public int getPlayStreamType() { return AudioManager.STREAM_VOICE_CALL; }
    @Override public int getCapAudioSource() { return MediaRecorder.AudioSource.VOICE_COMMUNICATION; }
    @Override public int getPlaySampleRate() { return 16000; }
    @Override public int getCapSampleRate() { return 16000; }
    @Override public boolean isEnableAEC() { return true; }
    @Override public int getAudioMode() { return AudioManager.MODE_IN_COMMUNICATION; }
}

/*
 * Holds account ids and media limits for the engine's config, in public fields with matching
 * setters. ProfileInfoImpl answers getters of the same names: "android", 15 fps each way,
 * "1280_720" each way, ICE and Opus on, multi 720P off.
 */
package com.valvirex.module.call.data;

/**
 * The account and media limits handed to the engine as its JSON config.
 */
public class Provision {

    public String accountId;
    public String nemoAccount;
    public long nemoId;
    public long provisionVersion;
    public String deviceType;
    public int maxRecvVideo;
    public int maxFrameRateTx;
    public int maxFrameRateRx;
    public String maxResolutionTx;
    public String maxResolutionRx;
    public boolean enableIce;
    public boolean enableOpus;
    public boolean enableMulti720P;

    /**
     * Only the four ids are set here; the limits stay 0, false or null until their setters run.
     */
    public Provision(String accountId, String nemoAccount, long nemoId, long provisionVersion) {
        this.accountId = accountId;
        this.nemoAccount = nemoAccount;
        this.nemoId = nemoId;
        this.provisionVersion = provisionVersion;
    }

    /**
     * Each setter only stores its value, with no range or null check.
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMaxRecvVideo(int maxRecvVideo) {
        this.maxRecvVideo = maxRecvVideo;
    }

    public void setMaxFrameRateTx(int maxFrameRateTx) {
        this.maxFrameRateTx = maxFrameRateTx;
    }

    public void setMaxFrameRateRx(int maxFrameRateRx) {
        this.maxFrameRateRx = maxFrameRateRx;
    }

    public void setMaxResolutionTx(String maxResolutionTx) {
        this.maxResolutionTx = maxResolutionTx;
    }

    public void setMaxResolutionRx(String maxResolutionRx) {
        this.maxResolutionRx = maxResolutionRx;
    }

    public void setEnableIce(boolean enableIce) {
        this.enableIce = enableIce;
    }

    public void setEnableOpus(boolean enableOpus) {
        this.enableOpus = enableOpus;
    }

    public void setEnableMulti720P(boolean enableMulti720P) {
        this.enableMulti720P = enableMulti720P;
    }
}

/*
 * Carries the extra attributes of one chat message as plain bean properties: a play time, a MIME
 * type, extensions, a size and a file name. Setters store what they are given without checks, so
 * an unset field reads null, or 0 for size.
 */
package com.zennotec.android.dzfylibrary.appealargue.model;

import com.library.android.widget.basic.model.BasicModel;

/**
 * 消息附加属性（消息的extraContent JSON）
 */
public class ChatMsgExtraModel extends BasicModel {

    private static final long serialVersionUID = 1L;

    private String playTime;

    private String mime;

    private String extensions;

    /**
     * A long, so sizes above 2147483647 bytes still fit.
     */
    private long size;

    private String fileName;

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getExtensions() {
        return extensions;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

/*
 * Plain entity for one DISK_CACHE row, mapped column by column by DiskCacheDao.
 */
package com.library.android.widget.browser.db;

/**
 * One disk-cached value of a page (table DISK_CACHE): a key and its value.
 */
public class DiskCache {

    /**
     * Boxed so that null means no row yet; DiskCacheDao then leaves _id unbound and SQLite assigns
     * the rowid on insert.
     */
    private Long id;
    private String key;
    private String value;

    public DiskCache() {
    }

    public DiskCache(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

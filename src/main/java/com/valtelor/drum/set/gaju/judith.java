/*
 * Plain data holder with public fields and matching getters and setters, describing one item by
 * title, category, country, quality, status, size, count and a start, end and duration time. No
 * method reads or checks another field, so every value is stored exactly as given.
 */
package com.valtelor.drum.set.gaju;

public class judith {

    public long count;
    public long duration;
    public long endTime;
    public long startTime;
    public long fileSize;
    public String quality;
    public String status;
    public String country;
    public String category;
    public String shortcut;
    public String title;


    /**
     * Leaves every long field at 0 and every String field null until a setter or direct field
     * write runs.
     */
    public judith() {

    }


    public long getDuration() {
        return this.duration;
    }


    /**
     * Stored independently of startTime and endTime; nothing keeps duration equal to endTime minus
     * startTime.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getShortcut() {
        return this.shortcut;
    }


    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    public String getTitle() {
        return this.title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public long getFileSize() {
        return this.fileSize;
    }

    /**
     * No range check: negative or zero sizes are kept as given.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }


    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getQuality() {
        return this.quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

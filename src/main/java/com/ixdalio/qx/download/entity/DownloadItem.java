package com.ixdalio.qx.download.entity;

/**
 * One download record. status: 0 not downloaded, 1 waiting, 2 downloading, 3 finished (location
 * holds the file), -1 failed. A document keeps its column id in chapter_id and its own id in
 * section_id; group_title is the category it was downloaded under.
 */
public class DownloadItem {
    public long id;
    public int status;
    public String title;
    public String type;
    public String group_title;
    public String download_url;
    public String chapter_id;
    public String section_id;
    public String location = "";
    public long total_size;
    public long download_size;
}

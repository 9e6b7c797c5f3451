// Stand-in for kunminx linkage-recyclerview (not served): one row of the secondary list, a group's header or an item of the group named by header.
package com.kunminx.linkage.bean;

public class BaseGroupedItem<T> {
    public boolean isHeader;
    /** The group's title; on items, the title of the group they belong to. */
    public String header;
    public T info;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(T info) {
        this.info = info;
    }
}

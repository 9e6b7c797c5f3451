package com.ixdalio.rx.entity;

import com.kunminx.linkage.bean.BaseGroupedItem;

import java.util.List;

/**
 * One row of the course category list: a group's header (a top-level category) or a row of
 * category tags under a title, belonging to the group named by header.
 */
public class ElemeGroupedItem extends BaseGroupedItem<ElemeGroupedItem.ItemInfo> {

    public ElemeGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ElemeGroupedItem(ItemInfo info) {
        super(info);
    }

    /** A row's title, the group it belongs to and its tags. */
    public static class ItemInfo {
        private final String title;
        private final String group;
        private final List<ItemSubEntity> itemSubEntities;

        public ItemInfo(String title, String group, List<ItemSubEntity> itemSubEntities) {
            this.title = title;
            this.group = group;
            this.itemSubEntities = itemSubEntities;
        }

        public String getTitle() {
            return title;
        }

        public List<ItemSubEntity> getItemSubEntities() {
            return itemSubEntities;
        }
    }

    /** One category tag; level 1 marks a top-level category shown as its own tag. */
    public static class ItemSubEntity {
        private final String id;
        private final String title;
        private int level;
        private boolean checked;

        public ItemSubEntity(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

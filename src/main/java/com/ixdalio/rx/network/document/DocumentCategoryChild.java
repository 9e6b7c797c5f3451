package com.ixdalio.rx.network.document;

/**
 * A sub-category cell, or (isTitle) the title row standing for its parent category.
 */
public class DocumentCategoryChild {
    public String id = "";
    public String image_url = "";
    public String name = "";
    private boolean isTitle;

    public DocumentCategoryChild() {
    }

    public DocumentCategoryChild(String id, String image_url, String name, boolean isTitle) {
        this.id = id;
        this.image_url = image_url;
        this.name = name;
        this.isTitle = isTitle;
    }

    public boolean isTitle() {
        return isTitle;
    }
}

/*
 * Carries the filters and page of a course list query, which ApiCourse.list and moduleList read
 * through the getters. The filter strings start null and the page starts at 1; firstPage returns
 * to 1 for a fresh search and nextPage advances before the next request.
 */
package com.ixdalio.rx.network.course;

/**
 * The filters of a course list request; page counts from 1 and moves with firstPage/nextPage.
 * A null or empty value leaves its filter out.
 */
public class RequestCourseListQueryParameter {
    private String loginName;
    private String categoryId;
    private String word;
    private String isPackage;
    private String sort;
    private String price;
    private String from;
    private int page = 1;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getPage() {
        return page;
    }

    public void firstPage() {
        page = 1;
    }

    public void nextPage() {
        page++;
    }

    public void previousPage() {
        // Never goes below 1: from page 3 it gives 2, from page 1 it stays 1; nextPage has no
        // matching upper limit.
        if (page > 1) page--;
    }

    public boolean isFirstPage() {
        return page == 1;
    }
}

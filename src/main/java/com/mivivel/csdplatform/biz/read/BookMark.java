/*
 * Holds one page's place in the book and serves both as a page-list entry and as a saved mark: a
 * page index, a description, and begin and end offsets. Its plain getters and setters let the JSON
 * mapper read and fill it.
 */
package com.mivivel.csdplatform.biz.read;

public class BookMark {
    private int page; //index on whole book
    private String desc;
    private int begin ;//index each page content
    private int end;//index each page content

    public int getBegin() {
        return begin;
    }

    public String getDesc() {
        return desc;
    }

    public int getEnd() {
        return end;
    }

    public int getPage() {
        return page;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Lists all four fields, for log lines.
     */
    @Override
    public String toString() {
        return "BookMark{" +
                "page=" + page +
                ", desc='" + desc + '\'' +
                ", begin=" + begin +
                ", end=" + end +
                '}';
    }
}

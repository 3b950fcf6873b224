/*
 * Holds one book's name, length, file path, page list, bookmark list and read percent. Day_Mode
 * and Night_Mode are the values BookFavoriteAdatper compares against the stored reading mode.
 */
package com.mivivel.csdplatform.biz.read;

import java.util.ArrayList;
import java.util.List;

public class BookInfo {
	public final static int Day_Mode = 0;
	public final static int Night_Mode = 1;
	
	private String name;
	private long leng;
	private String filePath;
	/**
	 * Both lists start empty. The setters replace the list reference and accept null.
	 */
	private List<BookMark> pages = new ArrayList<BookMark>();

	/**
	 * getPageSize reports the size of pages, not this field.
	 */
	private int pageSize;

	private float readPercent;
	
	private List<BookMark> marks = new ArrayList<BookMark>();

	public String getFilePath() {
		return filePath;
	}

	
	public long getLeng() {
		return leng;
	}

	public List<BookMark> getMarks() {
		return marks;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns -1 only after setPages(null). Otherwise it returns the number of pages, which is 0
	 * by default.
	 */
	public int getPageSize() {
		if (pages != null) {
			return pages.size();
		}
		return -1;
	}

	public List<BookMark> getPages() {
		return pages;
	}

	public float getReadPercent() {
		return readPercent;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	
	public void setLeng(long leng) {
		this.leng = leng;
	}

	public void setMarks(List<BookMark> marks) {
		this.marks = marks;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPages(List<BookMark> pages) {
		this.pages = pages;
	}

	public void setReadPercent(float readPercent) {
		this.readPercent = readPercent;
	}


	@Override
	public String toString() {
		return "BookInfo{" +
				"name='" + name + '\'' +
				", leng=" + leng +
				", filePath='" + filePath + '\'' +
				", pageSize=" + pageSize +
				", readPercent=" + readPercent +
				", pages=" + pages +
				", marks=" + marks +
				'}';
	}
}

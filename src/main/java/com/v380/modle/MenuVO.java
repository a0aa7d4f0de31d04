/*
 * Plain holder for one tab's data, filled only through setters; fields stay null or 0 until set,
 * and nothing checks that index matches where the tab is actually shown.
 */
package com.v380.modle;

/**
 * A tab of the main screen: its title, normal and selected icon, and position.
 */
public class MenuVO {

	private String title;
	private int imageId;
	private int selectImageId;
	private int index;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public int getSelectImageId() {
		return selectImageId;
	}

	public void setSelectImageId(int selectImageId) {
		this.selectImageId = selectImageId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}

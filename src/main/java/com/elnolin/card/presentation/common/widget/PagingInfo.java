/*
 * Serializable holder for one list's paging state: a title, a visibility flag, page number and
 * size, offset and limit, and a row and column index. It only stores values. Nothing here derives
 * offset from page number or keeps the fields consistent, so callers set each one.
 */
package com.elnolin.card.presentation.common.widget;

import java.io.Serializable;

public class PagingInfo implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 2684657309332033242L;

	private String title;
	
	private boolean visible;
	
	private int pageNumber;
	
	private int pageSize;
	
	private int offset;
	
	private int limit;
	
	private int rowIndex;
	
	private int columnIndex;
	
	/**
	 * Leaves every int at zero, title null and visible false.
	 */
	public PagingInfo() {}
	
	/**
	 * Sets only size and title; page number, offset and limit start at zero.
	 */
	public PagingInfo(int pageSize, String title) {
		this.pageSize = pageSize;
		this.title = title;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getOffset() {
		return offset;
	}

	public int getLimit() {
		return limit;
	}

	public String getTitle() {
		return title;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public int getColumnIndex() {
		return columnIndex;
	}

	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}
}

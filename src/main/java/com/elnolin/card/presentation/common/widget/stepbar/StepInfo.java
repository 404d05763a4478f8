/*
 * Holds one step's label text and status; the step widgets compare the status with
 * STATUS_COMPLETED and STATUS_ATTENTION, and any other value, including the default 0, counts as
 * neither.
 */
package com.elnolin.card.presentation.common.widget.stepbar;

public class StepInfo {

	public static final int STATUS_ATTENTION = -1;
	public static final int STATUS_COMPLETED = 1;
	private String text;
	private int status;
	
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	public StepInfo() {
		
	}
	public StepInfo(String text , int status) {
		this.text = text;
		this.status = status;
	}
	
	
}

/*
 * Holds a shop's review summary: the total review count, a list of individual comments, three
 * numeric ratings (environment, speed, taste) and a favourable-review rate. The class implements
 * Serializable and has plain getters and setters that store and return references unchanged, with
 * no validation.
 */
package com.elnolin.card.data.entity.home;

import java.io.Serializable;
import java.util.LinkedList;

public class ShopCommentVo implements Serializable {

	/**
	 * 总条数
	 */
	private int commentCount;

	/**
	 * 评价集合
	 */
	private LinkedList<Comment> customerCommentList;

	/**
	 * 环境
	 */
	private double environment;

	/**
	 * 好评率
	 */
	private String goodPercent;

	/**
	 * 速度
	 */
	private double speed;

	/**
	 * 口味
	 */
	private double taste;

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * Returns the stored list itself, so callers that add or remove entries change this object's
	 * contents; it is null until the setter is called.
	 */
	public LinkedList<Comment> getCustomerCommentList() {
		return customerCommentList;
	}

	public void setCustomerCommentList(LinkedList<Comment> customerCommentList) {
		this.customerCommentList = customerCommentList;
	}

	public double getEnvironment() {
		return environment;
	}

	public void setEnvironment(double environment) {
		this.environment = environment;
	}

	/**
	 * The favourable-review rate is kept as text rather than a number, so any formatting it
	 * carries is passed through as is.
	 */
	public String getGoodPercent() {
		return goodPercent;
	}

	public void setGoodPercent(String goodPercent) {
		this.goodPercent = goodPercent;
	}

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public double getTaste() {
		return taste;
	}

	public void setTaste(double taste) {
		this.taste = taste;
	}

}

/*
 * Serializable result of a QR scan. It holds scan details, an invalid flag, cart counts, a numeric
 * type, a redirect URL, a cookie list, cart type summaries, a flag for whether the head count is
 * set, and a server update time. A locally attached ScanRecord is kept alongside those server
 * values through its own accessors. No member derives one field from another, so each value is
 * exactly what was last set or deserialized.
 */
package com.elnolin.card.data.entity.order;

import com.google.gson.annotations.SerializedName;
import com.elnolin.card.data.entity.carts.CartBriefInfo;
import com.elnolin.card.data.entity.scan.ScanRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QrResult implements Serializable {

	private ScanBeanVo scanBeanVo;
	private boolean invalid;
	private CartCountVo cartCountVo;
	/**
	 * A bare int with no constants defined here; its meaning is left to callers.
	 */
	private int type;
	private String redirectUrl;
	/**
	 * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances.
	 */
	private ArrayList<CookieVo> cookie;
	private List<CartBriefInfo> cartTypes;
	/**
	 * Gson reads and writes this field under the JSON key is_set_people instead of the field name.
	 * The accessors are isSetPeople and setIsSetPeople.
	 */
	@SerializedName( "is_set_people" )
	private boolean isSetPeople;
	private long lastUpdateTime;// 服务器返回的最后更新时间
	/**
	 * Its accessors drop the m prefix, exposing it as getLocalScanRecord and setLocalScanRecord.
	 */
	private ScanRecord mLocalScanRecord;

	public ScanRecord getLocalScanRecord() {
		return mLocalScanRecord;
	}

	public void setLocalScanRecord( ScanRecord mLocalScanRecord ) {
		this.mLocalScanRecord = mLocalScanRecord;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl( String redirectUrl ) {
		this.redirectUrl = redirectUrl;
	}

	public int getType() {
		return type;
	}

	public void setType( int type ) {
		this.type = type;
	}

	public ArrayList<CookieVo> getCookie() {
		return cookie;
	}

	public void setCookie( ArrayList<CookieVo> cookie ) {
		this.cookie = cookie;
	}

	public boolean isSetPeople() {
		return isSetPeople;
	}

	public void setIsSetPeople( boolean isSetPeople ) {
		this.isSetPeople = isSetPeople;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime( long lastUpdateTime ) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public boolean isInvalid() {
		return invalid;
	}

	public void setInvalid( boolean invalid ) {
		this.invalid = invalid;
	}

	public ScanBeanVo getScanBeanVo() {
		return scanBeanVo;
	}
	
	public void setScanBeanVo(ScanBeanVo scanBeanVo) {
		this.scanBeanVo = scanBeanVo;
	}

	public List<CartBriefInfo> getCartTypes() {
		return cartTypes;
	}

	public void setCartTypes( List<CartBriefInfo> cartTypes ) {
		this.cartTypes = cartTypes;
	}

	public CartCountVo getCartCountVo() {
		return cartCountVo;
	}

	public void setCartCountVo( CartCountVo cartCountVo ) {
		this.cartCountVo = cartCountVo;
	}
}

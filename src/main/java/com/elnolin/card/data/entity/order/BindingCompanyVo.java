/*
 * A serializable record of one enterprise's id and name with four independent boolean flags. The
 * fields keep the "is" prefix, so field-based serializers use keys such as isBind, while the bean
 * accessors expose bind, valid, apply and success.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

public class BindingCompanyVo implements Serializable  {
	/**
	 * 企业id
	 */
	private String enterpriseId;
	/**
	 * 企业名称
	 */
	private String enterpriseName;
	/**
	 * 是否绑定过
	 */
	private boolean isBind;
	/**
	 * 是否只需验证导入
	 */
	private boolean isValid;
	/**
	 * 是否在申请中
	 */
	private boolean isApply;
	
	/**
	 * Set and read only through setSuccess and isSuccess; nothing here derives any flag from
	 * another.
	 */
	private boolean isSuccess;
	
	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public boolean isBind() {
		return isBind;
	}

	public void setBind(boolean isBind) {
		this.isBind = isBind;
	}

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public boolean isApply() {
		return isApply;
	}

	public void setApply(boolean isApply) {
		this.isApply = isApply;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
}

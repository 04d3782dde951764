/*
 * Holds a verification response: a code string with accessors and a public DataEntity. The
 * DataEntity has cardNo, cardType, fullName, phoneNo, post and touristGuideCardStatus, all stored
 * and returned unchanged.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class VerifyMsgEntity  implements Serializable{

	private String code;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public DataEntity data;
	/**
	 * Non-static inner class, so an instance is made from an enclosing VerifyMsgEntity, as in
	 * msg.new DataEntity().
	 */
	public class DataEntity implements Serializable{
		private String cardNo;
		private int cardType;
		private String fullName;
		private String phoneNo;
		private String post;

		public void setPost(String post) {
			this.post = post;
		}

		public void setCardType(int cardType) {
			this.cardType = cardType;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public void setTouristGuideCardStatus(int touristGuideCardStatus) {
			this.touristGuideCardStatus = touristGuideCardStatus;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public void setPhoneNo(String phoneNo) {
			this.phoneNo = phoneNo;
		}

		public String getPost() {
			return post;
		}

		public int getCardType() {
			return cardType;
		}

		public String getFullName() {
			return fullName;
		}

		public int getTouristGuideCardStatus() {
			return touristGuideCardStatus;
		}

		public String getCardNo() {
			return cardNo;
		}

		public String getPhoneNo() {
			return phoneNo;
		}

		/**
		 * Declared last but used by the accessors above. As an int, it reads 0 until set.
		 */
		private int touristGuideCardStatus;
	}
}

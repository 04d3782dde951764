/*
 * Holds a user info response: a private code string with accessors and a public DataEntity field.
 * The DataEntity has city, portraitFid, fullName, applyAuthType, weChatStatus and a public
 * fileInfoExt record. DataEntity and FileInfoExtEntity are both non-static inner classes. A
 * FileInfoExtEntity therefore needs an enclosing DataEntity, which in turn needs an enclosing
 * UserInfoEntity.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class UserInfoEntity implements Serializable{
	private String code;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Public and null until assigned; callers reach the user fields through it directly after
	 * checking it.
	 */
	public DataEntity data;
	public class DataEntity implements Serializable{
		/**
		 * Created as dataEntity.new FileInfoExtEntity(), it holds a reference to that DataEntity.
		 * Serializing it also serializes the enclosing objects through that reference.
		 */
		public class FileInfoExtEntity implements Serializable{

			private String fileName;
			private int fileSize;
			private String fileSuffix;
			private String fullFileName;
			private String fullPath;
			private String groupName;
			private String id;
			private String path;

			public void setFullPath(String fullPath) {
				this.fullPath = fullPath;
			}

			public void setPath(String path) {
				this.path = path;
			}

			public void setFileName(String fileName) {
				this.fileName = fileName;
			}

			public void setGroupName(String groupName) {
				this.groupName = groupName;
			}

			public void setFileSize(int fileSize) {
				this.fileSize = fileSize;
			}

			public void setFileSuffix(String fileSuffix) {
				this.fileSuffix = fileSuffix;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setFullFileName(String fullFileName) {
				this.fullFileName = fullFileName;
			}

			public String getFullPath() {
				return fullPath;
			}

			public String getPath() {
				return fullPath;
			}

			public String getFileName() {
				return fileName;
			}

			public String getGroupName() {
				return groupName;
			}

			public int getFileSize() {
				return fileSize;
			}

			public String getFileSuffix() {
				return fileSuffix;
			}

			public String getId() {
				return id;
			}

			public String getFullFileName() {
				return fullFileName;
			}
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setPortraitFid(String portraitFid) {
			this.portraitFid = portraitFid;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public void setApplyAuthType(int applyAuthType) {
			this.applyAuthType = applyAuthType;
		}

		/**
		 * Fields are declared after their setters, which Java allows. All three strings read null
		 * until set.
		 */
		private String city;
		private String portraitFid;
		private String fullName;

		public String getCity() {
			return city;
		}

		public String getPortraitFid() {
			return portraitFid;
		}

		public String getFullName() {
			return fullName;
		}

		public int getApplyAuthType() {
			return applyAuthType;
		}

		/**
		 * applyAuthType and weChatStatus are int codes that read 0 until set; no method here
		 * interprets their values.
		 */
		private int applyAuthType;
		private int weChatStatus;

		public int getWeChatStatus() {
			return weChatStatus;
		}

		public void setWeChatStatus(int weChatStatus) {
			this.weChatStatus = weChatStatus;
		}

		/**
		 * Public field without accessors, null until assigned.
		 */
		public FileInfoExtEntity fileInfoExt;
	}
}

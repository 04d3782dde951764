/*
 * Carries an upload response: a public code string and a public DataEntity describing a stored
 * file. The DataEntity also has a sourceTag that records which of two tag constants applies to the
 * file. DataEntity is a non-static inner class, so each instance belongs to an enclosing
 * UploadFileEntity and is created from one, as in outer.new DataEntity().
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class UploadFileEntity implements Serializable {
	/**
	 * The two sourceTag values, 0 and 1. Nothing here rejects other ints passed to setSourceTag.
	 */
	public static final int TAG_OLD_IMAGE_FROM_NET_WORK=0;
	public static final int TAG_NEW_IMAGE_FROM_LOCAL=1;
	public String code;
	public DataEntity data;

	public class DataEntity implements Serializable{

		private String fileName;
		private int fileSize;
		private String fileSuffix;
		private String fullFileName;
		private String fullPath;
		private String groupName;
		private String id;
		private String path;
		private String createTime;
		/**
		 * Starts at TAG_OLD_IMAGE_FROM_NET_WORK (0) when a DataEntity is constructed, and changes
		 * only through setSourceTag.
		 */
		private int sourceTag=TAG_OLD_IMAGE_FROM_NET_WORK;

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

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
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

		public String getCreateTime() {
			return createTime;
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

		public int getSourceTag() {
			return sourceTag;
		}

		public void setSourceTag(int sourceTag) {
			this.sourceTag = sourceTag;
		}
	}
}

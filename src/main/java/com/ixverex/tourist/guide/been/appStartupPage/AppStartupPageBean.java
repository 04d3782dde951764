package com.ixverex.tourist.guide.been.appStartupPage;

import com.ixverex.tourist.guide.been.FileEntity;

/**
 * 启动页图片: the same {code, data{fullPath, createTime, ...}} reply as FileEntity
 */
public class AppStartupPageBean extends FileEntity {
}

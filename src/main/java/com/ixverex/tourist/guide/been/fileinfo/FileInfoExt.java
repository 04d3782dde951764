/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.ixverex.tourist.guide.been.fileinfo;

import java.io.Serializable;

public class FileInfoExt implements Serializable {
}

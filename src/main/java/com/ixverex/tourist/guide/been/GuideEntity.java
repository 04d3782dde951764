/*
 * Serializable list item pairing a guide's name and picture URL with a selection flag.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class GuideEntity implements Serializable {
    public String picUrl;
    public boolean isSelected;
    public String guideName;


}

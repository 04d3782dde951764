/*
 * Two public String fields, code and data, set and read directly with no accessors.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class ResgEntity  implements Serializable {
    public String code;
    public String data;
}

/*
 * Serializable response with an outer code and a data block that carries its own, separate code
 * string.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

public class CodeEntity implements Serializable{

    public String code;

    public DataEntity data;

    public static class DataEntity implements Serializable{

        public String code;
    }
}

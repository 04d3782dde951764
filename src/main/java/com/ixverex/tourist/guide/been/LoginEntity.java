/*
 * Serializable login response with a code, a message and a data block. The data block carries the
 * account's id, type, status, auth type and token, plus linked WeChat ids and status strings.
 * Jackson's NON_EMPTY inclusion on both classes leaves out null and empty values when the objects
 * are written as JSON.
 */
package com.ixverex.tourist.guide.been;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class LoginEntity implements Serializable {

    /**
     * code and data are public fields read directly, while message goes through its getter and
     * setter.
     */
    public String code;
    private String message;
    public DataEntity data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared without static, so each instance holds a reference to an enclosing LoginEntity and
     * can only be created through one.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public class DataEntity implements Serializable {

        /**
         * Public fields with no accessors. The int fields read 0 when unset.
         */
        public int applyAuthType;
        public String id;
        public int accType;
        public String phoneNo;
        public int status;
        /**
         * Session token. toString prints it in full, together with phoneNo and the WeChat ids.
         */
        public String token;
        private String weChatOpenId;
        private String weChatUnionId;
        private String weChatStatus;
        private String passwdStatus;
        private String reason;

        public String getPasswdStatus() {
            return passwdStatus;
        }

        public void setPasswdStatus(String passwdStatus) {
            this.passwdStatus = passwdStatus;
        }

        public String getWeChatStatus() {
            return weChatStatus;
        }

        public void setWeChatStatus(String weChatStatus) {
            this.weChatStatus = weChatStatus;
        }

        public String getWeChatUnionId() {
            return weChatUnionId;
        }

        public void setWeChatUnionId(String weChatUnionId) {
            this.weChatUnionId = weChatUnionId;
        }

        public String getWeChatOpenId() {
            return weChatOpenId;
        }


        public void setWeChatOpenId(String weChatOpenId) {
            this.weChatOpenId = weChatOpenId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        /**
         * Lists every DataEntity field, with strings in quotes and ints without them. Null strings
         * print as the word null.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "applyAuthType=" + applyAuthType +
                    ", id='" + id + '\'' +
                    ", accType=" + accType +
                    ", phoneNo='" + phoneNo + '\'' +
                    ", status=" + status +
                    ", token='" + token + '\'' +
                    ", weChatOpenId='" + weChatOpenId + '\'' +
                    ", weChatUnionId='" + weChatUnionId + '\'' +
                    ", weChatStatus='" + weChatStatus + '\'' +
                    ", passwdStatus='" + passwdStatus + '\'' +
                    ", reason='" + reason + '\'' +
                    '}';
        }
    }
}

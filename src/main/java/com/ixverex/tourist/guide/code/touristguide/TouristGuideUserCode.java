/*
 * Catalogues guide-user error responses, mostly ELK_003xxx string codes, each paired with the
 * Chinese message shown when a registration, login or profile field check fails.
 */
package com.ixverex.tourist.guide.code.touristguide;

/**
 * <p>
 * 向导用户异常状态码枚举
 * </p>
 */
public enum TouristGuideUserCode {

    REGISTER("ELK_003000","手机号未注册"),
    REGISTERED("ELK_003001","手机号已注册"),
    UNAUTHENTICATE("ELK_003002","向导未认证"),
    PHONENO_OR_PASSS_ERROR("ELK_003003","手机号码或密码错误"),
    PHONENO_EMPTY("ELK_003005","手机号不能为空"),
    /**
     * The message asks for exactly 11 digits, so phone numbers of any other length or with
     * non-digits get this code.
     */
    PHONENO_LIMIT("ELK_003006","请输入11位数字"),
    PASSWD_EMPTY("ELK_002007","密码不能为空"),
    /**
     * The message allows 6 to 15 characters of any kind for passwords.
     */
    PASSWD_LIMIT("ELK_003008","请输入6~15位任意字符"),
    /**
     * The message caps showcase images at nine.
     */
    IMAGES_LIMIT("ELK_003009","只允许上传9张风采图片"),
    LIKED("ELK_003010","该向导已点赞过"),
    FULLNAME("ELK_003011","名字不能为空且不能超过5个字符"),
    SEX("ELK_003012","性别不能为空"),
    POST("ELK_003013","职业不能空且不能超过8个字符"),
    CITY("ELK_003014","城市不能为空"),
    CARDTYPE("ELK_003015","证件类型不能为空"),
    CARDNO("ELK_003016","证件号码不能为空且不能超过18个字符"),
    CARDFILE("ELK_003017","证件文件不能为空"),
    PETNAME("ELK_003018","昵称不能为空且不能超过15个字符"),
    AGE("ELK_003019","年龄不能为空且只能为不超过3位的数字"),
    LIVELIFE("ELK_003020","居住年限不能为空且只能为不超过3位的数字"),
    HOMETOWN("ELK_003021","家乡不能为空且不能超过12个字符"),
    LANG("ELK_003022","精通语言不能不超过16个字符"),
    PERSONALDESC("ELK_003023","个人特长不能不超过255个字符"),
    SPECIALDESC("ELK_003024","个人特长不能不超过255个字符"),
    PERSONALITYLABELS("ELK_003025","个性标签不能超过30个字符"),
    /**
     * PERSONALITYLABELS limits the label text to 30 characters, while this code caps how many
     * labels may be ticked at four.
     */
    PERSONALITYLABELSCOUNT("ELK_003026","个性标签勾选不能超过4个"),
    AREA("ELK_003027","所选区域不能为空"),
    SETMEAL("ELK_003028","是否有车必选"),
    NOTCARPRICE("ELK_003029","不带车服务价必填"),
    HADCARPRICE("ELK_003030","带车服务价必填"),
    TOURISTGUIDECARDFID("ELK_003031","请上传导游证文件！"),
    PORTRAITFID("ELK_003032","请上传头像文件！"),

    ;


    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    TouristGuideUserCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}

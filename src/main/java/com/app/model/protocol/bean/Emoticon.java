/*
 * Plain bean of two strings with getters only; it is not a BaseProtocol.
 */
package com.app.model.protocol.bean;

/**
 * 表情: 文字标签 (如 "[微笑]") 和它的图片文件
 */
public class Emoticon {

    private String tag;
    private String file;

    public String getTag() {
        return tag;
    }

    public String getFile() {
        return file;
    }
}

package com.pelretor.yun.model;

/**
 * A photo of a satellite-image site check: its file or address (src), its JPEG as a data URI
 * (base64, what is uploaded) and the check's project id.
 */
public class ExaminePhotoBean {
    private String id;
    private String src;
    private String base64;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}

/*
 * Holds audio encoder settings (bit rate, maximum input size and MIME type) and can only be
 * created through the nested Builder, since the constructor is private. A value of -1, or an empty
 * MIME, marks a field as unset, and isEmpty reports whether any field is still unset. The
 * Builder's setters write straight into one instance, and build returns that same instance.
 */
package com.yk.media.core.record.video.params;

import android.text.TextUtils;

public class AudioEncodeParam {
    private int bitRate = -1;//比特率
    private int maxInputSize = -1;//最大输入大小
    private String mime;//mime type

    public int getBitRate() {
        return bitRate;
    }

    public int getMaxInputSize() {
        return maxInputSize;
    }

    public String getMime() {
        return mime;
    }

    public boolean isEmpty() {
        // True if any single field is unset; for example, bitRate 128000, a non-empty mime and
        // maxInputSize -1 still gives true.
        return (bitRate == -1 || maxInputSize == -1 || TextUtils.isEmpty(mime));
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setMaxInputSize(int maxInputSize) {
        this.maxInputSize = maxInputSize;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public static class Builder {
        /**
         * Because build returns this instance rather than a copy, Builder setters called after
         * build still change the object already returned.
         */
        private AudioEncodeParam audioEncodeParam = new AudioEncodeParam();

        public AudioEncodeParam build() {
            return audioEncodeParam;
        }

        public Builder setBitRate(int bitRate) {
            this.audioEncodeParam.setBitRate(bitRate);
            return this;
        }

        public Builder setMaxInputSize(int maxInputSize) {
            this.audioEncodeParam.setMaxInputSize(maxInputSize);
            return this;
        }

        public Builder setMime(String mime) {
            this.audioEncodeParam.setMime(mime);
            return this;
        }
    }

    private AudioEncodeParam() {

    }
}

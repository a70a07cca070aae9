package com.yk.media.core.record.video;

/**
 * 录制结果回调
 *
 */
public interface OnRecordListener {

    /**
     * 录制时间
     */
    void onRecordTime(long record);

    /**
     * 录制异常
     */
    void onRecordError(Exception e);


    /**
     * 录制取消
     */
    void onRecordCancel();

    /**
     * 开始录制
     */
    void onRecordStart();

    /**
     * 录制完成
     */
    void onRecordComplete(String videoPath);
}

/*
 * Callback interface with three methods, carrying back a screenshot path, a boolean completion
 * result, and ImageMark entries keyed by Integer.
 */
package com.jh.live.governance.interfaces;

import com.jh.live.governance.model.ImageMark;

import java.util.HashMap;

/**
 * 截图获取图片和视频第一帧图片关闭按钮点击返回回调监听
 */
public interface DragStepBackListener
{

    void VideoScreenshotBack(String path);//视频返回及路径

    void ImageResultChoiceBack(boolean result);//点击完成

    void ImageMarkBack(HashMap<Integer, ImageMark> hashMap);//添加的标注
}

package com.calrono.jess.arms.glide;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * @description 把图片裁剪成圆形 (Glide 的 {@link CircleCrop})
 */
public class CircleCropTransformation extends CircleCrop {
}

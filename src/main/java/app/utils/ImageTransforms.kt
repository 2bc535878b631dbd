/*
 * Builds Glide request options that center-crop an image and then round its corners; the crop runs
 * first, so the rounding falls on the visible edges.
 */
package app.utils

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImageTransforms {

    @JvmStatic
    fun create(): RequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(16))
}

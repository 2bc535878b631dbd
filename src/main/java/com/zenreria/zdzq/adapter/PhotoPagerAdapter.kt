/*
 * Supplies full-size ImageView pages to a RecyclerView-based pager, loading URLs through Glide and
 * resource ids directly.
 */
package com.zenreria.zdzq.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** Pages of the viewer: page i shows imageUrls[i] when it exists, else imageResIds[i]. */
class PhotoPagerAdapter(
    private val activity: Activity,
    private val imageUrls: List<String>,
    private val imageResIds: List<Int>
) : RecyclerView.Adapter<PhotoPagerAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * With 2 URLs and 5 ids there are 5 pages: pages 0 and 1 load the URLs and pages 2 to 4 show
     * ids 2 to 4, so ids 0 and 1 are never shown.
     */
    override fun getItemCount() = maxOf(imageUrls.size, imageResIds.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoViewHolder(ImageView(activity).apply {
        /**
         * Each page fills its parent in both directions.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (position < imageUrls.size) {
            // Glide.with(activity) ties the load to the activity's lifecycle, and loading into a
            // reused view replaces that view's earlier request.
            Glide.with(activity).load(imageUrls[position]).into(holder.imageView)
        } else {
            holder.imageView.setImageResource(imageResIds[position])
        }
    }
}

/*
 * Lists videos of one type from the LitePal database and opens a player for the tapped one. start
 * passes a title and a type through intent extras. initViews puts the title on the top bar, builds
 * the RecyclerView and its adapter, and then loads every Videos row whose type column equals the
 * given type, in random order. A tap looks up the video by its position in the videos field and
 * sends it to VideoPlayerActivity under the "video" extra.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.VideosAdapter;
import com.zenreria.zdzq.databinding.ActivityShowVideoListBinding;
import com.zenreria.zdzq.entity.Videos;

import java.util.List;

import org.litepal.LitePal;

public class ShowVideoListActivity extends AdActivity<ActivityShowVideoListBinding> {

    /**
     * Extra keys shared by start and initViews; both sides must use these constants.
     */
    public static String EXTRA_TYPE = "mextra_type";
    public static String EXTRA_TITLE = "mextra_title";

    public VideosAdapter adapter;
    public List<Videos> videos;

    public String type = "";
    public String title = "";

    public static void start(Context context, String title, String type) {
        context.startActivity(
                new Intent(context, ShowVideoListActivity.class)
                        .putExtra(EXTRA_TITLE, title)
                        .putExtra(EXTRA_TYPE, type)
        );
    }

    @Override
    protected void initViews() {
        binding.topBar.addLeftImageButton(R.drawable.qmui_icon_topbar_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        title = getIntent().getStringExtra(EXTRA_TITLE);
        // When the extra is missing this is null, and loadVideos passes that null as the query
        // argument.
        type = getIntent().getStringExtra(EXTRA_TYPE);

        binding.topBar.setTitle(title);

        // Must run before loadVideos, which calls adapter.setList on the adapter created here.
        setupRecyclerView();
        loadVideos();
    }

    public void loadVideos() {
        videos = LitePal.where("type = ?", type)
                .order("RANDOM()")
                .find(Videos.class);

        adapter.setList(videos);
    }

    public void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VideosAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                           @NonNull View view, int position) {
                // The tap reads from the videos field rather than the adapter, so the position
                // relies on videos being the same list last given to setList.
                Videos selectedVideo = videos.get(position);
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                // This putExtra overload compiles only if Videos is Serializable or Parcelable.
                intent.putExtra("video", selectedVideo);
                context.startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }
}

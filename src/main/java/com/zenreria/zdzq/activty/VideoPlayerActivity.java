/*
 * Plays the Videos item passed as the serializable extra "video", uses its title on the top bar
 * and gives the video view standard playback controls.
 */
package com.zenreria.zdzq.activty;

import android.net.Uri;
import android.widget.MediaController;

import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.ActivityVideoPlayerBinding;
import com.zenreria.zdzq.entity.Videos;

public class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding> {

    @Override
    protected void initViews() {
        // initViews runs from BaseActivity.onCreate after binding is set; if the extra is missing,
        // the next line throws.
        Videos video = (Videos) getIntent().getSerializableExtra("video");
        binding.topBar.setTitle(video.title);
        binding.topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        binding.videoView.setMediaController(new MediaController(this));
        binding.videoView.setVideoURI(Uri.parse(video.url));
        binding.videoView.start();
    }
}

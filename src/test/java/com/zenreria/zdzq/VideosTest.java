/*
 * Checks the video list screen and three list adapters. The first test starts the list through its
 * static start helper from a bare activity, then builds the player from the intent that a row
 * click started. The adapter tests bind made-up items in a bare RecyclerView that show measures
 * and lays out at once. They read background drawables back as resource ids through Robolectric's
 * drawable shadows.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prkuzp.knlcnx.ehfygshjjay.R;
import com.zenreria.zdzq.activty.ShowVideoListActivity;
import com.zenreria.zdzq.activty.VideoPlayerActivity;
import com.zenreria.zdzq.adapter.CourseAdapter;
import com.zenreria.zdzq.adapter.Tab2icAdapter;
import com.zenreria.zdzq.adapter.TabTvAdapter;
import com.zenreria.zdzq.entity.TabTvModel;
import com.zenreria.zdzq.entity.Videos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Test
    public void typeListsItsVideosAndRowOpensPlayer() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent that start launches is recorded on the bare launcher activity and used to
        // build the list screen.
        ShowVideoListActivity.start(launcher, "英语", "英语");
        ShowVideoListActivity list = Robolectric.buildActivity(ShowVideoListActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Runs queued main-looper work so the rows are bound before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Expects exactly three row views for the type 英语 in the data the app loads.
        assertEquals(3, list.binding.recyclerView.getChildCount());
        View row = list.binding.recyclerView.getChildAt(0);
        Videos first = list.videos.get(0);
        assertEquals(first.title, text(row, R.id.title));
        // The row's hint shows the type passed to start.
        assertEquals("英语", text(row, R.id.tv_hint));

        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals(first.title, player.binding.topBar.getTopBar().getTitle().toString());
        // The player gets the title and URL of the first video in the list.
        assertEquals(first.url, shadowOf(player.binding.videoView).getVideoURIString());
    }

    @Test
    public void courseTagBackgroundAlternates() {
        CourseAdapter adapter = new CourseAdapter();
        adapter.setList(Arrays.asList(video("a"), video("b")));
        RecyclerView view = show(adapter);
        // Row 0 uses background 1 and row 1 uses background 2.
        assertEquals(R.mipmap.item_list_tv_bg_1, backgroundId(view.getChildAt(0).findViewById(R.id.tv1)));
        assertEquals(R.mipmap.item_list_tv_bg_2, backgroundId(view.getChildAt(1).findViewById(R.id.tv1)));
    }

    @Test
    public void selectedTabIsColoured() {
        TabTvAdapter adapter = new TabTvAdapter();
        // isClick true should give white text on bt_1; false should give tv_1 text on bt_2.
        adapter.setList(Arrays.asList(tab("选中", true), tab("其他", false)));
        RecyclerView view = show(adapter);
        TextView selected = view.getChildAt(0).findViewById(R.id.tv);
        TextView other = view.getChildAt(1).findViewById(R.id.tv);
        Activity activity = (Activity) view.getContext();
        assertEquals(activity.getColor(R.color.white), selected.getCurrentTextColor());
        assertEquals(R.mipmap.item_list_bt_1, backgroundId(selected));
        assertEquals(activity.getColor(R.color.tv_1), other.getCurrentTextColor());
        assertEquals(R.mipmap.item_list_bt_2, backgroundId(other));
    }

    @Test
    public void firstFiveIconsAreLabelled() {
        Tab2icAdapter adapter = new Tab2icAdapter();
        List<Drawable> icons = new ArrayList<>();
        // Six distinct opaque solid colours: 0xFF000000 + i varies only the blue channel, by i.
        for (int i = 0; i < 6; i++) icons.add(new ColorDrawable(0xFF000000 + i));
        adapter.setList(icons);
        RecyclerView view = show(adapter);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 6; i++) labels.add(text(view.getChildAt(i), R.id.tv));
        // Only the first five positions get a region name; the sixth label is empty.
        assertEquals(Arrays.asList("东部", "南部", "中部", "西部", "北部", ""), labels);
    }

    /**
     * Each call builds a new bare activity. The vertical list is measured at exactly 2000×2000
     * pixels and laid out at once, so every row of these short lists has a view without waiting
     * for a layout pass.
     */
    private static RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter);
        activity.setContentView(view);
        int spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 2000, 2000);
        return view;
    }

    private static String text(View row, int id) {
        // Throws if the row has no view with that id, or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int backgroundId(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static Videos video(String title) {
        // Only the title and type1 are set; the other fields keep their defaults.
        Videos videos = new Videos();
        videos.title = title;
        videos.type1 = "tag";
        return videos;
    }

    private static TabTvModel tab(String title, boolean isClick) {
        TabTvModel model = new TabTvModel();
        model.title = title;
        model.isClick = isClick;
        return model;
    }
}

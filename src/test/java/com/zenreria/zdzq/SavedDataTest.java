package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenreria.zdzq.entity.Mword;
import com.zenreria.zdzq.entity.VideoSeedKt;
import com.zenreria.zdzq.entity.Videos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedDataTest {

    @Test
    public void saveThenSaveThrowsKeepsOneRowAndLaterSavesUpdateIt() {
        Mword word = new Mword("apple", "CET4", "苹果", "四级");
        assertTrue(word.save());
        word.saveThrows();
        assertEquals(1, LitePal.where("word = ?", "apple").count(Mword.class));

        word.translation = "苹果树";
        word.save();
        List<Mword> found = LitePal.where("word = ?", "apple").find(Mword.class);
        assertEquals(1, found.size());
        assertEquals("苹果树", found.get(0).translation);
        assertEquals("CET4", found.get(0).type);
        assertEquals(0, LitePal.where("word = ?", "pear").count(Mword.class));
    }

    @Test
    public void seededVideosAreSavedOnceAndFoundByTypeInRandomOrder() {
        int seeded = LitePal.where().count(Videos.class);
        assertTrue(seeded > 0);
        VideoSeedKt.seedVideos(RuntimeEnvironment.getApplication());
        assertEquals(seeded, LitePal.where().count(Videos.class));

        String type = LitePal.where().find(Videos.class).get(0).type;
        List<Videos> ofType = LitePal.where("type = ?", type).order("RANDOM()").find(Videos.class);
        assertEquals(LitePal.where("type = ?", type).count(Videos.class), ofType.size());
        assertTrue(ofType.size() < seeded);
        for (Videos video : ofType) assertEquals(type, video.type);
    }
}

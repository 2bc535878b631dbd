/*
 * Drives the recognition, picture-translation and photograph screens end to end under Robolectric.
 * Native graphics mode makes the drawn test pictures hold real pixels. Helpers draw text into a
 * PNG, poll the main looper until a condition holds, and collect the text of the latest dialog.
 * The tests cover recognised text with copy and share, display and export of a translated picture,
 * which screen a capture opens and with what extras, and how missing input closes a screen or
 * shows a tip.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prkuzp.knlcnx.ehfygshjjay.R;
import com.zenreria.zdzq.activty.DistinguishActivity;
import com.zenreria.zdzq.activty.PhotographActivity;
import com.zenreria.zdzq.activty.TranslatePictureActivity;
import com.zenreria.zdzq.databinding.ActivityDistinguishBinding;
import com.zenreria.zdzq.databinding.ActivityPhotographBinding;
import com.zenreria.zdzq.databinding.ActivityTranslatePictureBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /**
     * Polls up to 300 times at 100 ms, about 30 s, idling the main looper each round so posted
     * work runs. On timeout it returns quietly, and the assertion that follows reports the
     * failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String picture(String text) throws Exception {
        // A white 900x220 image with text at size 90 on baseline y 140, drawn in the paint's
        // default black; every call overwrites the same text.png in the cache.
        Bitmap bitmap = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(90);
        canvas.drawText(text, 40, 140, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "text.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Joins the text of every TextView in the tree depth-first, buttons and edit fields included,
     * since they are TextViews; other leaf views add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static String latestTip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty when no dialog has been shown, so a contains() check on it simply fails.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so work done in onCreate,
        // such as reading extras, has already run.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void recognisedTextIsShownCopiedAndShared() throws Exception {
        // This screen takes its path under "PicturePath", while the translation screen below uses
        // "picturePath", so the case of the key matters.
        DistinguishActivity activity = start(DistinguishActivity.class, new Intent().putExtra("PicturePath", picture("HELLO WORLD")));
        ActivityDistinguishBinding binding = activity.binding;
        // Waits because the text may appear only after later main-thread work.
        waitFor(() -> binding.content.length() > 0);
        String text = binding.content.getText().toString();
        assertTrue(text, text.contains("HELLO"));

        binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        binding.share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes out as a chooser wrapping the real intent, whose EXTRA_TEXT must equal the
        // recognised text.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void translatedPictureIsShownAndExported() throws Exception {
        TranslatePictureActivity activity = start(TranslatePictureActivity.class, new Intent()
                .putExtra("picturePath", picture("HELLO")).putExtra("languageFrom", "en").putExtra("languageTo", "zh"));
        ActivityTranslatePictureBinding binding = activity.binding;
        // A visible save button is the sign the result is ready, and the image must then hold a
        // drawable.
        waitFor(() -> binding.saveButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.saveButton.getVisibility());
        assertNotNull(binding.resultImage.getDrawable());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        binding.saveButton.performClick();
        waitFor(() -> "图片导出成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片导出成功~", ShadowToast.getTextOfLatestToast());

        // A file where the picture folder should be makes the export fail.
        File folder = new File(((App) RuntimeEnvironment.getApplication()).getSavePath());
        // File.delete removes only an empty directory, so its files go first; a plain file then
        // takes the folder's path.
        for (File file : folder.listFiles()) file.delete();
        assertTrue(folder.delete() && folder.createNewFile());
        binding.saveButton.performClick();
        waitFor(() -> "图片导出失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片导出失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captureHandsThePictureToTheNextScreen() {
        // TYPE 0 selects recognition: a capture must open DistinguishActivity with an existing
        // picture file and finish this screen.
        PhotographActivity recognition = start(PhotographActivity.class, new Intent().putExtra("TYPE", 0));
        recognition.binding.captureButton.performClick();
        Intent next = shadowOf(recognition).getNextStartedActivity();
        assertEquals(DistinguishActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("PicturePath")).isFile());
        assertTrue(recognition.isFinishing());

        PhotographActivity translation = start(PhotographActivity.class, new Intent());
        ActivityPhotographBinding binding = translation.binding;
        binding.flashButton.performClick();
        assertEquals(R.mipmap.ic_photograph_flash_t, shadowOf(binding.flashButton.getDrawable()).getCreatedFromResId());
        binding.swapButton.performClick();
        // After one swap the source shows "自动检测" and the target "英语"; the capture then passes the
        // matching codes from ThisUtils' lists, "auto" and "en".
        assertEquals("自动检测", binding.languageFromText.getText().toString());
        assertEquals("英语", binding.languageToText.getText().toString());
        binding.captureButton.performClick();
        next = shadowOf(translation).getNextStartedActivity();
        assertEquals(TranslatePictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("auto", next.getStringExtra("languageFrom"));
        assertEquals("en", next.getStringExtra("languageTo"));
    }

    @Test
    public void missingInputClosesOrWarns() throws Exception {
        // With no picture path, recognition closes at once, and translation closes and toasts
        // "翻译参数错误".
        assertTrue(start(DistinguishActivity.class, new Intent()).isFinishing());
        assertTrue(start(TranslatePictureActivity.class, new Intent()).isFinishing());
        assertEquals("翻译参数错误", ShadowToast.getTextOfLatestToast());

        DistinguishActivity activity = start(DistinguishActivity.class, new Intent().putExtra("PicturePath", "/missing.png"));
        waitFor(() -> latestTip().contains("文件错误"));
        // No dialog that is still showing may contain "正在提取", so the progress tip must be gone
        // after the failure.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("正在提取"));
        // With no recognised text, copy and share must each show their own empty-content tip.
        activity.binding.copy.performClick();
        assertTrue(latestTip().contains("无内容可复制"));
        activity.binding.share.performClick();
        assertTrue(latestTip().contains("无内容可分享"));
    }
}

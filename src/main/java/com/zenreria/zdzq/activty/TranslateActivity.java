/*
 * Runs a dictionary lookup screen: every tap on the back or start button is stored and an ad is
 * shown first, and only when the ad closes is the stored tap acted on. The back button closes the
 * screen. The start button checks the input and calls loadTranslation. That call fetches the
 * dictionary page for the typed text on a worker thread, trims and sanitises its HTML, and posts
 * the result back to the web view. On a network failure it shows a tip instead.
 */
package com.zenreria.zdzq.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.learning.app.resources.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityTranslateBinding;
import com.zenreria.zdzq.view.ProgressWebView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;

public class TranslateActivity extends AdActivity<ActivityTranslateBinding> {

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.result)
    ProgressWebView result;
    @BindView(R.id.qibback)
    QMUIAlphaImageButton qibback;
    /**
     * Set by onClick just before the ad is shown, and read in onAdClosed to decide what the tap
     * should do once the ad is gone.
     */
    private View clickedView;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Queues the dispatch on the UI thread's message queue so it runs after the ad-closed
        // callback returns; the branch taken depends only on the id of the last stored view.
        input.post(new Runnable() {
            @Override
            public void run() {
                int id = clickedView.getId();
                if (id == R.id.qibback) {
                    finish();
                } else if (id == androidx.legacy.v4.R.id.start) {
                    // Empty text shows a tip asking for English or Chinese words or sentences, and
                    // no request is made.
                    if(TextUtils.isEmpty(input.getText().toString()))
                        showTip(input,"请输入英/汉字词句");
                    else
                        loadTranslation(input.getText().toString());
                }
            }
        });
    }

    private int state =-1;
    private void loadTranslation(String text){

        // Fetch the entry from the dictionary site (setting dict_url) and keep only its main section
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The typed text is appended as is to the dict_url setting to form the page
                // address.
                String url = App.setting("dict_url") + text;
                try {
                    // Jsoup.connect(...).get() blocks on network I/O, which is why this runs on a
                    // separate thread rather than the UI thread.
                    final Element document = Jsoup.connect(url).get();
                    document.select("[class=section rel]").remove();
                    document.select("[class=newflag hysytab]").remove();
                    document.select("[class=layout anno]").remove();
                    document.select("[style=left: 130px; position: absolute]").remove();
                    // Removing href from every anchor keeps the link text visible, but the links
                    // no longer point anywhere when shown in the web view.
                    Elements elements=document.getElementsByTag("a");
                    for (Element element :elements){
                        element.removeAttr("href");
                    }
                    String html = document.select("#content div.main div.section ").html();
                    if(html.contains("查看更多")) html = html.replace("查看更多", "");
                    // Drops a trailing 短句 label; for example, "...例句短句" loses its last two
                    // characters and becomes "...例句".
                    if(html.endsWith("短句")) html = html.substring(0, html.length() - "短句".length());
                    // The relaxed safelist keeps common formatting tags and drops everything else,
                    // such as scripts, before the HTML reaches the web view.
                    html = Jsoup.clean(html, Safelist.relaxed());
                    Log.d("TAG", "result: "+html);
                    final String page = html;
                    // Views may only be touched on the UI thread, so hiding the loader and loading
                    // the page are posted through the result view.
                    result.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null base URL means the sanitised fragment is rendered with no
                            // origin to resolve relative links against.
                            result.loadDataWithBaseURL(null,page, "text/html", "utf-8",null);
                        }
                    });



                } catch (IOException e) {
                    e.printStackTrace();
                    // The IOException path also posts to the UI thread, so the loader is hidden
                    // whether or not the fetch succeeds.
                    result.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(input, "查询失败");
                        }
                    });
                }
            }
        }).start();

    }

    @OnClick
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }
}

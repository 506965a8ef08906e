/*
 * Shows a news item's header and body in one view: setDetail fills the title, source, hit count
 * and date views, starts an image fetch for the item's picture, reports a visit, and loads the
 * body HTML into the embedded WebView. When the page finishes loading, injected scripts make each
 * image open the picture viewer through the imagelistner bridge, keep blank-target links inside
 * this WebView, and send the body height back to resize through the App bridge. The share icons
 * read mdetail and the fetched bitmap that setDetail stores, so share clicks do nothing until an
 * item is set. exit sends a second visit record for the same item.
 */
package com.smart.core.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;
import com.smart.core.glide.getImageCacheAsyncTask;
import com.smart.core.share.ShareTools;
import com.smart.core.tools.DateUtil;
import com.smart.core.webview.BaseWebChromeClient;
import com.smart.core.webview.VideoImpl;
import com.smart.jinyang.R;
import com.smart.jinyang.activity.ScanPictureActivity;
import com.smart.jinyang.app.MyApplication;

/**
 * Inflates its own layout in the constructor, so it works both when declared in XML and when
 * created in code.
 */
public class NewsDetailHeaderView extends FrameLayout {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ll_info)
    public LinearLayout mLlInfo;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_hits)
    TextView mhits;

    /**
     * resize casts this view's layout params to LinearLayout.LayoutParams, so the layout must keep
     * it inside a LinearLayout.
     */
    @BindView(R.id.wv_content)
    WebView mWvContent;
    @BindView(R.id.share_icon1)
    ImageView share_icon1;
    @BindView(R.id.share_icon2)
    ImageView share_icon2;
    @BindView(R.id.share_icon3)
    ImageView share_icon3;
    @BindView(R.id.share_icon4)
    ImageView share_icon4;
    @BindView(R.id.share_icon5)
    ImageView share_icon5;
    public ShareTools myshare;
    private Context mContext;
    private LoadWebListener mWebListener;

    public NewsDetailInfo.DetailInfo mdetail;
    /**
     * Replaced on every setDetail call; shares attach its bitmap once loaded and fall back to no
     * image while it is null.
     */
    public getImageCacheAsyncTask ImageCacheAsyncTask;
    private static final String NICK = "demo_user";
    /**
     * Created on the thread that builds the view, and used to move image taps from the script
     * bridge thread onto that thread.
     */
    private Handler localHandler = new Handler();

    public NewsDetailHeaderView(Context context) {
        this(context, null);
    }

    public NewsDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the bound views exist as soon as any constructor returns.
     */
    public NewsDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();

    }

    // Attaches a click handler to every image in the page that opens the image viewer
    private void addImageClickListner() {
        // Each img stores its index in its title attribute, overwriting any title, and the click
        // handler reads it back with parseInt; tapping the third image sends the full URL array
        // and 2. The script calls the imagelistner bridge registered in setDetail, so it only
        // works after that page has loaded.
        mWvContent.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                "var imgUrls = new Array(objs.length);" +
                "for(var i=0;i<objs.length;i++)  {" +
                "imgUrls[i]=objs[i].src;" +
                "objs[i].title=i; " +
                "   objs[i].onclick=function(position)  " +
                "     { " +
                "         window.imagelistner.openImage(imgUrls, parseInt(this.title));" +
                "     }  " +
                " }" +
                "})()");
    }

    private void initView() {
        inflate(getContext(), R.layout.header_news_detail, this);
        // Binding must follow inflate because the views are looked up by id among the children
        // that inflate just added.
        ButterKnife.bind(this, this);
        myshare = new ShareTools(mContext);
    }

    /**
     * Sends a visit record with final flag "1" (setDetail sends "0"), passing the current user's
     * mobile or an empty string when nobody is logged in; does nothing if no item was set.
     */
    public void exit() {
        if (mdetail != null) {
            if (MyApplication.getInstance().getCurrentUser() != null) {
                StatisticsMainInit.newsInfoVisit(MyApplication.getInstance().getCurrentUser().getMobile() + "", mdetail.getId() + "", mdetail.getTitle() + "", mdetail.getTags() + "", "1");
            } else {
                StatisticsMainInit.newsInfoVisit("", mdetail.getId() + "", mdetail.getTitle() + "", mdetail.getTags() + "", "1");
            }
        }

    }

    @OnClick({R.id.share_icon1, R.id.share_icon2, R.id.share_icon3, R.id.share_icon4, R.id.share_icon5})
    public void onViewClicked(View view) {
        // Every branch builds the same item link from the id and passes title, description and id.
        // The image URL and bitmap are passed only when the item has a non-empty image URL and the
        // bitmap has finished loading; otherwise an empty URL and a null bitmap are sent.
        switch (view.getId()) {
            case R.id.share_icon2:
                if (mdetail != null) {
                    if ((mdetail.getImg() != null) && (mdetail.getImg().length() > 0) && (ImageCacheAsyncTask.getBmp() != null)) {
                        myshare.Share_weixin(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), mdetail.getImg(), mdetail.getDes(), ImageCacheAsyncTask.getBmp(), mdetail.getId());
                    } else {
                        myshare.Share_weixin(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), "", mdetail.getDes(), null, mdetail.getId());
                    }
                }
                break;
            case R.id.share_icon3:
                if (mdetail != null) {
                    if ((mdetail.getImg() != null) && (mdetail.getImg().length() > 0) && (ImageCacheAsyncTask.getBmp() != null)) {
                        myshare.Share_qq(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), mdetail.getImg(), mdetail.getDes(), ImageCacheAsyncTask.getBmp(), mdetail.getId());
                    } else {
                        myshare.Share_qq(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), "", mdetail.getDes(), null, mdetail.getId());
                    }
                }
                break;
            case R.id.share_icon4:
                if (mdetail != null) {
                    if ((mdetail.getImg() != null) && (mdetail.getImg().length() > 0) && (ImageCacheAsyncTask.getBmp() != null)) {
                        myshare.Share_qqzone(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), mdetail.getImg(), mdetail.getDes(), ImageCacheAsyncTask.getBmp(), mdetail.getId());
                    } else {
                        myshare.Share_qqzone(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), "", mdetail.getDes(), null, mdetail.getId());
                    }
                }
                break;
            case R.id.share_icon5:
                if (mdetail != null) {
                    if ((mdetail.getImg() != null) && (mdetail.getImg().length() > 0) && (ImageCacheAsyncTask.getBmp() != null)) {
                        myshare.Share_sina(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), mdetail.getImg(), mdetail.getDes(), ImageCacheAsyncTask.getBmp(), mdetail.getId());
                    } else {
                        myshare.Share_sina(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), "", mdetail.getDes(), null, mdetail.getId());
                    }
                }
                break;
            case R.id.share_icon1:
                if (mdetail != null) {

                    if ((mdetail.getImg() != null) && (mdetail.getImg().length() > 0) && (ImageCacheAsyncTask.getBmp() != null)) {
                        myshare.Share_weixinfriend(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), mdetail.getImg(), mdetail.getDes(), ImageCacheAsyncTask.getBmp(), mdetail.getId());
                    } else {
                        myshare.Share_weixinfriend(mdetail.getTitle(), "http://www.news-site.example/Show/news?infoid=" + mdetail.getId(), "", mdetail.getDes(), null, mdetail.getId());
                    }
                }
                break;
        }
    }

    public class JSInterface {
        @JavascriptInterface
        public void openImage(final String[] urls, final int position) {
            localHandler.post(new Runnable() {

                @Override
                public void run() {
                    showImage(urls, position);
                }
            });
        }
    }

    /**
     * Called from the page script after load with the body height in CSS pixels. Only heights
     * under 50 change anything; taller content keeps the WebView's existing layout height.
     * mContext must be an Activity for runOnUiThread.
     */
    @JavascriptInterface
    public void resize(final float height) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (height < 50) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mWvContent.getLayoutParams();
                    // Adds 50 CSS pixels and converts to device pixels; a height of 20 at density
                    // 3 gives (20 + 50) * 3 = 210.
                    params.height = (int) ((height + 50) * getResources().getDisplayMetrics().density);
                    mWvContent.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * detail must be non-null: the image check below tolerates null, but the text fields
     * dereference it directly.
     */
    public void setDetail(NewsDetailInfo.DetailInfo detail, LoadWebListener webListener) {
        mWebListener = webListener;
        this.mdetail = detail;
        // A new fetcher is made in both branches, so a bitmap from a previous item is never
        // reused; with no image URL the bitmap is set to null and shares use the no-image form.
        if ((this.mdetail != null) && (this.mdetail.getImg() != null) && (this.mdetail.getImg().length() > 0)) {
            ImageCacheAsyncTask = new getImageCacheAsyncTask(mContext);
            ImageCacheAsyncTask.execute(new String[]{this.mdetail.getImg()});
        } else {
            ImageCacheAsyncTask = new getImageCacheAsyncTask(mContext);
            ImageCacheAsyncTask.setBmp(null);
        }
        mTvTitle.setText(detail.getTitle());
        mTvAuthor.setText(detail.getCopyfrom());
        mhits.setText("阅" + detail.getHits());
        // The item time is in seconds; multiplying by the long literal 1000L yields milliseconds
        // in long arithmetic, so large values do not overflow int.
        mTvTime.setText(DateUtil.getDate(detail.getTime() * 1000L));
        if (MyApplication.getInstance().getCurrentUser() != null) {
            StatisticsMainInit.newsInfoVisit(MyApplication.getInstance().getCurrentUser().getMobile() + "", detail.getId() + "", detail.getTitle() + "", detail.getTags() + "", "0");
        } else {
            StatisticsMainInit.newsInfoVisit("", detail.getId() + "", detail.getTitle() + "", detail.getTags() + "", "0");
        }
        // JavaScript must be enabled for the injected scripts and both bridges; the chrome
        // client's VideoImpl also needs mContext to be an Activity.
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.setWebChromeClient(new BaseWebChromeClient(new VideoImpl((Activity) mContext, mWvContent)));
        // The body is wrapped in a div whose styles cap every element at the screen width, scale
        // images proportionally and remove paragraph margins; the content is inserted as-is,
        // without escaping.
        String data = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <title>新闻资讯</title>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">\n" +
                "    <meta content=\"yes\" name=\"apple-mobile-web-app-capable\">\n" +
                "    <meta content=\"black\" name=\"apple-mobile-web-app-status-bar-style\">\n" +
                "    <meta content=\"telephone=no\" name=\"format-detection\">\n" +
                "    <meta content=\"email=no\" name=\"format-detection\" />\n" +
                "    <meta name=\"referrer\" content=\"never\">\n" +
                "    <style>\n" +
                "        .akr{font-size:14px;line-height:1.5;color:#666}\n" +
                "        .akr *{max-width:100%!important;box-sizing:border-box!important;-webkit-box-sizing:border-box!important;word-wrap:break-word!important}\n" +
                "        .akr img{max-width:100%!important;height:auto!important}\n" +
                "        .akr p{margin:0}\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"akr\">" + detail.getContent() + "</div>\n" +
                "\n" +
                "</body>\n" +
                "</html>";
        // Both bridges are registered before the page loads so its scripts can reach them:
        // imagelistner for image taps and App for this view's resize method.
        mWvContent.addJavascriptInterface(new JSInterface(), "imagelistner");
        mWvContent.addJavascriptInterface(this, "App");
        mWvContent.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                addImageClickListner();
                // Links targeting _blank are switched to _self so they open in this WebView;
                // reassigning href to itself stores the resolved absolute URL.
                view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.href = link.href;link.setAttribute('target','_self');}}}");
                view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");

                // The listener is optional; when set, it is told after the scripts have been
                // queued, not after they finish.
                if (mWebListener != null) {
                    mWebListener.onLoadFinished();
                }

            }
        });

    }

    /**
     * Opens the picture viewer with every image URL from the page and the index of the tapped one.
     */
    public void showImage(String[] mImageUrl, int userPosition) {
        ScanPictureActivity.startActivity(mContext, mImageUrl, userPosition);
    }


    /**
     * Passed to setDetail and called each time the body page finishes loading.
     */
    public interface LoadWebListener {
        void onLoadFinished();
    }
}

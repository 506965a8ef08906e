/*
 * Routes a tapped home-screen module item to the screen it stands for. GoModuler switches on the
 * item's type and hands some types to helpers that switch again on style or content. Most branches
 * end in NewsUtil.GoTypeinforActivity, which takes a fragment name string and a numeric id made by
 * parseInt, where -1 marks unparsable text. Some branches first check MyApplication's current user
 * and open the login screen instead. Special content keys "3" and "4" fetch a live list over
 * Retrofit before starting a player, and external-app keys call isAvilible before firing a URI
 * intent.
 */
package com.smart.core.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.ColInfoList;
import com.smart.core.cmsdata.model.v1_1.LiveList;
import com.smart.core.cmsdata.model.v1_1.LmInforList;
import com.smart.core.cmsdata.model.v1_1.WapOpinion;
import com.smart.core.creditshop.CreditActivity;
import com.smart.core.xwmcenter.XWMHomeActivity;
import com.smart.jinyang.activity.LifeActivity;
import com.smart.jinyang.activity.LiveActivity;
import com.smart.jinyang.activity.RadioPlayActivity;
import com.smart.jinyang.activity.ShowWapActivity;
import com.smart.jinyang.activity.TypeinforActivity;
import com.smart.jinyang.activity.UploadAllActivity;
import com.smart.jinyang.activity.UserLoginActivity;
import com.smart.jinyang.app.MyApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and no fields, so calls share no state beyond the MyApplication
 * singleton read inside them.
 */
public class ModulerUtil {
    /**
     * 首页模块跳转通用方法
     */
    public static void GoModuler(ColInfoList.ColInfo data,Context context){
        // Types with no case here, such as 9, 12 or 17, fall through the switch and nothing opens.
        switch (data.getType()){
            case 1://手机快应用链接
                // Type 1 treats content as a page address and opens the built-in web view.
                GoShowWapActivity(context,data);
                break;
            case 2://管理配置栏目
                // Type 2 goes to the ColInfo overload below, which chooses the fragment by style
                // rather than by type.
                GoLmsActivity(context, data);
                break;
            case 3://互动报名
                //类型:1活动 2论坛问政 100问政速记
                //频道
                GoLmActivity(context, data);
                break;
            case 4://互动投票
                //类型:1活动 2论坛问政 100问政速记
                //频道
                GoLmActivity(context, data);
                break;
            case 5://调用专题列表，content值为专题模块的id
                // If content is not numeric, parseInt gives -1 and that -1 is still passed on as
                // the id.
                NewsUtil.GoTypeinforActivity(context,parseInt(data.getContent()),"SubjectListFragment",data.getName(),data.getHasbanner());
                break;
            case 6://专题,是某一个专题的ID
                // Type 6 passes the raw content string to GoSpecialActivity, which matches it as a
                // key without parsing it first.
                GoSpecialActivity(context,data);
                break;
            case 7://生活服务,调用系统此项目内容，content值为类型id
                {
                    Intent lifeIntent = new Intent();
                    lifeIntent.setClass(context, LifeActivity.class);
                    // Content is read as the life-service type id and sent under "send_int"; "abc"
                    // would arrive as -1.
                    lifeIntent.putExtra("send_int", ModulerUtil.parseInt(data.getContent()));
                    context.startActivity(lifeIntent);
                }
                break;
            case 8://积分
                {
                    Intent creditIntent = new Intent();
                    // A null current user means nobody is signed in, so the login screen opens
                    // with no toast, unlike type 18.
                    if (MyApplication.getInstance().getCurrentUser() == null) {
                        creditIntent.setClass(context, UserLoginActivity.class);
                    } else {
                        creditIntent.setClass(context, CreditActivity.class);
                    }
                    context.startActivity(creditIntent);
                }
                break;
            case 10://栏目文章列表, content值为栏目ID
                //新闻栏目
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"FragmentColNews",data.getName(),data.getHasbanner());
                break;
            case 11://问答板块入口
                // Type 11 ignores content and sends a fixed id of 0 plus send_int_string 1 to the
                // Q&A fragment.
                Intent questionsAnswersIntent = new Intent();
                questionsAnswersIntent.setClass(context, TypeinforActivity.class);
                questionsAnswersIntent.putExtra("send_title", data.getName());//Fragment传递参数
                questionsAnswersIntent.putExtra("send_int", 0);
                questionsAnswersIntent.putExtra("send_fragmenttype", "QuestionsAnswersFragment");//Fragment传递参数
                questionsAnswersIntent.putExtra("send_int_string", 1);
                context.startActivity(questionsAnswersIntent);
                break;
            case 15: //圈子栏目id
                NewsUtil.GoTypeinforActivity(context,parseInt(data.getContent()),"FragmentCircle",data.getName(),data.getHasbanner());
                break;
            case 16:
                NewsUtil.GoTypeinforActivity(context,parseInt(data.getContent()),"MyHelpFragment",data.getName(),data.getHasbanner());
                break;
            case 18:
                // Type 18 needs a signed-in user: login opens and the hint toast follows. The
                // return leaves the method, which has the same effect as break here.
                if (MyApplication.getInstance().getCurrentUser() == null) {
                    Intent intent = new Intent();
                    intent.setClass(context, UserLoginActivity.class);
                    context.startActivity(intent);
                    ToastHelper.showToastShort("请登录后查看");
                    return;
                }else {
                    NewsUtil.GoTypeinforActivity(context,parseInt(data.getContent()),"PeopleEntranceFragment",data.getName(),data.getHasbanner());
                }
                break;
            case 23://标识封面
                // An empty title is passed, so the cover fragment gets no title from the item's
                // name.
                NewsUtil.GoTypeinforActivity(context,parseInt(data.getContent()),"SubjectFragment","",data.getHasbanner());
                break;
            case 24:
                // Style 1 opens the live-video list, and every other style, including 0, opens the
                // circle fragment.
                if (data.getStyle()==1){
                    NewsUtil.GoTypeinforActivity(context,parseInt(data.getContent()),"LivingVideoFragment",data.getName(),data.getHasbanner());
                }else {
                    //圈子
                    NewsUtil.GoTypeinforActivity(context, parseInt(data.getContent()), "CircleFragment", data.getName(),data.getHasbanner());
                }
                break;
            case 25:
                //类型:1自订 2标识封面
                if (data.getStyle()==1) {
                    NewsUtil.GoTypeinforActivity(context, parseInt(data.getContent()), "SubjectListFragment", "",data.getHasbanner());
                }else{
                    NewsUtil.GoTypeinforActivity(context,parseInt(data.getContent()),"TypeSubjectListFragment","",data.getHasbanner());
                }
                break;
        }
    }

    /**
     * Returns -1 for any text Integer.parseInt rejects: null, empty, "abc", or an overflow such as
     * "3000000000". "12" gives 12. A real "-1" cannot be told apart from a failure.
     */
    public static int parseInt(String text){
        int back = -1;
        try{
            back = Integer.parseInt(text);
        }catch (NumberFormatException e){ }
        return back;
    }

    /**
     * Style picks the fragment, and content is parsed as its id. Style 6 ignores content and opens
     * XWMHomeActivity directly. Any unmatched style, for example 0 or 9, falls to HomeFragment.
     */
    public static void GoLmsActivity(Context context,ColInfoList.ColInfo data){
        switch (data.getStyle()){
            case 1://政务风格
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"ZhengWuFragment",data.getName(),data.getHasbanner());
                break;
            case 2://乡镇风格
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"XiangZhengFragment",data.getName(),data.getHasbanner());
                break;
            case 3://单页
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"SingleFragment",data.getName(),data.getHasbanner());
                break;
            case 4://天府风格
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"TianFuFragment",data.getName(),data.getHasbanner());
                break;
            case 5://列表
            NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"ListvodFragment",data.getName(),data.getHasbanner());
            break;
            case 6:
                Intent serviceIntent = new Intent(context, XWMHomeActivity.class);
                context.startActivity(serviceIntent);
                break;
            case 7:
                NewsUtil.GoTypeinforActivity(context, ModulerUtil.parseInt(data.getContent()), "XWMCountryFragment", data.getName(), data.getHasbanner());
                break;
            default:
                //首页风格
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"HomeFragment",data.getName(),data.getHasbanner());
                break;
        }
    }

    /**
     * This overload takes the id from turnurl and always passes 1 as the banner flag. It has no
     * cases for styles 6 and 7, so for this type those go to HomeFragment.
     */
    public static void GoLmsActivity(Context context, LmInforList.LmData data){
        switch (data.getStyle()){
            case 1://政务风格
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getTurnurl()),"ZhengWuFragment",data.getName(),1);
                break;
            case 2://乡镇风格
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getTurnurl()),"XiangZhengFragment",data.getName(),1);
                break;
            case 3://单页
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getTurnurl()),"SingleFragment",data.getName(),1);
                break;
            case 4://天府风格
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getTurnurl()),"TianFuFragment",data.getName(),1);
                break;
            case 5://列表
            NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getTurnurl()),"ListvodFragment",data.getName(),1);
            break;
            default://首页风格
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getTurnurl()),"HomeFragment",data.getName(),1);
                break;
        }
    }

    /**
     * Style 1 opens the activity fragment, 2 the forum fragment and 100 BigShopFragment. Every
     * other style falls back to FragmentColNews, the same fragment type 10 uses.
     */
    public static void GoLmActivity(Context context,ColInfoList.ColInfo data){
        //类型:1活动 2论坛问政 100问政速记
        switch (data.getStyle()){
            case 1:
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"HuoDongFragment",data.getName(),data.getHasbanner());
                break;
            case 2:
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"LunYingFragment",data.getName(),data.getHasbanner());
                break;
            case 100:
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"BigShopFragment",data.getName(),data.getHasbanner());
                break;
            default:
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"FragmentColNews",data.getName(),data.getHasbanner());
                break;
        }
    }

    public static void GoShowWapActivity(Context context,ColInfoList.ColInfo data){
        // A null icon becomes "", so WapOpinion never gets a null icon string.
        String ico = "";
        if (data.getIcon()!=null&&data.getIcon().length()>0)
            ico = data.getIcon();
        // Content fills both address arguments, and needreg becomes true for any non-zero value,
        // for example 2.
        WapOpinion wapOpinion = new WapOpinion(true, data.getNeedreg() != 0, data.getContent(), data.getContent(),
                ico, data.getName(), data.getId());
        Intent wapIntent = new Intent();
        wapIntent.setClass(context, ShowWapActivity.class);
        // WapOpinion travels as one extra, so ShowWapActivity must read "send_object" back as the
        // same type.
        wapIntent.putExtra("send_object", wapOpinion);
        context.startActivity(wapIntent);
    }

    /**
     * Switching on a String throws NullPointerException when content is null, so callers need
     * non-null content. Numeric keys pick in-app screens and URI-scheme keys pick external apps.
     */
    public static void GoSpecialActivity(Context context,ColInfoList.ColInfo data) {
        switch (data.getContent()) {
            case "8"://报名
                // parseInt("8") gives 8, so the id passed on equals the key itself; "6" and "5"
                // below do the same.
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"BianMingFragment",data.getName(),data.getHasbanner());
                break;
            case "7"://发布投稿
                Intent intent = new Intent();
                // Posting needs a signed-in user. Without one, a toast shows and login opens in
                // place of the upload screen.
                if (MyApplication.getInstance().getCurrentUser() == null) {
                    ToastHelper.showToastShort("登录后才能发布内容");
                    intent.setClass(context, UserLoginActivity.class);
                } else {
                    intent.setClass(context, UploadAllActivity.class);
                }
                context.startActivity(intent);
                break;
            case "6"://媒体活动
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"DateNewsFragment",data.getName(),data.getHasbanner());
                break;
            case "5"://投诉
                NewsUtil.GoTypeinforActivity(context,ModulerUtil.parseInt(data.getContent()),"UGCBaoLiaoFragment",data.getName(),data.getHasbanner());
                break;
            case "4"://专题直播加声音
                // The request is signed with md5 of the time string joined to the app's apitoken,
                // and the same time string is sent as "time".
                String audioTime = DateUtil.getTempDate();
                HashMap<String, String> audioMap = new HashMap<String, String>();
                audioMap.put("apitoken", StringUtil.md5(audioTime + MyApplication.getInstance().getApitoken()));
                audioMap.put("time", audioTime);
                audioMap.put("type", "audio");
                // The network call runs on the io scheduler and the callbacks run on the main
                // thread, so startActivity and toasts happen on the UI thread after this method
                // has returned.
                RetrofitHelper.getLiveAPI().getList(audioMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<LiveList>() {
                            @Override
                            public void accept(LiveList liveList) throws Exception {
                                // Only status 1 opens the player. Any other status shows the
                                // server's message instead.
                                if (liveList != null && liveList.getStatus() == 1) {
                                    Intent intent = new Intent(context, RadioPlayActivity.class);
                                    intent.putExtra("index", 0);
                                    // The list is cast to Serializable to fit into the extra, and
                                    // index 0 starts playback at its first entry.
                                    intent.putExtra("bean", (Serializable) liveList.getData()); //传递对象
                                    context.startActivity(intent);
                                } else {
                                    ToastHelper.showToastShort(liveList.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any failure, whether network or parsing, shows the same fixed
                                // "no content" toast, and the error itself is dropped.
                                ToastHelper.showToastShort("暂无内容");
                            }
                        }, new Action() {
                            // The completion action is empty, because all handling is done in the
                            // success and error callbacks.
                            @Override
                            public void run() throws Exception {
                            }
                        });
                break;
            case "3"://专题直播入口
                // Same signed request as the audio branch, with type "video", so both branches
                // must keep the same parameter names.
                String videoTime = DateUtil.getTempDate();
                HashMap<String, String> videoMap = new HashMap<String, String>();
                videoMap.put("apitoken", StringUtil.md5(videoTime + MyApplication.getInstance().getApitoken()));
                videoMap.put("time", videoTime);
                videoMap.put("type", "video");
                RetrofitHelper.getLiveAPI().getList(videoMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<LiveList>() {
                            @Override
                            public void accept(LiveList liveList) throws Exception {
                                if (liveList != null && liveList.getStatus() == 1) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LiveActivity.class);
                                    // Unlike the audio branch, the whole video list goes under
                                    // "send_object" with no start index.
                                    intent.putExtra("send_object",(Serializable) liveList.getData());//传递直播数组
                                    context.startActivity(intent);
                                } else {
                                    ToastHelper.showToastShort(liveList.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastHelper.showToastShort("暂无内容");
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });

                break;
            // Here content is a URI scheme. The package check runs first, because firing the
            // scheme with no app installed would have nothing to handle it.
            case "snssdk1128://":
                //抖音
                if (isAvilible(context, "com.ss.android.ugc.aweme")) {
                    Intent intentDouyin = new Intent();
                    Uri uri = Uri.parse("snssdk1128://");
                    intentDouyin.setData(uri);
                    context.startActivity(intentDouyin);
                } else {
                    ToastHelper.showToastShort("请下载安装抖音");
                }
                break;
            case "kwai://"://快手
                if (isAvilible(context, "com.smile.gifmaker")) {
                    Intent intentkuaishou = new Intent();
                    Uri uri = Uri.parse("kwai://home/hot");
                    intentkuaishou.setData(uri);
                    context.startActivity(intentkuaishou);
                } else {
                    ToastHelper.showToastShort("请下载安装快手");
                }
                break;
            case "snssdk141://"://头条
                if (isAvilible(context, "com.ss.android.article.news")) {
                    Intent intentToutiao = new Intent();
                    // The Toutiao branch checks for the news app package but opens a plain https
                    // address, so whichever app handles that link takes it.
                    Uri uri = Uri.parse("https://www.toutiao.com/");
                    intentToutiao.setData(uri);
                    context.startActivity(intentToutiao);
                } else {
                    ToastHelper.showToastShort("请下载安装头条");
                }
                break;
            // Keys "2" and "1" are matched but do nothing, just like any key with no case.
            case "2":
                break;
            case "1":
                break;
        }
    }

    /**
     * 查询APP是否安装
     */
    public static boolean isAvilible(Context context, String packageName) {
        // The 0 flag asks for no extra package details; only package names are used below.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        // This is an exact, case-sensitive match on the full package name; "com.smile" alone would
        // not match "com.smile.gifmaker".
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

}

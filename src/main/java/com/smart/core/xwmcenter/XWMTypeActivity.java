/*
 * Hosts one of several content fragments in a single screen, chosen by a type string passed in the
 * launching intent. initViews reads a title, an integer id, the type and a banner flag from the
 * intent extras, then puts a fragment built from those values into the seach_fl container. The
 * back view finishes the activity and the title text view shows the passed title. loadData and the
 * other loading callbacks do nothing here.
 */
package com.smart.core.xwmcenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.smart.core.base.RxBaseActivity;
import com.smart.core.circle.FragmentCircle;
import com.smart.core.share.ShareTools;
import com.smart.jinyang.R;

public class XWMTypeActivity extends RxBaseActivity {
	private String title;
	private String type;
	/**
	 * Id handed to the fragment factories that take one; stays 0 when the intent has no send_int
	 * extra.
	 */
	private int id=0;
	/**
	 * Banner flag handed to the fragments that accept it; defaults to 1 when the send_int_string
	 * extra is absent.
	 */
	private int hasbanner=1;
	@BindView(R.id.back)
	View back;
	@BindView(R.id.live_share)
	ImageView live_share;
	@BindView(com.smart.photo.R.id.title)
	TextView titleview;
	private ShareTools myshare;
	@Override
	public int getLayoutId() {
		return R.layout.activity_xwmtype;
	}

	@Override
	public void initToolBar() {

	}

	@Override
	@SuppressLint("RestrictedApi")
	public void initViews(Bundle savedInstanceState) {
		// Requires the intent to carry an extras bundle; each missing key falls back to its
		// default, so a missing title shows an empty string and a missing type matches no case
		// below.
		title=getIntent().getExtras().getString("send_title","");
		id=getIntent().getExtras().getInt("send_int",0);
		type=getIntent().getExtras().getString("send_fragmenttype","");
		hasbanner=getIntent().getExtras().getInt("send_int_string",1);
		myshare=new ShareTools(this);
		// The fragment class names double as the keys, and only an exact match adds a fragment;
		// any other value, including the empty default, leaves seach_fl untouched. For example,
		// type "XWMFragment" with id 5 and hasbanner 0 leads to
		// XWMFragment.newInstance(5,false,0).
		switch(type){
			case "XWMFragmnetHome":
				XWMFragmnetHome xwmFragmnetHome=XWMFragmnetHome.newInstance(id,false);
				getSupportFragmentManager().openTransaction()
						.replace(R.id.seach_fl, xwmFragmnetHome)
						.commit();
				break;
			case "XWMFragment":
				XWMFragment xwmFragment=XWMFragment.newInstance(id,false,hasbanner);
				getSupportFragmentManager().openTransaction()
						.replace(R.id.seach_fl, xwmFragment)
						.commit();
				break;
			case "XWMCountryFragment":
				XWMCountryFragment xwmCountryFragment=XWMCountryFragment.newInstance(id,false,hasbanner);
				getSupportFragmentManager().openTransaction()
						.replace(R.id.seach_fl, xwmCountryFragment)
						.commit();
				break;
			case "XWMFragmentColNews":
				XWMFragmentColNews xwmFragmentColNews=XWMFragmentColNews.newInstance(id,false,hasbanner);
				getSupportFragmentManager().openTransaction()
						.replace(R.id.seach_fl, xwmFragmentColNews)
						.commit();
				break;
			case "FragmentCircle":
				// FragmentCircle is created without arguments, so id and hasbanner have no effect
				// for this type.
				FragmentCircle fragmentCircle=new FragmentCircle();
				getSupportFragmentManager().openTransaction()
						.replace(R.id.seach_fl, fragmentCircle)
						.commit();
				break;
			case "XWMMyApplyFragment":
				// The three "My" fragments take only the boolean, so id and hasbanner do not reach
				// them.
				XWMMyApplyFragment xwmMyApplyFragment=XWMMyApplyFragment.newInstance(false);
				getSupportFragmentManager().openTransaction()
						.replace(R.id.seach_fl, xwmMyApplyFragment)
						.commit();
				break;
			case "XWMMyServiceFragment":
				XWMMyServiceFragment xwmMyServiceFragment=XWMMyServiceFragment.newInstance(false);
				getSupportFragmentManager().openTransaction()
						.replace(R.id.seach_fl, xwmMyServiceFragment)
						.commit();
				break;
			case "XWMMyJoinFragment":
				XWMMyJoinFragment xwmMyJoinFragment=XWMMyJoinFragment.newInstance(false);
				getSupportFragmentManager().openTransaction()
						.replace(R.id.seach_fl, xwmMyJoinFragment)
						.commit();
				break;
		}
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Shows the title from the send_title extra, which is an empty string when that extra is
		// missing.
		titleview.setText(title);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void finishLoadData() {
	}

	@Override
	public void finishLoadMoreData() {

	}
}

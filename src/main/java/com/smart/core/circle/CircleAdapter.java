/*
 * Binds a list of circle posts to a RecyclerView in two layouts. Posts with a non-empty media URL
 * use a video layout with a 16:9 cover, and the rest use a text and image grid layout.
 * getItemViewType picks the layout, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills the avatar, name, time, text, counters, like icon and pinned label. Like,
 * image, text and video taps go to the optional MyZanClickListener, while report taps open the
 * login screen or the report screen directly.
 */
package com.smart.core.circle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.smart.GlideApp;
import com.smart.core.cmsdata.model.v1_1.CircleItem;
import com.smart.core.glide.GlideRoundTransform;
import com.smart.core.recyclerviewbase.baseadapter.BaseRecyclerViewAdapter;
import com.smart.core.tools.DateUtil;
import com.smart.core.tools.DisplayUtil;
import com.smart.core.tools.StringUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.core.widget.CollapsibleTextView;
import com.smart.core.widget.SmartGridView;
import com.smart.jinyang.R;
import com.smart.jinyang.activity.TypeinforActivity;
import com.smart.jinyang.activity.UserLoginActivity;
import com.smart.jinyang.adapter.section.GridAdapter;
import com.smart.jinyang.app.MyApplication;

import java.util.List;

public class CircleAdapter extends BaseRecyclerViewAdapter {
	private static final int ITEM_TYPE_VIDEO = 0; //视频样式
	private static final int ITEM_TYPE_IMAGES = 1;//无视频样式
	/**
	 * This is null when built with the two-argument constructor; every use is null-checked, so
	 * those taps then do nothing.
	 */
	private MyZanClickListener mListener;
	/**
	 * The list is kept as passed in and read on every count, type and bind call.
	 */
	private List<CircleItem.Circle> _list = null;
	/**
	 * Reassigned on every bind of a post with images, so it refers to the grid adapter of the most
	 * recently bound item.
	 */
	private GridAdapter adapter;

	public CircleAdapter(RecyclerView recyclerView, List<CircleItem.Circle> list) {
		super(recyclerView);
		_list = list;
	}

	public CircleAdapter(RecyclerView recyclerView, List<CircleItem.Circle> list, MyZanClickListener mListener) {
		super(recyclerView);
		_list = list;
		this.mListener = mListener;
	}

	/**
	 * 条目回调接口
	 */
	public interface MyZanClickListener {
		void onItemZanClick(BaseViewHolder holder, CircleItem.Circle circle);

		/**
		 * flag is the index of the tapped grid image, or -1 when the video cover is tapped.
		 */
		void onItemImgClick(BaseViewHolder holder, CircleItem.Circle circle, int flag);

		void onItemClick(CircleItem.Circle circle);
	}

	@Override
	public int getItemViewType(int position) {
		// A null or empty media URL gives the image layout; any other string, for example a cover
		// URL, gives the video layout.
		if (_list.get(position).getMediaurl() != null && _list.get(position).getMediaurl().length() > 0) {
			return ITEM_TYPE_VIDEO;

		} else {
			return ITEM_TYPE_IMAGES;
		}
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {

		//设置数据
		if (holder instanceof CircleItemViewHolder) {
			final CircleItemViewHolder viewHolder = (CircleItemViewHolder) holder;
			final CircleItem.Circle circle = _list.get(position);
			if (circle != null) {


				// The grid is shown only when the first image string is non-empty, so a list like
				// ["", "a.jpg"] hides the whole grid.
				if (circle.getImgs() != null && circle.getImgs().size() > 0 && !StringUtil.isEmpty(circle.getImgs().get(0))) {
					// A new grid adapter is built for each bind, and its callback captures this
					// item's holder and post.
					adapter = new GridAdapter(getContext(), circle.getImgs(), new GridAdapter.MyClickListener() {
						@Override
						public void onItemImgClick(List<String> datas, int position) {
							if (mListener != null) {
								// Here position is the index inside the grid, not the adapter
								// position.
								mListener.onItemImgClick(viewHolder, circle, position);
							}
						}
					});
					viewHolder.gridView.setAdapter(adapter);
					viewHolder.gridView.setVisibility(View.VISIBLE);
				} else {
					viewHolder.gridView.setVisibility(View.GONE);
				}


				// Each branch sets the image, so a recycled holder never keeps the previous post's
				// avatar.
				if (circle.getUserface() != null && circle.getUserface().length() > 0) {
					GlideApp.with(getContext())
							.load(circle.getUserface())
							.fitCenter()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.mipmap.default_myicon)
							.dontAnimate()
							.transform(new GlideRoundTransform(getContext(),3))
							.into(viewHolder.headImage);
				} else {
					viewHolder.headImage.setImageResource(R.mipmap.default_myicon);
				}

				// Only the value 1 selects bottom_good_image_nor; every other value selects
				// bottom_good_image.
				if (circle.getIsdigg() == 1) {
					viewHolder.dianzan.setBackgroundResource(R.drawable.bottom_good_image_nor);
				} else {
					viewHolder.dianzan.setBackgroundResource(R.drawable.bottom_good_image);
				}
				viewHolder.nickname.setText(circle.getUsername());
				// Time is in seconds; the long literal makes the product long, so a value such as
				// 1,600,000,000 s becomes 1,600,000,000,000 ms without int overflow.
				viewHolder.postTime.setText(DateUtil.getDateThree1(circle.getTime() * 1000L));
				viewHolder.contentText.setFullString(circle.getContent());
				viewHolder.contentText.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onItemClick(circle);
						}
					}
				});
				// Concatenating with "" passes a String, because TextView.setText(int) would treat
				// the number as a resource id.
				viewHolder.hits.setText("" + circle.getHits());
				viewHolder.digg.setText("" + circle.getDiggs());
				viewHolder.comments.setText("" + circle.getReplys());
				if (circle.getIstop() == 1) {
					viewHolder.topLabel.setVisibility(View.VISIBLE);
				} else {
					viewHolder.topLabel.setVisibility(View.GONE);
				}

				// setFullString runs before this check, so an empty post still gets its text set
				// but is hidden.
				if (circle.getContent() != null && circle.getContent().length() > 0) {
					viewHolder.contentText.setVisibility(View.VISIBLE);
				} else {
					viewHolder.contentText.setVisibility(View.GONE);
				}
				viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onItemZanClick(viewHolder, circle);
						}
					}
				});
				// The report tap needs no listener; whether a user is logged in is checked at tap
				// time.
				viewHolder.reportButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
						if (MyApplication.getInstance().getCurrentUser() == null) {
							intent.setClass(getContext(), UserLoginActivity.class);
							ToastHelper.showToastShort("登录后才能举报");
						}else {
							intent.setClass(getContext(), TypeinforActivity.class);
							intent.putExtra("send_title", "举报");
							intent.putExtra("send_int", 3);
							intent.putExtra("send_fragmenttype", "ReportFragment");

						}
						// Without a user, this opens the login screen after the toast; otherwise
						// it opens TypeinforActivity with the report title, int 3 and the
						// ReportFragment type.
						getContext().startActivity(intent);

					}
				});



			}
		} else if (holder instanceof CircleVodViewHolder) {
			// The video branch fills the same shared fields as the image branch and adds the cover
			// image and its tap handler.
			final CircleVodViewHolder viewHolder = (CircleVodViewHolder) holder;
			final CircleItem.Circle circle = _list.get(position);
			if (circle != null) {
				if (circle.getUserface() != null && circle.getUserface().length() > 0) {
					GlideApp.with(getContext())
							.load(circle.getUserface())
							.fitCenter()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.mipmap.default_myicon)
							.dontAnimate()
							.transform(new GlideRoundTransform(getContext(),3))
							.into(viewHolder.headImage);
				} else {
					viewHolder.headImage.setImageResource(R.mipmap.default_myicon);
				}

				viewHolder.nickname.setText(circle.getUsername());
				viewHolder.postTime.setText(DateUtil.getDateThree1(circle.getTime() * 1000L));
				viewHolder.contentText.setFullString(circle.getContent());
				viewHolder.contentText.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onItemClick(circle);
						}
					}
				});
				viewHolder.hits.setText("" + circle.getHits());
				viewHolder.comments.setText("" + circle.getReplys());
				viewHolder.digg.setText("" + circle.getDiggs());
				if (circle.getIsdigg() == 1) {
					viewHolder.dianzan.setBackgroundResource(R.drawable.bottom_good_image_nor);
				} else {
					viewHolder.dianzan.setBackgroundResource(R.drawable.bottom_good_image);
				}

				if (circle.getIstop() == 1) {
					viewHolder.topLabel.setVisibility(View.VISIBLE);
				} else {
					viewHolder.topLabel.setVisibility(View.GONE);
				}
				if (circle.getContent() != null && circle.getContent().length() > 0) {
					viewHolder.contentText.setVisibility(View.VISIBLE);
				} else {
					viewHolder.contentText.setVisibility(View.GONE);
				}
				viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onItemZanClick(viewHolder, circle);
						}
					}
				});

				viewHolder.reportButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
						if (MyApplication.getInstance().getCurrentUser() == null) {
							intent.setClass(getContext(), UserLoginActivity.class);
							ToastHelper.showToastShort("登录后才能举报");
						}else {
							intent.setClass(getContext(), TypeinforActivity.class);

							intent.putExtra("send_title", "举报");
							intent.putExtra("send_int", 3);
							intent.putExtra("send_fragmenttype", "ReportFragment");

						}
						getContext().startActivity(intent);

					}
				});

				// The media URL itself is loaded as the cover image and center-cropped into the
				// 16:9 view sized by the holder.
				if (circle.getMediaurl() != null && circle.getMediaurl().length() > 0) {

					GlideApp.with(getContext())
							.load(circle.getMediaurl())
							.centerCrop()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.mipmap.defaut640_360)
							.dontAnimate()
							.into(viewHolder.mediaImage);


					viewHolder.videoLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mListener != null) {
								// -1 tells the listener that the video area, not a grid image, was
								// tapped.
								mListener.onItemImgClick(viewHolder, circle, -1);
							}
						}
					});


				} else {
					viewHolder.mediaImage.setImageResource(R.mipmap.defaut640_360);
				}


			}
		}


		// The base adapter's binding runs last, after all item views are filled.
		super.onBindViewHolder(holder, position);
	}

	@Override
	public int getItemCount() {
		// A null list reports zero items, so no type or bind call is made for it.
		return _list == null ? 0 : _list.size();
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		// The parent's context is stored here before any holder is built, so the getContext calls
		// in holders and binds see it.
		bindContext(parent.getContext());
		if (type == ITEM_TYPE_VIDEO) {
			// The video type maps to the video holder, matching getItemViewType.
			return new CircleVodViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.circle_voditem_layout, parent, false));
		} else {
			return new CircleItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.circle_item_layout, parent, false));

		}
	}

	/**
	 * Field initializers run after super(itemView), so each $ lookup finds its view in the
	 * inflated item.
	 */
	public class CircleVodViewHolder extends BaseViewHolder {
		ImageView headImage = $(R.id.circle_headimage);
		public ImageView dianzan = $(R.id.bottom_good_image);
		TextView nickname = $(R.id.circle_nickname);
		TextView postTime = $(R.id.circle_posttime);
		TextView comments = $(R.id.bottom_comments);
		public TextView digg = $(R.id.bottom_good_count);
		TextView hits = $(R.id.bottom_hits);
		ImageView mediaImage = $(R.id.homepage_sub_item_img);//视频封面
		TextView topLabel = $(R.id.item_zd);//置顶
		CollapsibleTextView contentText = $(R.id.circle_text_content);//文字内容
		View videoLayout = $(R.id.rl_video);
		ImageView reportButton = $(R.id.jubao_circle);
		public CircleVodViewHolder(View itemView) {
			super(itemView);
			/*宽度为屏幕宽减去左侧留白，高度按 16:9 计算*/
			int margin = DisplayUtil.dp2px(getContext(), 50);//内容区左侧留白
			// Height is computed with integer math; for example, with a 1080 px screen and a 150
			// px margin, (1080 − 150) × 9 / 16 = 523 px.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (DisplayUtil.getScreenWidth(getContext())-margin) * 9/16);
			// setMargins takes pixels, so these 15 px margins are not scaled by screen density.
			params.setMargins(0,15,15,15);
			mediaImage.setLayoutParams(params);
		}
	}


	/**
	 * This holder for posts without video has the image grid in place of the cover and needs no
	 * extra sizing.
	 */
	public class CircleItemViewHolder extends BaseViewHolder {
		ImageView headImage = $(R.id.circle_headimage);
		public ImageView dianzan = $(R.id.bottom_good_image);
		TextView nickname = $(R.id.circle_nickname);
		TextView postTime = $(R.id.circle_posttime);
		TextView comments = $(R.id.bottom_comments);
		public TextView digg = $(R.id.bottom_good_count);
		TextView hits = $(R.id.bottom_hits);
		SmartGridView gridView = $(R.id.circle_gridviwe);
		TextView topLabel = $(R.id.item_zd);//置顶
		CollapsibleTextView contentText = $(R.id.circle_text_content);//文字内容
		ImageView reportButton = $(R.id.jubao_circle);

		public CircleItemViewHolder(View itemView) {
			super(itemView);

		}
	}
}

/*
 * Shows the signed-in user's albums as a paged list loaded through RequestFactory, using the user
 * id, token and vCode read from AppEmpty in onCreate. getaldum fetches page albumpage, replaces
 * the data source and adapter, and switches between the list layout and me_album_none_layoutb.
 * swaldum restarts at page 1 for pull-to-refresh. A scroll listener installed after each
 * successful load calls addaldum, which appends the next page to the same list. Tapping a row
 * opens PhotoAlbumActivity, and the add text opens AddAlbumActivity.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.MeAlbumAdapter;
import com.jy.empty.model.AlbumContentData;
import com.jy.empty.model.AlbumContentPojo;
import com.jy.empty.model.AlbumContentUrl;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.utils.UUIDUtils;

import java.util.List;

public class MeAlbumActivity extends Activity {

	private RelativeLayout me_album_none_layouta;
	private RelativeLayout me_album_none_layoutb;
	private ListView me_album_listview;
	private MeAlbumAdapter meAlbumAdapter;
	/**
	 * Stays null until a first non-empty page arrives; addaldum appends to this same object, so
	 * the returned list must be mutable.
	 */
	private List<AlbumContentData> list;// 数据源
	private RequestFactory requestFactory;
	private int userId;
	private String token;
	private String vCode;
	private SwipeRefreshLayout me_album_sw;
	private String[] test = new String[] { "测试", "测试2" };
	/**
	 * Page sent with each request: reset to 1 by swaldum, raised before addaldum, lowered again if
	 * that request fails.
	 */
	private int albumpage = 1;
	private RelativeLayout mealbum_back_layout;
	private ImageView mealbum_back_img;
	private TextView me_album_add_text;
	private LinearLayout me_album_listlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestFactory = RequestFactory.getInstance(this);
		setContentView(R.layout.activity_me_album);
		userId = AppEmpty.instance.getUserId();
		token = AppEmpty.instance.getToken();
		vCode = AppEmpty.instance.getVcode();
		initView();
	}

	private void initView() {
		me_album_listlayout = findViewById(R.id.me_album_listlayout);
		me_album_sw = findViewById(R.id.me_album_sw);
		me_album_listview = findViewById(R.id.me_album_listview);
		me_album_none_layouta = findViewById(R.id.me_album_none_layouta);
		me_album_none_layoutb = findViewById(R.id.me_album_none_layoutb);
		mealbum_back_layout = findViewById(R.id.mealbum_back_layout);
		mealbum_back_img = findViewById(R.id.mealbum_back_img);
		me_album_add_text = findViewById(R.id.me_album_add_text);
		mealbum_back_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mealbum_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getaldum();

		me_album_add_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MeAlbumActivity.this,
						AddAlbumActivity.class);
				startActivity(intent);
				finish();
			}
		});
		me_album_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MeAlbumActivity.this,
						PhotoAlbumActivity.class);
				// The album id comes from the first image of the tapped album, so every listed
				// album is expected to hold at least one image; both extras are sent as strings.
				intent.putExtra("albumid",
						list.get(position).getImageList().get(0).getAlbumId()
								+ "");
				intent.putExtra("userid", userId + "");
				startActivity(intent);
			}
		});
		me_album_sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				swaldum();
			}
		});
	}

	/**
	 * Row position and on-screen y recorded at the first idle stop at the bottom; both 0 means
	 * nothing is recorded.
	 */
	private int getLastVisiblePosition = 0, lastVisiblePositionY = 0;

	/**
	 * setRefreshing(false) runs as soon as the request is issued, not when its callback arrives.
	 */
	final void swaldum() {
		albumpage = 1;
		getaldum();
		me_album_sw.setRefreshing(false);
	}

	private void getaldum() {
		Log.e("result", "ggggggggggg111111111111");
		requestFactory.getalbum(token, UUIDUtils.getUUID(vCode), userId,
				albumpage, new CallBack<AlbumContentPojo>(this) {
					@Override
					public void success(AlbumContentPojo albumContentPojo) {
						Log.e("result", "ggggggggggg222222");
						// Only status 0 with a non-empty list shows the list; an empty list, any
						// other status or a transport error shows me_album_none_layoutb, and
						// me_album_none_layouta is hidden in every case.
						if (albumContentPojo.getStatusCode() == 0) {
							Log.e("result", "ggggggggggg");
							if (albumContentPojo.getList().size() != 0) {
								list = albumContentPojo.getList();
								me_album_listlayout.setVisibility(View.VISIBLE);
								me_album_none_layouta.setVisibility(View.GONE);
								me_album_none_layoutb.setVisibility(View.GONE);
								// A new adapter and scroll listener are built on each successful
								// load, so a refresh drops pages appended by addaldum.
								meAlbumAdapter = new MeAlbumAdapter(
										MeAlbumActivity.this, list);
								me_album_listview.setAdapter(meAlbumAdapter);

								// 滑到底部并停在同一位置两次时加载下一页
								me_album_listview
										.setOnScrollListener(new AbsListView.OnScrollListener() {

											@Override
											public void onScrollStateChanged(
													AbsListView view,
													int scrollState) {
												// 0 is SCROLL_STATE_IDLE. Example: the user stops
												// with the last row at y = 900; position and y
												// differ from the stored 0 and 0, so both are stored
												// and the method returns. Stopping again on the same
												// row at y = 900 matches both, so the next page
												// loads. Every other stop clears the stored values.
												if (scrollState == 0) {
													if (view.getLastVisiblePosition() == view
															.getCount() - 1) {

														View v = view
																.getChildAt(view
																		.getChildCount() - 1);
														int[] location = new int[2];
														v.getLocationOnScreen(location);// 获取在整个屏幕内的绝对坐标
														int x = location[0]; // 相对于整个手机屏幕左上角X
														int y = location[1]; // 相对于整个手机屏幕左上角Y
														Log.e("x" + x, "y" + y);
														if (view.getLastVisiblePosition() != getLastVisiblePosition
																&& lastVisiblePositionY != y) {// 第一次拖至底部

															getLastVisiblePosition = view
																	.getLastVisiblePosition();
															lastVisiblePositionY = y;
															return;
														} else if (view
																.getLastVisiblePosition() == getLastVisiblePosition
																&& lastVisiblePositionY == y) {
															albumpage++;
															addaldum();
														}
													}
													getLastVisiblePosition = 0;
													lastVisiblePositionY = 0;
												}
											}

											@Override
											public void onScroll(
													AbsListView view,
													int firstVisibleItem,
													int visibleItemCount,
													int totalItemCount) {
											}
										});
							} else {
								me_album_listlayout.setVisibility(View.GONE);
								me_album_none_layouta.setVisibility(View.GONE);
								me_album_none_layoutb
										.setVisibility(View.VISIBLE);
							}
						} else {
							me_album_listlayout.setVisibility(View.GONE);
							me_album_none_layouta.setVisibility(View.GONE);
							me_album_none_layoutb.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void error(int errorCode, String errorMsg) {
						me_album_listlayout.setVisibility(View.GONE);
						me_album_none_layouta.setVisibility(View.GONE);
						me_album_none_layoutb.setVisibility(View.VISIBLE);
					}
				});
	}

	/**
	 * Needs list and meAlbumAdapter from an earlier getaldum. An empty page or non-zero status
	 * changes nothing and leaves albumpage raised; only a transport error lowers it, so the same
	 * page is asked for next time.
	 */
	private void addaldum() {
		Log.e("result", "ggggggggggg111111111111");
		requestFactory.getalbum(token, UUIDUtils.getUUID(vCode), userId,
				albumpage, new CallBack<AlbumContentPojo>(this) {
					@Override
					public void success(AlbumContentPojo albumContentPojo) {
						Log.e("result", "ggggggggggg222222");
						if (albumContentPojo.getStatusCode() == 0) {
							Log.e("result", "ggggggggggg");
							if (albumContentPojo.getList().size() != 0) {
								for (int i = 0; i < albumContentPojo.getList().size(); i++) {
									list.add(albumContentPojo.getList().get(i));
								}
								meAlbumAdapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void error(int errorCode, String errorMsg) {
						albumpage--;
					}
				});
	}

}

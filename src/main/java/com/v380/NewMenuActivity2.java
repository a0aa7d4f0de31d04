/*
 * Main screen that swaps one fragment at a time into the content container, driven by a bottom bar
 * of three tabs built from MenuVO entries. onCreate binds the header views, builds the tab bar and
 * the first fragment in initSlidingMenu, initialises the database, and then starts push
 * registration. A tab tap first recolours every tab through setSelectByIndex, then click replaces
 * the fragment and header for that index. homeBaseFragment always holds the fragment placed last,
 * and onClick, onKeyDown and onActivityResult forward to it. The activity publishes itself in
 * LocalDefines.mainActivity while alive and clears that reference in onDestroy and closeActivity.
 */
package com.v380;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnoto.db.DatabaseManager;
import com.ralnoto.vaa8.R;
import com.ralnoto.xingepush.RegistClientToServer;
import com.ralnoto.xingepush.RegistClientWithDeviceArrayToServer;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.v380.comm.CommomDialog;
import com.v380.comm.WifiAdmin;
import com.v380.devicemanagement.ui.HelpActivity_;
import com.v380.main.ui.FristFragment_;
import com.v380.main.ui.HomeBaseFragment;
import com.v380.main.ui.SecondFragment;
import com.v380.main.ui.ThirdFragment_;
import com.v380.modle.MenuVO;
import com.v380.v380.LocalDefines;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class NewMenuActivity2 extends FragmentActivity implements View.OnClickListener {

	private LinearLayout mIndicator;
	private ImageButton head_left;
	private ImageButton insertDrvice;
	private Button helpBtn;

	public int nRegistCount;

	private LinearLayout bor;

	private RelativeLayout photoMenu, openDerviceList, playVideo, about,
			updatePwd;
	private TextView head_title;

	private HomeBaseFragment homeBaseFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.layout_slidingmenu_1);
		// Stored as a static reference so other code can reach this activity; onDestroy and
		// closeActivity set it back to null.
		LocalDefines.mainActivity = this;
		head_left = (ImageButton) findViewById(R.id.head_left);
		insertDrvice = (ImageButton) findViewById(R.id.insertDrvice);
		helpBtn = (Button) findViewById(R.id.helpBtn);
		bor = (LinearLayout) findViewById(R.id.bor);
		head_title = (TextView) findViewById(R.id.head_title);
		mIndicator = (LinearLayout) findViewById(R.id.mIndicator);
		insertDrvice.setOnClickListener(this);
		helpBtn.setOnClickListener(this);

		// Must run after mIndicator is looked up, because it adds the tab views to it.
		initSlidingMenu(savedInstanceState);
		initView();
		head_title.setText(this.getString(R.string.btn_serverList));

		DatabaseManager.InitDataBase(this);

		// 初始化XG消息推送。

		InitXingePush();

	}

	@SuppressLint("ResourceAsColor")
	private void initSlidingMenu(Bundle savedInstanceState) {

		// Tab 0 starts selected: its fragment is placed here, and the loop below draws its tab
		// highlighted.
		homeBaseFragment = new FristFragment_();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, homeBaseFragment).commit();

		List<MenuVO> list = new ArrayList<MenuVO>();
		MenuVO men1 = new MenuVO();
		men1.setTitle(this.getString(R.string.btn_serverList));
		men1.setImageId(R.drawable.my_device_1);
		men1.setSelectImageId(R.drawable.my_device_2);
		list.add(men1);

		MenuVO men4 = new MenuVO();
		men4.setTitle(this.getString(R.string.VideoPlayBack));
		men4.setImageId(R.drawable.icon_recording_setting_pre);
		men4.setSelectImageId(R.drawable.icon_recording_setting);
		list.add(men4);

		MenuVO men5 = new MenuVO();
		men5.setTitle(this.getString(R.string.morefunction));
		men5.setImageId(R.drawable.morepre);
		men5.setSelectImageId(R.drawable.moreon);
		list.add(men5);

		// Each tab view is inflated from main_down_btn and read by position, so child 0 must be
		// the ImageView and child 1 the TextView or the casts fail. The MenuVO is stored as the
		// tag so the click handler and setSelectByIndex can recover its index and images.
		for (int i = 0; i < list.size(); i++) {

			LinearLayout convertView = (LinearLayout) LayoutInflater
					.from(NewMenuActivity2.this).inflate(R.layout.main_down_btn,
							null);
			list.get(i).setIndex(i);
			convertView.setTag(list.get(i));
			((TextView) convertView.getChildAt(1)).setText(list.get(i)
					.getTitle());
			((ImageView) convertView.getChildAt(0)).setImageResource(list
					.get(i).getImageId());
			// Only the first tab gets the highlight colour and the selected image at build time,
			// matching the fragment placed above.
			if (i == 0) {
				((TextView) convertView.getChildAt(1)).setTextColor(Color
						.parseColor("#0081E2"));
				((ImageView) convertView.getChildAt(0)).setImageResource(list
						.get(i).getSelectImageId());
			}
			// The highlight is updated before the fragment swap. Both read the MenuVO tag, whose
			// index came from the loop counter, so the third tab calls click(2).
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectByIndex(v);
					click(((MenuVO) v.getTag()).getIndex());
				}
			});
			// A width of 0 with weight 1 splits the bar evenly, one third per tab for the three
			// entries.
			mIndicator.addView(convertView, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));

		}

	}

	/**
	 * Resets every tab to the main_bg text colour and its normal image, then highlights only the
	 * tapped one, so exactly one tab looks selected.
	 */
	private void setSelectByIndex(View v) {
		for (int i = 0; i < mIndicator.getChildCount(); i++) {
			LinearLayout view = (LinearLayout) mIndicator.getChildAt(i);
			MenuVO me = (MenuVO) view.getTag();
			((TextView) view.getChildAt(1)).setTextColor(getResources().getColor(R.color.main_bg));
			((ImageView) view.getChildAt(0)).setImageResource(me.getImageId());
		}
		LinearLayout templl = (LinearLayout) v;
		MenuVO tempMe = (MenuVO) v.getTag();

		((TextView) templl.getChildAt(1)).setTextColor(Color
				.parseColor("#0081E2"));
		((ImageView) templl.getChildAt(0)).setImageResource(tempMe
				.getSelectImageId());

	}

	private void initView() {

	}

	private void startFirstFrament() {// 设备列表
		insertDrvice.setVisibility(View.VISIBLE);
		head_title.setText(this.getString(R.string.btn_serverList));
		homeBaseFragment = new FristFragment_();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, homeBaseFragment).commit();
	}

	/**
	 * Hides both header buttons and the bor layout first, then shows again only what the index
	 * needs. Index 0 brings back the help button and, through startFirstFrament, the add-device
	 * button. An index other than 0 to 2 leaves both buttons hidden and the fragment unchanged.
	 */
	public void click(int index) {

		helpBtn.setVisibility(View.INVISIBLE);
		insertDrvice.setVisibility(View.INVISIBLE);
		findViewById(R.id.head_head_ll).setVisibility(View.VISIBLE);
		bor.setVisibility(View.GONE);

		if (index == 0) {
			helpBtn.setVisibility(View.VISIBLE);
			startFirstFrament();
		} else if (index == 1) {
			head_title.setText(this.getString(R.string.VideoPlayBack));
			// Each tab press builds a new fragment instance and replaces the current one, so a
			// revisited tab starts fresh.
			homeBaseFragment = new SecondFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, homeBaseFragment).commit();
		} else if (index == 2) {
			head_title.setText(this.getString(R.string.morefunction));
			homeBaseFragment = new ThirdFragment_();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, homeBaseFragment).commit();
		}
	}

	// 处理返回
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 200 with result code 100 triggers a refresh, by calling onResume
		// directly on the current fragment. This expects the tab 0 fragment to be showing.
		if (requestCode == 200 && resultCode == 100) {
			((FristFragment_) homeBaseFragment).onResume();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With no fragment set, flag stays true and the close dialog still appears.
			if (homeBaseFragment != null) {
				flag = homeBaseFragment.onBack();
			}
			// A true flag opens a confirmation dialog, and only a confirm finishes the activity
			// and exits the process. onKeyDown then returns true whatever the user picks.
			if (flag) {

				new CommomDialog(
						this,
						R.style.dialog,
						this.getString(R.string.str_Notic_Close_APP),
						new CommomDialog.OnCloseListener() {
							@Override
							public void onClick(final Dialog dialog,
									final boolean confirm) {
								if (confirm) {
									NewMenuActivity2.this.finish();
									System.exit(0);
								}
							}
						}).show();

			}

		} else {

			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		// The two checks run independently. The add-device branch casts the current fragment to
		// FristFragment_.
		if (v.getId() == insertDrvice.getId()) {
			((FristFragment_) homeBaseFragment).insertDrvice();

		}
		if (v.getId() == helpBtn.getId()) {
			// 跳转新界面。
			Intent intent = new Intent(this, HelpActivity_.class);
			startActivity(intent);
		}

	}

	/**
	 * 获取热点
	 * */
	void apWifiBackground() {
		// Scans twice with a one-second pause, blocking the calling thread, before reading the
		// list.
		WifiAdmin mWifiAdmin = new WifiAdmin(this);
		mWifiAdmin.startScan();
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		mWifiAdmin.startScan();

		List<ScanResult> scanResults = mWifiAdmin.getWifiList();

		apWifiBackgroundUI(scanResults, mWifiAdmin);

	}

	/**
	 * 获取热点，并处理提示的UI
	 * */
	void apWifiBackgroundUI(List<ScanResult> list, WifiAdmin mWifiAdmin) {
		// Walks the list backward so that removing entry i does not shift the entries still to
		// visit. An entry is kept only when its SSID has at least two characters, starts with MV
		// in any case, and does not contain MV-NVR-. For example, MV1234 and mv-abc stay, while
		// MV-NVR-01 and AB12 are removed.
		if (list != null && list.size() > 0) {
			String SSID = "";
			for (int i = list.size() - 1; i >= 0; i--) {

				// Concatenation turns a null SSID into the text null, so the substring below never
				// receives null.
				SSID = list.get(i).SSID + "";
				if (SSID.length() >= 2) {
					// keep only "MV" hotspots that are not NVR devices
					if (!"MV".equals(SSID.substring(0, 2).toUpperCase())
							|| SSID.contains("MV-NVR-")) {
						list.remove(i);
					}
				} else {
					list.remove(i);
				}
			}

		} else {
			// A null or empty scan result only shows a toast.
			Toast.makeText(this, this.getString(R.string.nearbyNotHotspot),
					Toast.LENGTH_SHORT).show();
			return;
		}

	}

	/**
	 * 初始化腾讯推送
	 */
	private void InitXingePush() {
		Context context = getApplicationContext();

		// Registration reports back through callbacks. On failure it retries once, with a second
		// callback that ignores any further failure.
		XGPushManager.registerPush(getApplicationContext(),
				new XGIOperateCallback() {
					@Override
					public void onSuccess(Object data, int flag) {
						String strToken = XGPushConfig
								.getToken(NewMenuActivity2.this);
						XGPushConfig.getAccessId(NewMenuActivity2.this);
						XGPushConfig.getAccessKey(NewMenuActivity2.this);
						Log.i("XGPush123", " onSuccess " + strToken);
					}

					@Override
					public void onFail(Object data, int errCode, String msg) {
						Log.i("XGPush123", " onFail errCode = " + errCode
								+ " msg " + msg);

						XGPushManager.registerPush(getApplicationContext(),
								new XGIOperateCallback() {
									@Override
									public void onSuccess(Object data, int flag) {
										XGPushConfig
												.getToken(NewMenuActivity2.this);
										XGPushConfig
												.getAccessId(NewMenuActivity2.this);
										XGPushConfig
												.getAccessKey(NewMenuActivity2.this);
									}

									@Override
									public void onFail(Object data, int errCode,
											String msg) {

									}
								});
					}
				});

		// Read straight after starting registration, without waiting for the callbacks above.
		LocalDefines.strClientID = XGPushConfig.getToken(this);
		SharedPreferences share = getSharedPreferences(LocalDefines.DEVICE_MESSAGE_RECEIVE,
				Context.MODE_APPEND);
		// Server registration threads start only when the stored flag under DEVICE_MESSAGE_RECEIVE
		// is false or absent. nRegistCount caps the attempts for this instance at three.
		boolean blOldMessage = share.getBoolean(
				LocalDefines.DEVICE_MESSAGE_RECEIVE, false);
		if (!blOldMessage) {
			if (nRegistCount < 3) {
				nRegistCount += 1;

				Log.i("XGPush123", "注册设备");
				// Each thread receives a new id, taken by incrementing the shared LocalDefines
				// counter first.
				LocalDefines.nClientRegistThreadID += 1;
				new RegistClientToServer(context,
						LocalDefines.nClientRegistThreadID).start();
				LocalDefines.nClientDeviceSettingThreadID += 1;
				new RegistClientWithDeviceArrayToServer(context,
						LocalDefines.nClientDeviceSettingThreadID).start();
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalDefines.mainActivity = null;
	}

	/**
	 * Clears the static reference before finishing, so it is gone even before onDestroy runs.
	 */
	public void closeActivity() {
		LocalDefines.mainActivity = null;
		finish();
	}
}

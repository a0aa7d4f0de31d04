/*
 * Shows the saved device list in a pull-to-refresh list and drives adding, searching, logging
 * into, arming and deleting devices. The list field is shared state: onResume reloads it from
 * FristImpl, the background check in getLanDerviceIP rewrites flags on its items, and refresh
 * posts the current list to the adapter on the UI thread. Search, login and alarm changes run
 * asynchronously, and their outcomes come back through showSelectDeviceResult, loginResult and
 * alarmOnRefresh, which close the progress overlay opened before the call. Add-device activities
 * start with request code 100 or 200, and a matching result code starts a new device search.
 */
package com.v380.main.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralnoto.db.DatabaseManager;
import com.ralnoto.sdk.custom.DeviceInfo;
import com.ralnoto.sdk.media.LoginHandle;
import com.ralnoto.sdk.media.LoginHelperEX;
import com.ralnoto.sdk.objects.OnlineResult;
import com.ralnoto.sdk.setting.AlarmAndPromptInfo;
import com.ralnoto.sdk.tools.DeviceScanner;
import com.ralnoto.vaa8.R;
import com.ralnoto.xingepush.RegistClientWithDeviceArrayToServer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.v380.comm.BindDeviceInfo;
import com.v380.comm.CommomDialog;
import com.v380.comm.IPSharedPreferencesUtil;
import com.v380.comm.MoreDialog;
import com.v380.comm.SharedPreferencesUtil;
import com.v380.devicemanagement.impl.InsertDeviceImpl;
import com.v380.devicemanagement.ui.APInsertDeviceActivity_;
import com.v380.devicemanagement.ui.InsertDeviceActivity_;
import com.v380.devicemanagement.ui.SettingDeviceActivity_;
import com.v380.devicemanagement.ui.UpdateDeviceInfoActivity_;
import com.v380.devicemanagement.ui.WifiInsertDeviceActivity_;
import com.v380.main.adapter.FristGridViewAdapter;
import com.v380.main.http.LoginDevice;
import com.v380.main.impl.FristImpl;
import com.v380.main.interfaces.LoginResultInterface;
import com.v380.main.interfaces.OnFristListener;
import com.v380.main.model.DeviceInfoVO;
import com.v380.v380.LocalDefines;
import com.v380.v380.NVPlayerPlayActivity;
import com.v380.v380.NVPlayerPlayFishEyeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frist_main)
public class FristFragment extends HomeBaseFragment implements OnFristListener,
		View.OnClickListener, LoginResultInterface {
	/**
	 * Replaced, not only mutated, by initDate, updateDeviceList and showSelectDeviceResult, and
	 * read from the background thread in getLanDerviceIP, so refresh always hands the adapter
	 * whatever object this field holds at that moment.
	 */
	private List<DeviceInfoVO> list = new ArrayList<DeviceInfoVO>();
	@ViewById(R.id.pull_refresh_grid)
	PullToRefreshListView refreshGridView;
	@ViewById
	LinearLayout add_bodyLL;
	FristGridViewAdapter gridViewAdapter;
	private FristImpl fristImpl;
	// 对话框
	private Dialog insertDevceDialog;
	private SharedPreferencesUtil spU;

	/**
	 * Runs once the injected views exist; spU must be created before initData and initAdapter
	 * because the pull listener and the adapter setup both write to it, and the image loader is
	 * initialised only if it has not been already.
	 */
	@AfterViews
	void init() {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
		}
		spU = new SharedPreferencesUtil(getActivity());
		initData();
		initAdapter();
	}

	/**
	 * Posted through the list view so callers on the background thread still update the adapter on
	 * the UI thread; the runnable reads the list field when it runs, not when it is posted.
	 */
	private void refresh() {
		refreshGridView.post(new Runnable() {
			@Override
			public void run() {
				gridViewAdapter.notifyDataSetChanged(list);
			}
		});
	}

	private void initData() {
		ListView gridView = refreshGridView.getRefreshableView();
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		fristImpl = new FristImpl(getActivity());
		// Only the labels for pulling from the start are customised (start true, end false).
		ILoadingLayout startLabels = refreshGridView.getLoadingLayoutProxy(
				true, false);
		startLabels.setReleaseLabel(getString(R.string.xlistview_header_hint_ready));
		startLabels.setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
		startLabels.setPullLabel(getString(R.string.xlistview_header_hint_normal));

		// A pull sets ISREFRESH true, clears the adapter's cache, redraws, ends the pull animation
		// at once and then starts a device search whose outcome arrives later in
		// showSelectDeviceResult.
		refreshGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase refreshView) {
						spU.addAttribute(SharedPreferencesUtil.ISREFRESH, true);
						gridViewAdapter.clearCacheMap();
						refresh();
						refreshGridView.onRefreshComplete();
						selectDeviceByWifi();
					}

				});
	}

	private void addMonitorVO(String url, String uid) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getDevID() == null)
				break;
		}
	}

	private void initAdapter() {
		gridViewAdapter = new FristGridViewAdapter(getActivity(), list, this);
		refreshGridView.setAdapter(gridViewAdapter);
		// ISREFRESH starts false here; only a pull-to-refresh sets it to true.
		spU.addAttribute(SharedPreferencesUtil.ISREFRESH, false);
	}

	public void adapteResult(Object result) {

	}

	// 添加设备 对话框
	@Override
	@Click
	public void insertDrvice() {
		// A new dialog view is inflated on every click, while the Dialog object is created once
		// and reused; a showing dialog is dismissed before show so the new content view is
		// displayed.
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.insert_device_dialog, null);

		Locale locale = getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		// For any language code not ending in "zh", the second title line shows the AP search hint
		// in parentheses.
		if (!language.endsWith("zh")) {
			TextView tv = (TextView) view.findViewById(R.id.dialogtitle2);
			tv.setText("(" + getString(R.string.APSeekFine) + ")");
		}
		View insertDeviceDialogLL1 = view
				.findViewById(R.id.insertDeviceDialogLL1);
		View insertDeviceDialogLL2 = view
				.findViewById(R.id.insertDeviceDialogLL2);
		insertDeviceDialogLL1.setOnClickListener(this);
		insertDeviceDialogLL2.setOnClickListener(this);

		if (insertDevceDialog == null) {
			insertDevceDialog = new Dialog(getActivity(),
					R.style.device_add_dialog_style2);

		}
		insertDevceDialog.setContentView(view);
		if (insertDevceDialog.isShowing()) {
			insertDevceDialog.dismiss();
		}
		insertDevceDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Option 1 picks the setup flow by language, WiFi setup or AP setup; both use request code
		// 200, which onActivityResult checks.
		case R.id.insertDeviceDialogLL1:
			if (insertDevceDialog != null) {
				insertDevceDialog.dismiss();
			}
			Locale locale = getResources().getConfiguration().locale;
			String language = locale.getLanguage();
			// 中文
			if (language.endsWith("zh")) {
				startActivityForResult(new Intent(getActivity(),
						WifiInsertDeviceActivity_.class), 200);
			} else {
				// 其他
				startActivityForResult(new Intent(getActivity(),
						APInsertDeviceActivity_.class), 200);
			}
			break;
		// Option 2 opens manual device entry with request code 100.
		case R.id.insertDeviceDialogLL2:
			if (insertDevceDialog != null) {
				insertDevceDialog.dismiss();
			}
			Intent intent = new Intent(getActivity(), InsertDeviceActivity_.class);
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}

	}

	/**
	 * Each resume reloads the list, starts the background LAN and online check, clears the image
	 * loader's memory and disk caches, and closes an add-device dialog left open.
	 */
	@Override
	public void onResume() {
		super.onResume();
		initDate();
		getLanDerviceIP();
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		if (insertDevceDialog != null && insertDevceDialog.isShowing()) {
			insertDevceDialog.dismiss();
		}
	}

	/**
	 * The old list object is cleared before FristImpl's list replaces it; with zero devices the
	 * add panel is shown and the list hidden, otherwise the reverse.
	 */
	private void initDate() {
		list.clear();
		list = fristImpl.getDeviceList(this);
		addMonitorVO(null, null);
		refresh();
		if (list.size() > 0) {
			add_bodyLL.setVisibility(View.GONE);
			refreshGridView.setVisibility(View.VISIBLE);
		} else {
			add_bodyLL.setVisibility(View.VISIBLE);
			refreshGridView.setVisibility(View.GONE);

		}
	}

	@Override
	public void updateDeviceList(List<DeviceInfoVO> list) {
		// Only swaps the reference; nothing is redrawn until the next refresh.
		this.list = list;
	}

	@Override
	public void play(DeviceInfoVO deviceInfoVO) {
		// Starts a fresh LAN check, shows a back-cancellable overlay, builds a DeviceInfo from the
		// item's ID, password and name, and runs LoginDevice with this fragment as its
		// LoginResultInterface.
		getLanDerviceIP();
		openProgressBar(R.string.loading, true);
		DeviceInfo di = new BindDeviceInfo(getActivity()).getDeviceInfo(
				deviceInfoVO.getDevID(), deviceInfoVO.getDevpwd(),
				deviceInfoVO.getDevName());
		LoginDevice loginDevice = new LoginDevice(deviceInfoVO, di, this,
				getActivity(), true, false);
		loginDevice.execute();
	}

	@Override
	public void error() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 100 comes from manual entry and 200 from the WiFi or AP flows; a search starts
		// only when the result code equals the request code.
		super.onActivityResult(requestCode, resultCode, data);
		// 新增设备成功
		if (requestCode == 100 && resultCode == 100) {
			selectDeviceByWifi();
		} else if (requestCode == 200 && resultCode == 200) {
			selectDeviceByWifi();
		}
	}

	/**
	 * 搜索设备
	 */
	public void selectDeviceByWifi() {
		// The overlay is opened with isBack true, so onBack can cancel the search.
		openProgressBar(R.string.searching, true);
		fristImpl.selectDeviceByWifi(this);
	}

	@Override
	public void loginResult(Message msg, String statue, DeviceInfo di,
			AlarmAndPromptInfo alarmAndPromptInfo, final DeviceInfoVO deviceInfoVO) {
		// Status "1" means the login succeeded; any other value only closes the overlay and resets
		// the scanner and search.
		if ("1".equals(statue)) {
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			// If the overlay is no longer visible, for example after onBack cancelled it, the
			// successful login is ignored and no player opens.
			if (isProgressBarShow()) {
				closeProgressBar();
				DeviceScanner.reset();
				fristImpl.closeSelectDevice();
				final Bundle bundle = msg.getData();
				final LoginHandle loginHandle = bundle
						.getParcelable("device_param");
				// The nickname is preferred; a null or empty one falls back to the device ID.
				String name = deviceInfoVO.getNickname();
				if (name == null || "".equals(name)) {
					name = deviceInfoVO.getDevID();
				}
				final String nameTemp = name;

				// An empty device password brings up a security notice: confirming opens the info
				// editor with setNewPwd true, the other choice continues to playback.
				if (di.getStrPassword() == null || "".equals(di.getStrPassword())) {
					CommomDialog commomDialog = new CommomDialog(getActivity(), R.style.dialog,
							getString(R.string.str_notice_pwd_need_set), new CommomDialog.OnCloseListener() {
						@Override
						public void onClick(Dialog dialog, boolean confirm) {

							if (confirm) {
								Intent intent = new Intent(getActivity(), UpdateDeviceInfoActivity_.class);
								intent.putExtra("deviceInfo", deviceInfoVO);
								intent.putExtra("setNewPwd", true);
								startActivity(intent);

							} else {
								startVideo(bundle, loginHandle, nameTemp);
							}
						}
					});
					commomDialog.setTitle(getString(R.string.str_security_notice));
					commomDialog.show();
					commomDialog.setCancelTxt(getString(R.string.str_permission_neglect));
					commomDialog.setCancelVisibility(View.GONE);
					commomDialog.setSubmitTxt(getString(R.string.str_permission_setting));
				} else {
					startVideo(bundle, loginHandle, nameTemp);
				}
			}
		} else {
			closeProgressBar();
			DeviceScanner.reset();
			fristImpl.closeSelectDevice();
		}
	}

	/**
	 * Puts the login handle back into the bundle and chooses the player by camera type: 1 or 2
	 * opens the fish-eye player, any other value the normal player, each receiving the display
	 * name under "name".
	 */
	private void startVideo(Bundle bundle, LoginHandle loginHandle, String name) {
		bundle.putParcelable("device_param", loginHandle);
		int camType = loginHandle.getCamType();
		if (camType == 1 || camType == 2) {// 鱼眼
			Intent intent = new Intent(getActivity(),
					NVPlayerPlayFishEyeActivity.class);
			intent.putExtra("name", name);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			Intent intent = new Intent(getActivity(),
					NVPlayerPlayActivity.class);
			intent.putExtra("name", name);
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}

	@Override
	public void onClickAlarmOn(int index, String isAlarmOnBoolean, DeviceInfo di) {
		// The text is compared case-insensitively, so "true" or "TRUE" shows the deactivating
		// label and anything else the activating one; the overlay is opened with isBack false, so
		// onBack will not cancel it.
		if("TRUE".equals(isAlarmOnBoolean.toUpperCase())){
			openProgressBar(R.string.str_monitor_deactivating,false);
		}else{
			openProgressBar(R.string.str_monitor_activating,false);
		}
		
		fristImpl.setAlarmOn(index, isAlarmOnBoolean, di, this, getActivity());
	}
	
	

	@Override
	public void alarmOnRefresh(int result, int index, boolean isAlarmOnBoolean,
			DeviceInfo di) {
		// Overlay, scanner and search are reset before the activity check; result 1 means success.
		closeProgressBar();
		DeviceScanner.reset();
		fristImpl.closeSelectDevice();
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if (result==1) {
			if (isAlarmOnBoolean) {
				showLongToast(R.string.str_monitor_activate_success);
			}else {
				showLongToast(R.string.str_monitor_deactivate_success);
			}
			// Success stores the state as "true" or "false" from the boolean, while
			// getLanDerviceIP writes "TRUE" or "FALSE"; onClickAlarmOn upper-cases before
			// comparing, so both spellings work.
			list.get(index).setIsAlarmOn(isAlarmOnBoolean+"");
			refresh();
		} else {
			
			if (isAlarmOnBoolean) {
				showLongToast(R.string.str_monitor_activate_fail);
			}else {
				showLongToast(R.string.str_monitor_deactivate_fail);
			}
		}
	}

	@Override
	public boolean onBack() {
		// Returns false after cancelling only when the overlay is visible and was opened with
		// isBack true; otherwise returns true.
		if (isProgressBarShow() && isProgressBarClose()) {
			closeProgressBar();
			DeviceScanner.reset();
			fristImpl.closeSelectDevice();
			return false;
		}
		return true;
	}

	@Override
	public void showSelectDeviceResult(ArrayList<DeviceInfo> listDate) {
		// Returns when the fragment has no activity or it is finishing.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		
		closeProgressBar();
		DeviceInfoVO dInfo;
		// For a non-empty result a comma-terminated ID string is built for the toast, e.g. IDs 12
		// and 34 give "12,34,"; the shown list is then reloaded from FristImpl.
		if (listDate.size() > 0) {
			String str = "";
			for (DeviceInfo deviceInfo : listDate) {
				dInfo = new DeviceInfoVO();

				dInfo.transformation(deviceInfo);
				str = str + dInfo.getDevID() + ",";
				list.add(0, dInfo);
			}
			list.clear();
			list = fristImpl.getDeviceList(this);
			refresh();
			if (list.size() > 0) {
				add_bodyLL.setVisibility(View.GONE);
				refreshGridView.setVisibility(View.VISIBLE);
			} else {
				add_bodyLL.setVisibility(View.VISIBLE);
				refreshGridView.setVisibility(View.GONE);
			}
			showLongToast(getString(R.string.add_device) + str);

		} else {
			showLongToast(R.string.no_dev_found);
		}

	}

	@Override
	public void editDeviceInfo(DeviceInfoVO deviceInfo) {
		Intent intent = new Intent(getActivity(),
				UpdateDeviceInfoActivity_.class);
		intent.putExtra("deviceInfo", deviceInfo);
		intent.putExtra("setNewPwd", false);
		startActivity(intent);

	}

	@Override
	public void editDeviceParameterInfo(DeviceInfoVO deviceInfo) {
		
		Intent intent = new Intent(getActivity(), SettingDeviceActivity_.class);
		intent.putExtra("deviceInfo", deviceInfo);
		startActivity(intent);

	}

	@Override
	public void more(final int index, final DeviceInfo di, final DeviceInfoVO deviceInfo) {
		// MoreDialog reports a type code: 1 deletes, 2 toggles the alarm, 3 edits device info, 4
		// opens device settings; other codes do nothing.
		MoreDialog commomDialog = new MoreDialog(getActivity(), R.style.dialog,
				new MoreDialog.OnCloseListener() {
					@Override
					public void onClick(int type, String isAlarmOnBoolean) {
						if (1 == type) {
							deleteDevice(deviceInfo);
						} else if (2 == type) {
							onClickAlarmOn(index, isAlarmOnBoolean, di);
						} else if (3 == type) {
							editDeviceInfo(deviceInfo);
						} else if (4 == type) {
							editDeviceParameterInfo(deviceInfo);
						}
					}
				}, deviceInfo);
		commomDialog.show();
	}

	@Override
	public void deleteDevice(final DeviceInfoVO deviceInfo) {
		CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog,
				getString(R.string.alert_delete_server),
				new CommomDialog.OnCloseListener() {
					@Override
					public void onClick(Dialog dialog, boolean confirm) {
						if (confirm) {
							dialog.dismiss();
							InsertDeviceImpl insertDeviceImpl = new InsertDeviceImpl(
									getActivity());
							// After InsertDeviceImpl removes the device, the matching server
							// record is looked up by numeric ID and deleted, the thread counter is
							// incremented before a registration thread starts with the new value,
							// and the list is reloaded; Integer.valueOf throws on a non-numeric
							// ID.
							if (insertDeviceImpl.deleteDevice(deviceInfo.getDevID() + "")) {
								DeviceInfo deviceInfo1 = DatabaseManager
										.GetServerInfoByID(Integer.valueOf(deviceInfo.getDevID()));
								DatabaseManager.DeleteServerInfo(deviceInfo1);
								LocalDefines.nClientDeviceSettingThreadID++;
								new RegistClientWithDeviceArrayToServer(
										getActivity(),
										LocalDefines.nClientDeviceSettingThreadID)
										.start();

								showLongToast(R.string.toast_remove_from_list);

								initDate();
							} else {
								showLongToast(R.string.deleteFail);
							}

						}
					}
				});
		dialog.show();
	}

	/**
	 * Shortcut on the empty-list panel that opens WiFi setup regardless of language, with request
	 * code 200.
	 */
	@Click
	void addBodyLLWifiAuto() {
		startActivityForResult(new Intent(getActivity(),
				WifiInsertDeviceActivity_.class), 200);
	}

	@Click
	void selectDevice_02() {
		selectDeviceByWifi();
	}

	/**
	 * Shortcut that opens manual entry with request code 100.
	 */
	@Click
	void addNetWorkDevice() {
		Intent intent = new Intent(getActivity(), InsertDeviceActivity_.class);
		startActivityForResult(intent, 100);
	}

	/**
	 * Runs off the UI thread through AndroidAnnotations; it changes list items directly and
	 * reaches the adapter only through refresh, which posts to the UI thread.
	 */
	@Background
	void getLanDerviceIP() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		ArrayList<DeviceInfo> listDervice;
		DeviceInfo deviceInfo;
		IPSharedPreferencesUtil ips = new IPSharedPreferencesUtil(getActivity());
		try {
			int j;
			// Flags are blanked first so a device missing from this pass shows neither LAN nor
			// network state.
			for (j = 0; j < list.size(); j++) {
				list.get(j).setNewInLan("");
				list.get(j).setNewNetWork("");
			}
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}

			refresh();

			listDervice = DeviceScanner.getDeviceListFromLan();
			if (listDervice != null && listDervice.size() > 0) {
				DeviceScanner.reset();
				// Each LAN device's IP is saved in preferences under its numeric ID, and the list
				// item whose ID matches as text gets NewInLan "Y".
				for (int i = (listDervice.size() - 1); i >= 0; i--) {
					deviceInfo = listDervice.get(i);
					ips.addAttribute(deviceInfo.getnDevID() + "",
							deviceInfo.getStrIP());
					for (j = 0; j < list.size(); j++) {
						if ((deviceInfo.getnDevID() + "").equals(list.get(j)
								.getDevID())) {
							list.get(j).setNewInLan("Y");
							break;
						}
					}
				}
			} else {
				DeviceScanner.reset();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even if the LAN pass failed, but an exception here skips the remaining devices.
		// Only nReuslt 0 is used: online stat 0 gives "N", 1 gives "Y", 10 gives ""; alarm stat 2
		// gives "TRUE", 0 or 1 gives "FALSE", other values leave the item unchanged.
		try {
			for (int i = list.size() - 1; i >= 0; i--) {
				OnlineResult onlineResult = LoginHelperEX
						.getStatFromMR(getDeviceInfo(list.get(i)));
				if (onlineResult.getnReuslt() == 0) {
					if (onlineResult.getnOnlineStat() == 0) {
						list.get(i).setNewNetWork("N");
					} else if (onlineResult.getnOnlineStat() == 1) {
						list.get(i).setNewNetWork("Y");
					} else if (onlineResult.getnOnlineStat() == 10) {
						list.get(i).setNewNetWork("");
					}
					if (onlineResult.getnAlarmStat() == 2) {
						list.get(i).setIsAlarmOn("TRUE");
					} else if (onlineResult.getnAlarmStat() == 0
							|| onlineResult.getnAlarmStat() == 1) {
						//撤销
						list.get(i).setIsAlarmOn("FALSE");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The final redraw is skipped once the activity is gone.
		if (getActivity() != null && !getActivity().isFinishing()) {
			refresh();
		}
	}

	/**
	 * Builds the DeviceInfo from ID, password and name, the same way play does.
	 */
	protected DeviceInfo getDeviceInfo(DeviceInfoVO deviceInfo) {

		return new BindDeviceInfo(getActivity()).getDeviceInfo(
				deviceInfo.getDevID(), deviceInfo.getDevpwd(),
				deviceInfo.getDevName());
	}
}

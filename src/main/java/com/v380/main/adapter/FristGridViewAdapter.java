/*
 * Binds DeviceInfoVO items to frist_item rows, each with a display name, a status line and two
 * click targets. Tapping a row calls play. The more button calls more with the position, the SDK
 * device built through BindDeviceInfo, and the item. Inflated views are kept in cacheMap by
 * position and reused for that position until clearCacheMap, whatever convertView holds.
 */
package com.v380.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnoto.vaa8.R;
import com.v380.comm.BindDeviceInfo;
import com.v380.main.interfaces.OnFristListener;
import com.v380.main.model.DeviceInfoVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device rows; their views are kept per position until clearCacheMap.
 */
public class FristGridViewAdapter extends BaseAdapter {

	private final Context context;
	private final OnFristListener listener;
	private List<DeviceInfoVO> list;
	/**
	 * Holds one view for each position ever shown; clearing it forces those rows to be inflated
	 * again.
	 */
	private final Map<Integer, View> cacheMap = new HashMap<Integer, View>();

	public FristGridViewAdapter(Context context, List<DeviceInfoVO> list, OnFristListener listener) {
		this.context = context;
		this.list = list;
		this.listener = listener;
	}

	/**
	 * Swaps in the new list and refreshes; cached views are reused and bound again.
	 */
	public void notifyDataSetChanged(List<DeviceInfoVO> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void clearCacheMap() {
		cacheMap.clear();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the ID, so IDs do not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Reuse comes only from cacheMap; convertView is not used.
		View view = cacheMap.get(position);
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.frist_item, parent, false);
			cacheMap.put(position, view);
		}
		final DeviceInfoVO vo = list.get(position);
		String name = vo.getNickname();
		((TextView) view.findViewById(R.id.itemName)).setText(name == null || "".equals(name) ? vo.getDevID() : name);
		// For example, a device on the LAN, online and armed gets the LAN, online and armed texts,
		// each followed by two spaces except the last. A newNetWork of "" adds neither online nor
		// offline.
		StringBuilder state = new StringBuilder();
		if ("Y".equals(vo.getNewInLan())) {
			state.append(context.getString(R.string.str_lan)).append("  ");
		}
		if ("Y".equals(vo.getNewNetWork())) {
			state.append(context.getString(R.string.str_online)).append("  ");
		} else if ("N".equals(vo.getNewNetWork())) {
			state.append(context.getString(R.string.str_offline)).append("  ");
		}
		// Armed only when isAlarmOn is "TRUE" in any case; null or any other value reads as
		// disarmed.
		state.append(context.getString("TRUE".equalsIgnoreCase(vo.getIsAlarmOn()) ? R.string.str_armed
				: R.string.str_disarmed));
		((TextView) view.findViewById(R.id.itemState)).setText(state);
		// The listeners are set again on every bind so that they capture this position's item.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.play(vo);
			}
		});
		view.findViewById(R.id.itemMore).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.more(position, new BindDeviceInfo(context).getDeviceInfo(vo.getDevID(), vo.getDevpwd(),
						vo.getDevName()), vo);
			}
		});
		return view;
	}
}

/*
 * Shows the device's paired Bluetooth devices as a plain list, one row of name and address each,
 * and finishes with the tapped row's address as the result.
 */
package com.zenverex.emu.afba;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a paired Bluetooth device for netplay and returns its address under
 * EXTRA_DEVICE_ADDRESS.
 */
public class DeviceListActivity extends Activity {
	public static final String EXTRA_DEVICE_ADDRESS = "device_address";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cancelled stays the result until a row is tapped, so leaving with back returns no
		// address.
		setResult(RESULT_CANCELED);

		// The bonded set is copied into a list so that a row's position picks the same device
		// whose name and address were added to names in the same loop order.
		final List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>(
				BluetoothAdapter.getDefaultAdapter().getBondedDevices());
		List<String> names = new ArrayList<String>();
		for (BluetoothDevice device : devices) {
			names.add(device.getName() + "\n" + device.getAddress());
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes devices directly because names was filled from devices in that
				// same order.
				setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS,
						devices.get(position).getAddress()));
				finish();
			}
		});
		setContentView(list);
	}
}

/*
 * Runs one emulator session: it reads the ROM path and start mode from the launching intent,
 * builds either a CPU-drawn view or a GL surface as the IEmuControl, and loads the game on a
 * background thread. Physical keys, generic motion, the external device service and the on-screen
 * pad all feed the per-player bitmasks in AppConfig.mInputData, and onFrameUpdate copies those
 * masks to FbaEmu each frame. While a NetPlayService is connected, onFrameUpdate instead exchanges
 * frames and applies both players' keys from the service's frame buffer, and netPlayHandler reacts
 * to the service's messages on the main thread. Menus and dialogs pause the emulator while they
 * are shown and unpause it when they close.
 */
package com.zenverex.emu.fba;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zenverex.emu.afba.AgentApp;
import com.zenverex.emu.afba.AppConfig;
import com.zenverex.emu.afba.DeviceListActivity;
import com.zenverex.emu.afba.GameCheat;
import com.zenverex.emu.afba.GameConfig;
import com.zenverex.emu.afba.GameListAct;
import com.zenverex.emu.afba.GameMenuAct;
import com.zenverex.emu.afba.GameSettingCombiKey;
import com.zenverex.emu.afba.GameSettingScreen;
import com.zenverex.emu.afba.OptionAct;
import com.zenverex.emu.afba.R;
import com.zenverex.emu.common.IGamepad;
import com.zenverex.emu.common.NetPlayFrameBuffer;
import com.zenverex.emu.common.NetPlayService;
import com.zenverex.emu.common.WlanGameActivity;
import com.zenverex.emu.common.WlanGameStream;
import com.zenverex.emu.common.Wrapper;
import com.zenverex.emu.utils.EmuCommon;
import com.zenverex.emu.utils.EmuKeyUtils;
import com.zenverex.input.Joystick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.util.InetAddressUtils;

public class FbaActivity extends Activity {
	final boolean NEW_MENU_DLG = true;
	private static final int REQUEST_LOAD_STATE = 11;
	private static final int REQUEST_SAVE_STATE = 12;
	/**
	 * Request codes for the Bluetooth enable prompts and the device picker; onActivityResult
	 * matches them to continue the right netplay step once the user returns with RESULT_OK.
	 */
	private static final int REQUEST_ENABLE_BT_SERVER = 13;
	private static final int REQUEST_ENABLE_BT_CLIENT = 14;
	private static final int REQUEST_BT_DEVICE = 15;
	/**
	 * Default port for hosting over Wi-Fi, also written into the connect dialog's port field when
	 * that field is empty.
	 */
	private static final int NETPLAY_TCP_PORT = 5369;
	/**
	 * Code for the periodic client resync, kept apart from codes 1 to 5, which netPlayHandler also
	 * handles.
	 */
	private static final int MESSAGE_SYNC_CLIENT = 1000;
	private static final int MESSAGE_NEED_EXIT = 1001;
	private static final int DIALOG_QUIT_GAME = 1;
	private static final int DIALOG_REPLACE_GAME = 2;
	/**
	 * Dialog id used with showDialog, so onCreateDialog builds the Wi-Fi dialog once and
	 * onPrepareDialog refills it before each showing.
	 */
	private static final int DIALOG_WIFI_CONNECT = 3;
	/**
	 * Reused by onActivityResult to broadcast config updates to the receiver registered in
	 * onCreate.
	 */
	private Intent newIntent;

	public final int NO_SUPPRT_ROM = -1;

	/**
	 * Either FbaView or FbaGLSurface, chosen in onCreate from AppConfig.renderMode; nearly every
	 * pause, state and close action goes through it.
	 */
	IEmuControl fbaView = null;
	/**
	 * Stays empty until onCreate reads it from the intent; an empty path never reaches enterGame
	 * because onCreate finishes first.
	 */
	String romPath = "";
	/**
	 * Read from the intent only when startMode is load-state, so it is null in every other mode.
	 */
	String statePath = null;
	/**
	 * Taken from the intent, but onCreate replaces it with resume-last when romPath matches
	 * AppConfig.lastRomPath.
	 */
	int startMode = AppConfig.START_MODE_RESTART;
	/**
	 * Written by the loader thread in enterGame; 0 means the load succeeded.
	 */
	int startRet = 0;
	View parentView;
	/**
	 * Loading spinner shown by enterGame; onDestroy cancels it if it is still showing.
	 */
	ProgressDialog prgDialog = null;

	// 游戏菜单列表
	View menuView;
	GridView menuGrid;
	int[] menu_image_array;
	String[] menu_name_array;
	AlertDialog menuDialog;
	/**
	 * Pad editing popup; it is non-null only while open, and several handlers check it to decide
	 * whether to unpause.
	 */
	InputEditWindow menuWindow;
	AudioManager am;
	private boolean isMore = true;

	BroadcastReceiver receiver;
	/**
	 * On-screen pad found in the layout; its active state is set from AppConfig.enablePad on
	 * create, on resume and on config updates.
	 */
	public IGamepad gamePad;

	/**
	 * Set true by netPlayHandler on the connected message; onFrameUpdate exchanges net frames only
	 * while it is true.
	 */
	boolean isConnected = false;
	/**
	 * One-shot key state pushed to player 0 on the next local frame and then reset to 0; the
	 * restart menu item sets it.
	 */
	int specialCtrl;
	/**
	 * Non-null from the moment a host or connect attempt starts until onDisconnect or a cancelled
	 * wait dialog clears it; netPlayHandler drops messages while it is null.
	 */
	NetPlayService netPlayService;
	/** Set when the lobby started this game (flag "3"): whether this side hosts (WlanGame). */
	Boolean wlanHost;
	/**
	 * Delay in milliseconds passed to sendMessageDelayed between client resyncs.
	 */
	private int autoSyncClientInterval;
	/**
	 * Device service listener, paused and resumed together with this activity.
	 */
	AliSdkUtils aliSdk;
	/**
	 * The only net wait dialog; createNetWaitDialog replaces any earlier one, and NetWaitDialog
	 * clears this field when it is cancelled.
	 */
	NetWaitDialog waitDialog;

	/**
	 * Direction bits passed in the constructor's up, down, left, right order; used while
	 * GameConfig.romOrient has bit 4 clear.
	 */
	Joystick left = new FbaJoystick(this, 1, 2, 4, 8);
	/**
	 * The same four bits in a different order, used in place of left while GameConfig.romOrient
	 * has bit 4 set.
	 */
	Joystick leftRot = new FbaJoystick(this, 8, 4, 1, 2);
	/**
	 * Maps the second stick's two axes onto bits 512, 64, 256 and 128 instead of the direction
	 * bits.
	 */
	Joystick right = new FbaJoystick(this, 512, 64, 256, 128);

	/**
	 * Returns true when Bluetooth is already on; otherwise it asks the system to turn it on and
	 * returns false, and the caller's step resumes in onActivityResult under the given request
	 * code.
	 */
	final boolean checkBluetoothEnabled(final int requestCode) {
		if (Wrapper.isBluetoothEnabled()) {
			return true;
		} else {
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, requestCode);
			return false;
		}
	}

	/**
	 * Each grid entry pairs name[i] with drawableId[i], so drawableId must be at least as long as
	 * name.
	 */
	private SimpleAdapter createMenuAdapter(String[] name, int[] drawableId) {

		List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();

		String[] key = new String[] { "itemText", "itemImage" };
		int[] ID = new int[] { R.id.item_text, R.id.item_image };

		for (int i = 0; i < name.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(key[0], name[i]);
			map.put(key[1], drawableId[i]);
			listData.add(map);
		}

		return new SimpleAdapter(this, listData, R.layout.item_menu, key, ID);
	}

	// 初始化游戏菜单
	private void createMenuDialog() {

		// The order of these two arrays fixes the positions the click handler switches on: 0 save,
		// 1 load, 2 screen, 3 restart, 4 close.
		menu_image_array = new int[] { R.drawable.menu_savestate,
				R.drawable.menu_loadstate, R.drawable.menu_screen,
				R.drawable.menu_restart, R.drawable.menu_quit };

		menu_name_array = new String[] {
				getResources().getString(R.string.MenuSaveState),
				getResources().getString(R.string.MenuLoadState),
				getResources().getString(R.string.gameScreen),
				getResources().getString(R.string.MenuRestartGame),
				getResources().getString(R.string.gameClose) };

		menuView = getLayoutInflater().inflate(R.layout.gridview_menu, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		menuDialog = builder.setView(menuView)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						return false;
					}
				}).create();

		// Cancelling the grid, for example with back, resumes the game, undoing the pause
		// switchMenuDialog set when it opened the grid.
		menuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				fbaView.emuSetPause(false);
			}
		});

		menuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				return;
			}
		});

		menuDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onShow(DialogInterface dialog) {
				if (menuGrid != null)
					menuGrid.setSelection(-1);
			}
		});

		menuGrid = (GridView) menuView.findViewById(R.id.gridview);

		menuGrid.setNumColumns(3);
		SimpleAdapter gridAdapter = createMenuAdapter(menu_name_array,
				menu_image_array);

		menuGrid.setAdapter(gridAdapter);
		menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int pos, long id) {
				String text = "";
				text = menu_name_array[pos];

				switch (pos) {
				case 0:
					fbaView.onSaveState();
					break;

				case 1:
					fbaView.onLoadState();
					break;

				case 2:
					// Choosing a ratio saves it globally, reloads this ROM's ini config, sets the
					// per-game mode and broadcasts an update so the receiver calls
					// emuUpdateConfig.
					final String[] ratioName = getResources().getStringArray(
							R.array.screen_ratio);
					new AlertDialog.Builder(FbaActivity.this)
							.setTitle("请选择屏幕显示方式")
							.setCancelable(true)
							.setSingleChoiceItems(ratioName, AppConfig.screenMode,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											AppConfig.screenMode = which;
											AppConfig
													.saveScreenModeConfig(FbaActivity.this);
											// The chosen mode is assigned after the reset, so it
											// is the value GameConfig holds when the update
											// broadcast is handled.
											GameConfig
													.reset(FbaActivity.this,
															AppConfig.CONFIG_PATH
																	+ AppConfig.getNameNoExt(AppConfig.lastRomPath)
																	+ ".ini");
											GameConfig.screenMode = which;
											Intent intent = new Intent();
											intent.setAction(GameMenuAct.INTENT_ACTION);
											intent.putExtra(GameMenuAct.MSG_NAME, GameMenuAct.MSG_CMD_UPDATE_CONFIG);
											sendBroadcast(intent);
											fbaView.emuSetPause(false);
											dialog.cancel();
										}
									})
							.setOnCancelListener(
									new DialogInterface.OnCancelListener() {
										public void onCancel(
												DialogInterface dialog) {
											fbaView.emuSetPause(false);
											dialog.cancel();
										}
									}).show();
					break;

				case 3:
					// Sent at once and also queued in specialCtrl, which onFrameUpdate pushes to
					// player 0 on the next local frame.
					fbaView.emuSpecialCtrl(4096);
					specialCtrl = 4096;
					break;

				case 4:
					if (menuWindow != null) {
						menuWindow.dismiss();
						menuWindow = null;
					}

					// Closes the game and deletes the temporary cheat file in TMP_PATH, the same
					// cleanup as the broadcast close command and the Close menu item.
					fbaView.onClose();
					File tmpCheatFile = new File(
							new StringBuilder()
									.append(AppConfig.TMP_PATH)
									.append("tmpcheat.ini")
									.toString());
					if (tmpCheatFile.exists()) {
						tmpCheatFile.delete();
					}
					break;
				}

				// The grid closes after every choice, even when a follow-up dialog has just opened
				// over it.
				menuDialog.dismiss();
				// Save, load and screen leave the game paused after the grid closes, and the
				// screen choice dialog unpauses on its own; restart and close unpause.
				if (pos == 0 || pos == 1 || pos == 2) {
					fbaView.emuSetPause(true);
				} else {
					fbaView.emuSetPause(false);
				}
			}
		});
	}

	/**
	 * Dismisses any earlier wait dialog first, so waitDialog always refers to the newest one; the
	 * caller must still call show().
	 */
	private Dialog createNetWaitDialog(CharSequence title, CharSequence message) {
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
		waitDialog = new NetWaitDialog(this);
		waitDialog.setTitle(title);
		waitDialog.setMessage(message);
		return waitDialog;
	}

	private Dialog createWifiConnectDialog() {
		return new AlertDialog.Builder(this)
				.setTitle(R.string.netWifiClient)
				.setView(getLayoutInflater().inflate(R.layout.wifi_connect,
						null))
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Address and port are read from the dialog's own views, and the
								// address is stored as lastNetAddr so onPrepareDialog can fill it
								// in next time.
								Dialog d = (Dialog) dialog;
								String addr = ((TextView) d
										.findViewById(R.id.ip_address))
										.getText().toString();
								String port = ((TextView) d
										.findViewById(R.id.port)).getText()
										.toString();

								AppConfig.saveStringPref(FbaActivity.this,
										"lastNetAddr", addr);
								onWifiConnect(addr, port);
							}
						}).setNegativeButton(android.R.string.cancel, null)
				.create();
	}

	/**
	 * Asks for discoverability only when the adapter is not already discoverable; the server wait
	 * dialog calls this when tapped.
	 */
	final void ensureDiscoverable() {
		if (Wrapper.isBluetoothDiscoverable()) {
			return;
		}
		startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE));
	}

	/**
	 * Scratch file in the cache dir used by both the sending and the receiving side of a state
	 * sync; each use deletes it afterwards.
	 */
	final File getTempStateFile() {
		return new File(getCacheDir(), "saved_state");
	}

	/**
	 * Packs player 1 into the low 16 bits and player 2 into the high bits; e.g. 0x0003 and 0x0010
	 * give 0x00100003.
	 */
	private static final int makeKeyStates(final int player1, final int player2) {
		return (player1 & 0xffff) | (player2 << 16);
	}

	/**
	 * Sizes the array from file.length() and fills it with one read call, throwing IOException
	 * when the stream reports end of file at once.
	 */
	private static byte[] readFile(final File file) throws IOException {
		final FileInputStream inputStream = new FileInputStream(file);
		final byte[] data = new byte[(int) file.length()];

		try {
			if (inputStream.read(data) == -1)
				throw new IOException();
		} finally {
			inputStream.close();
		}

		return data;
	}

	/**
	 * The buttons are looked up only after show(), because Mdi sets its layout in onCreate, which
	 * runs when the dialog is first shown.
	 */
	final void showExitDialog() {
		final Mdi dialog = new Mdi(this, this);
		dialog.show();

		final Window window = dialog.getWindow();
		final ImageButton dialogYes = (ImageButton) window
				.findViewById(R.id.word_yes);
		final ImageButton dialogNo = (ImageButton) window
				.findViewById(R.id.word_no);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				fbaView.emuSetPause(false);
			}
		});

		dialogYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Yes dismisses any open pad edit popup, then the dialog, then closes the game
				// through fbaView.
				if (menuWindow != null) {
					menuWindow.dismiss();
					menuWindow = null;
				}

				dialog.dismiss();
				fbaView.onClose();
			}
		});

		dialogNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel() also fires the cancel listener above, which unpauses as well.
				dialog.cancel();
				
				fbaView.emuSetPause(false);
			}
		});
	}

	/**
	 * Opens the device picker; the chosen address returns in onActivityResult under
	 * REQUEST_BT_DEVICE and goes on to onBluetoothConnect.
	 */
	final void onBluetoothClient() {
		final Intent intent = new Intent(this, DeviceListActivity.class);
		startActivityForResult(intent, REQUEST_BT_DEVICE);
	}

	/**
	 * netPlayService is assigned only if bluetoothConnect returns without throwing; on IOException
	 * the method returns quietly and no wait dialog appears.
	 */
	private void onBluetoothConnect(String macAddress) {
		try {
			final NetPlayService serv = new NetPlayService(
					this.netPlayHandler);
			serv.bluetoothConnect(macAddress);

			netPlayService = serv;
			isConnected = false;
		} catch (final IOException e) {
			return;
		}

		createNetWaitDialog(getText(R.string.netBTClient),
				getString(R.string.client_connecting)).show();
	}

	/**
	 * Follows the same pattern as onBluetoothConnect but listens, and makes a tap on the wait
	 * dialog request discoverability.
	 */
	final void onBluetoothServer() {
		try {
			final NetPlayService serv = new NetPlayService(
					this.netPlayHandler);
			serv.bluetoothListen();

			netPlayService = serv;
			isConnected = false;
		} catch (final IOException e) {
			return;
		}

		createNetWaitDialog(getText(R.string.netBTServer),
				getString(R.string.bluetooth_server_listening));
		waitDialog.setOnClickListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ensureDiscoverable();
			}
		});
		waitDialog.show();
	}

	/**
	 * Can be called with no service: isConnected is always cleared, and only when a service exists
	 * is the resync timer stopped before the service is disconnected and dropped.
	 */
	final void onDisconnect() {
		isConnected = false;
		if (netPlayService != null) {
			stopAutoSyncClient();
			netPlayService.disconnect();
			netPlayService = null;
			AppConfig.log("onDisconnect");
		}
	}

	/**
	 * Pauses, saves the current state to the temp file, sends special control 4096, unpauses, and
	 * then sends the file's bytes to the peer.
	 */
	final void onNetPlaySync() {
		final File file = getTempStateFile();
		try {
			AppConfig.log("onNetPlaySync");
			fbaView.emuSetPause(true);
			FbaEmu.saveState(file.getAbsolutePath());
			fbaView.emuSpecialCtrl(4096);
			fbaView.emuSetPause(false);

			// An IOException from reading or sending is dropped silently, and the temp file is
			// deleted either way.
			netPlayService.sendSavedState(readFile(file));
		} catch (final IOException e) {
		}
		file.delete();
	}

	/**
	 * Only dotted IPv4 text is accepted, so no host name lookup takes place; a host name or IPv6
	 * text gets the invalid address toast.
	 */
	final void onWifiConnect(String addrText, String portText) {
		InetAddress addr = null;
		try {
			if (InetAddressUtils.isIPv4Address(addrText)) {
				addr = InetAddress.getByName(addrText);
			} else {
				addr = null;
			}
		} catch (final UnknownHostException e) {
		}

		if (addr == null) {
			Toast.makeText(this, R.string.invalid_ip_address,
					Toast.LENGTH_SHORT).show();
			return;
		}

		// A blank or non-numeric port leaves port at 0, which fails the check below just as a
		// negative value does.
		int port = 0;
		try {
			port = Integer.parseInt(portText);
		} catch (final NumberFormatException e) {
		}

		if (port <= 0) {
			Toast.makeText(this, R.string.invalid_port, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// The service is stored before tcpConnect is called, and the wait dialog stays until
		// netPlayHandler dismisses it on connect or disconnect, or the user cancels it.
		netPlayService = new NetPlayService(netPlayHandler);
		isConnected = false;
		netPlayService.tcpConnect(addr, port);

		createNetWaitDialog(getText(R.string.netWifiClient),
				getString(R.string.client_connecting)).show();
	}

	final void onWifiServer() {
		final WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		final WifiInfo wifiInfo = (wifiManager != null ? wifiManager
				.getConnectionInfo() : null);
		// A missing WifiManager or WifiInfo, or an IP of 0, is treated as Wi-Fi being unavailable.
		final int ip = (wifiInfo != null ? wifiInfo.getIpAddress() : 0);

		if (ip == 0) {
			Toast.makeText(this, R.string.wifi_not_available,
					Toast.LENGTH_SHORT).show();
			return;
		}

		// WifiInfo 返回的 IP 为小端序
		InetAddress addr = null;
		try {
			// The lowest byte of the int becomes the first octet, then each higher byte in turn.
			addr = InetAddress.getByAddress(new byte[] { (byte) ip,
					(byte) (ip >>> 8), (byte) (ip >>> 16), (byte) (ip >>> 24) });
		} catch (final UnknownHostException e) {
		}

		int port;
		try {
			final NetPlayService serv = new NetPlayService(
					this.netPlayHandler);
			// The port returned by tcpListen is the one the wait dialog shows next to the address.
			port = serv.tcpListen(addr, NETPLAY_TCP_PORT);

			netPlayService = serv;
			isConnected = false;
		} catch (final IOException e) {
			return;
		}

		createNetWaitDialog(
				getText(R.string.netWifiServer),
				getString(R.string.wifi_server_listening,
						addr.getHostAddress(), port)).show();
	}

	/**
	 * Maps the device keycode to an emulator key index for this player, ORs that key's bit into
	 * the player's mInputData mask and turns turbo on for the bit, using the rotated table while
	 * romOrient has bit 4 set. Unmapped keys return false so the caller can fall back, except
	 * select and back, which are reported as handled.
	 */
	final boolean playerKeyDown(int player, int keycode, boolean checkVirualKey) {
		int checkKeycode = AppConfig.getMappedKey(keycode, player,
				checkVirualKey);

		if (checkKeycode != -1) {
			AppConfig.log("keydown:" + checkKeycode);

			// 旋转方向的游戏使用旋转后的键值表
			if ((GameConfig.romOrient & 4) != 0) {
				AppConfig.mInputData[player] |= AppConfig.keyMapValueRot[checkKeycode];
				GameConfig.setTurboKeyOn(
						AppConfig.keyMapValueRot[checkKeycode], true);
			} else {
				AppConfig.mInputData[player] |= AppConfig.keyMapValue[checkKeycode];
				GameConfig.setTurboKeyOn(AppConfig.keyMapValue[checkKeycode],
						true);
			}
		} else if (keycode != KeyEvent.KEYCODE_BUTTON_SELECT
				&& keycode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}

	/**
	 * Mirror of playerKeyDown that clears the bit and its turbo; it reports every key as handled,
	 * mapped or not.
	 */
	final boolean playerKeyUp(int player, int keycode, boolean checkVirualKey) {
		int checkKeycode = AppConfig.getMappedKey(keycode, player,
				checkVirualKey);

		if (checkKeycode != -1) {
			AppConfig.log("keyup:" + checkKeycode);

			if ((GameConfig.romOrient & 4) != 0) {
				AppConfig.mInputData[player] &= ~AppConfig.keyMapValueRot[checkKeycode];
				GameConfig.setTurboKeyOn(
						AppConfig.keyMapValueRot[checkKeycode], false);
			} else {
				AppConfig.mInputData[player] &= ~AppConfig.keyMapValue[checkKeycode];
				GameConfig.setTurboKeyOn(AppConfig.keyMapValue[checkKeycode],
						false);
			}
		}

		return true;
	}

	/**
	 * Schedules one MESSAGE_SYNC_CLIENT; the handler schedules the next one each time, so syncs
	 * repeat until stopAutoSyncClient removes the pending message.
	 */
	final void startAutoSyncClient() {
		netPlayHandler.sendMessageDelayed(
				netPlayHandler.obtainMessage(MESSAGE_SYNC_CLIENT),
				autoSyncClientInterval);
	}

	private void stopAutoSyncClient() {
		netPlayHandler.removeMessages(MESSAGE_SYNC_CLIENT);
	}

	/**
	 * Overwrites the file with data and closes the stream even when the write throws.
	 */
	static void writeFile(File file, byte[] data) throws IOException {
		FileOutputStream outputStream = new FileOutputStream(file);
		try {
			outputStream.write(data);
		} finally {
			outputStream.close();
		}
	}

	/**
	 * Returns as soon as the loader thread starts; the outcome lands in startRet, and the thread
	 * itself reports a ROM load failure and finishes the activity.
	 */
	void enterGame() {
		prgDialog = ProgressDialog.show(this, getResources()
				.getText(R.string.prg_title), getResources().getText(
				R.string.prg_loadgame), true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Input arrays are recreated for each load, and device ids 0 to 3 are set to -1,
				// which needs MAX_PLAYER to be at least 4.
				AppConfig.curPlayer = 0;
				AppConfig.mInputData = new int[AppConfig.MAX_PLAYER];
				AppConfig.devicesID = new int[AppConfig.MAX_PLAYER];
				AppConfig.devicesID[0] = AppConfig.devicesID[1] = AppConfig.devicesID[2] = AppConfig.devicesID[3] = -1;

				// startMode 3 resumes the last session; otherwise the ROM is loaded, with
				// statePath loaded on top for startMode 1. A failed ROM load says so and ends the
				// activity.
				if (startMode == AppConfig.START_MODE_RESUME_LAST) {
					startRet = fbaView.emuResumeLast();
				} else {
					startRet = fbaView.emuLoadRom(romPath);
					if (startRet != 0) {
						// The spinner is dismissed from this worker thread, while the toast and
						// finish are posted to the UI thread.
						prgDialog.dismiss();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(FbaActivity.this, R.string.file_not_support, Toast.LENGTH_SHORT).show();
								finish();
							}
						});
						return;
					}

					if (startMode == AppConfig.START_MODE_LOAD_STATE) {
						// startRet then holds the state load's result in place of the ROM load's
						// result.
						startRet = fbaView.emuLoadState(statePath);
					}
				}

				// A lobby game presets both sides alike, then plays through the lobby's relay.
				if (wlanHost != null) {
					// The service runs over WlanGameStream wrappers around WlanGameActivity.sdk
					// rather than a socket, and wlanHost chooses the host role.
					WlanGameActivity.netPlaySetup.runSetupFrames(fbaView);
					netPlayService = new NetPlayService(netPlayHandler);
					netPlayService.connect(wlanHost, new WlanGameStream.WlanGameInputStream(WlanGameActivity.sdk),
							new WlanGameStream.WlanGameOutputStream(WlanGameActivity.sdk));
				}

				// The game is unpaused only after loading and any lobby setup have finished, and
				// the spinner is dismissed last.
				fbaView.emuSetPause(false);
				prgDialog.dismiss();
			}
		}).start();
	}

	// 查找游戏资讯文件
	String findGameInfoFile() {
		// The name comes from lastRomPath rather than romPath; when INFO_PATH holds no matching
		// .htm file, the bundled search page is returned.
		String path = AppConfig.getNameNoExt(AppConfig.lastRomPath);
		String fullPath = new StringBuilder().append(AppConfig.INFO_PATH)
				.append(path).append(".htm").toString();
		File file = new File(fullPath);
		String url = "file:///android_asset/search.htm";

		if (file.exists()) {
			url = AppConfig.filePathToURL(fullPath);
		}

		return url;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Bluetooth steps continue only on RESULT_OK; afterwards, whatever the request code, any
		// returned data is checked for a menu command in EXTRA_CMD.
		switch (requestCode) {
		case REQUEST_ENABLE_BT_SERVER:
			if (resultCode == RESULT_OK)
				onBluetoothServer();
			break;
		case REQUEST_ENABLE_BT_CLIENT:
			if (resultCode == RESULT_OK)
				onBluetoothClient();
			break;
		case REQUEST_BT_DEVICE:
			if (resultCode == RESULT_OK)
				onBluetoothConnect(data.getExtras().getString(
						DeviceListActivity.EXTRA_DEVICE_ADDRESS));
			break;
		default:
			break;
		}

		if (data != null) {
			newIntent = new Intent();
			int cmd = data.getIntExtra(EmuCommon.EXTRA_CMD, 0);

			// Zoom commands set both the global and the per-game screen mode, save it and
			// broadcast MSG_CMD_UPDATE_CONFIG so MyBroadcastReceiver applies it; with no EXTRA_CMD
			// the default 0 is switched on.
			switch (cmd) {
			case EmuCommon.CMD_START:
				break;

			case EmuCommon.CMD_RESUME:// 继续游戏
				fbaView.emuSetPause(false);
				break;

			case EmuCommon.CMD_ZOOM_FULL:
				AppConfig.screenMode = GameConfig.screenMode = AppConfig.SCREEN_MODE_FULL;
				AppConfig.saveScreenModeConfig(FbaActivity.this);
				newIntent.setAction(GameMenuAct.INTENT_ACTION);
				newIntent.putExtra(GameMenuAct.MSG_NAME, GameMenuAct.MSG_CMD_UPDATE_CONFIG);
				sendBroadcast(newIntent);
				fbaView.emuSetPause(false);
				break;

			case EmuCommon.CMD_ZOOM_NORMAL:
				AppConfig.screenMode = GameConfig.screenMode = AppConfig.SCREEN_MODE_FIT;
				AppConfig.saveScreenModeConfig(FbaActivity.this);
				newIntent.setAction(GameMenuAct.INTENT_ACTION);
				newIntent.putExtra(GameMenuAct.MSG_NAME, GameMenuAct.MSG_CMD_UPDATE_CONFIG);
				sendBroadcast(newIntent);
				fbaView.emuSetPause(false);
				break;

			case EmuCommon.CMD_SAVE_STATE:
				// Save and load use the path in EXTRA_DATA and leave the game paused.
				String path = data.getStringExtra(EmuCommon.EXTRA_DATA);
				fbaView.GameSaveState(path);
				break;

			case EmuCommon.CMD_LOAD_STATE:
				String statePath = data.getStringExtra(EmuCommon.EXTRA_DATA);
				fbaView.GameLoadState(statePath);
				break;

			case EmuCommon.CMD_EXIT:// 退出游戏
				if (menuWindow != null) {
					menuWindow.dismiss();
					menuWindow = null;
				}

				fbaView.onClose();
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AgentApp.getInstance().addActivity(this);
		aliSdk = new AliSdkUtils(this, this);

		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 去掉信息栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 游戏屏常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Intent intent = this.getIntent();
		if (intent != null) {
			// A missing intent or an empty romPath sends the user to the game list and finishes
			// before any view is built.
			String path = intent.getStringExtra("romPath");
			if (path != null && path.length() != 0) {
				this.romPath = path;
				this.startMode = intent.getIntExtra(AppConfig.KEY_START_MODE, AppConfig.START_MODE_RESTART);
				if (this.startMode == AppConfig.START_MODE_LOAD_STATE) {
					this.statePath = intent.getStringExtra("statePath");
				}
				// wlanHost stays null unless flag is "3"; a non-null value makes enterGame start
				// lobby netplay.
				if ("3".equals(intent.getStringExtra("flag"))) {
					wlanHost = intent.getBooleanExtra("WlanGame", false);
				}
			} else {
				startActivity(new Intent(this, GameListAct.class));
				finish();
				return;
			}
		} else {
			startActivity(new Intent(this, GameListAct.class));
			finish();
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		// The render mode picks both the layout and the view class; apart from Initialise, the
		// chosen view is used only through IEmuControl.
		if (AppConfig.renderMode == AppConfig.RENDER_MODE_CPU) {
			this.parentView = inflater.inflate(R.layout.emulator, null);
			setContentView(parentView);
			FbaView view = (FbaView) findViewById(R.id.gameView);
			fbaView = view;
			view.Initialise();
		} else {
			this.parentView = inflater.inflate(R.layout.emulator_mygl, null);
			setContentView(parentView);
			FbaGLSurface surface = (FbaGLSurface) findViewById(R.id.gameGLSurface);
			fbaView = surface;
			surface.Initialise();
		}

		gamePad = (IGamepad) findViewById(R.id.gamePad);
		FbaEmu.getMaxPlayer(AppConfig.getNameNoExt(romPath));
		
		//根据按键数量自动优化布局
		if (AppConfig.bOldPadStyle && AppConfig.bAutoLayoutBtn) {
			// With auto layout on in the old pad style, the pad gets the ROM's button count;
			// otherwise it always gets 6.
			int btn = FbaEmu.getBtnCount(AppConfig.getNameNoExt(romPath));
			gamePad.Initialise(getWindowManager().getDefaultDisplay(),
					getPackageName(), parentView, btn);
		} else {
			gamePad.Initialise(getWindowManager().getDefaultDisplay(),
					getPackageName(), parentView, 6);
		}

		gamePad.setActive(AppConfig.enablePad);

		IntentFilter filter = new IntentFilter();
		filter.addAction(GameMenuAct.INTENT_ACTION);
		receiver = new MyBroadcastReceiver();
		// Carries commands from GameMenuAct and from this activity's own config broadcasts;
		// onDestroy unregisters it.
		registerReceiver(receiver, filter);

		am = (AudioManager) getSystemService(AUDIO_SERVICE);

		createMenuDialog();

		// Reopening the last played ROM resumes that session in place of the requested start mode,
		// even a load-state request.
		if (romPath.equalsIgnoreCase(AppConfig.lastRomPath)) {
			startMode = AppConfig.START_MODE_RESUME_LAST;
		}
		enterGame();

		if (startRet != 0) {
			Toast.makeText(this, R.string.file_not_support, Toast.LENGTH_SHORT)
					.show();
			finish();
		} else {
			// 判断手机屏幕是横向还是竖向，分别设置
			if (AppConfig.screenOrientation == 1
					|| AppConfig.screenOrientation == 3) {
				AppConfig.landscape = true;
			} else if (AppConfig.screenOrientation == 2
					|| AppConfig.screenOrientation == 4) {
				AppConfig.landscape = false;
			}
			AppConfig.lockScreenOrientation(this, AppConfig.screenOrientation);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_WIFI_CONNECT:
			dialog = createWifiConnectDialog();
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds one item so the options menu is not empty.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Each step checks for null, so this also runs cleanly after onCreate finished early
		// without creating the receiver or dialogs; onDisconnect also stops any resync timer.
		if (prgDialog != null && prgDialog.isShowing()) {
			prgDialog.cancel();
		}

		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}

		if (menuWindow != null) {
			menuWindow.dismiss();
			menuWindow = null;
		}

		onDisconnect();

		super.onDestroy();
	}

	/**
	 * Exit prompt using the prompt_box3 layout; the content view is set in onCreate, so its
	 * buttons exist only once show() has run.
	 */
	public static class Mdi extends Dialog {
		final FbaActivity activity;

		public Mdi(final FbaActivity activity, final Context context) {
			super(context, R.style.AppBaseTheme);

			this.activity = activity;
			// The cast throws ClassCastException unless the context is an Activity.
			setOwnerActivity((Activity) context);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.prompt_box3);
		}
	}

	/**
	 * Always returns 0. The exit combo is checked first and clears all four masks so it does not
	 * fire again on the next frame; otherwise net frames take over while connected, and the local
	 * masks go to FbaEmu when not.
	 */
	public int onFrameUpdate(final int type) {
		// 任一玩家同时按下 0x10 与 0x20 键时弹出退出对话框
		if (((AppConfig.mInputData[0] & 0x10) != 0 && (AppConfig.mInputData[0] & 0x20) != 0)
				|| ((AppConfig.mInputData[1] & 0x10) != 0 && (AppConfig.mInputData[1] & 0x20) != 0)
				|| ((AppConfig.mInputData[2] & 0x10) != 0 && (AppConfig.mInputData[2] & 0x20) != 0)
				|| ((AppConfig.mInputData[3] & 0x10) != 0 && (AppConfig.mInputData[3] & 0x20) != 0)) {
			AppConfig.mInputData[0] = AppConfig.mInputData[1] = AppConfig.mInputData[2] = AppConfig.mInputData[3] = 0;
			// Called on the emulation thread: the dialog is opened on the main thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showExitDialog();
				}
			});
		} else if (netPlayService != null && isConnected) {
			try {
				// Sends this frame's update, then takes the next key pair from the frame buffer;
				// the server applies key1 to player 0 and key2 to player 1, and the client applies
				// them the other way round.
				netPlayService.sendFrameUpdate(type);

				final NetPlayFrameBuffer.Frame frame = netPlayService.frameBuffer
						.obtainKeys();
				final int p0 = frame.key1;
				final int p1 = frame.key2;
				frame.release();

				// Checked again because onDisconnect on the main thread can clear these between
				// the first check and here.
				if (netPlayService != null && isConnected) {
					if (netPlayService.isServer()) {
						FbaEmu.setKeyState(0, p0);
						FbaEmu.setKeyState(1, p1);
					} else {
						FbaEmu.setKeyState(1, p0);
						FbaEmu.setKeyState(0, p1);
					}
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} else {
			for (int i = 0; i < AppConfig.MAX_PLAYER; i++) {
				// Every player's mask is sent even when no key is down, so released keys clear on
				// the next frame.
				FbaEmu.setKeyState(i, AppConfig.mInputData[i]);
			}

			// specialCtrl replaces player 0's mask for one frame, e.g. 4096 after a restart, and
			// is then reset to 0.
			if (specialCtrl > 0) {
				FbaEmu.setKeyState(0, specialCtrl);
				specialCtrl = 0;
			}
		}

		return 0;
	}

	/**
	 * Created during construction on the main thread, so it runs there and can touch dialogs and
	 * toasts directly; messages that arrive after onDisconnect cleared the service are dropped.
	 */
	private Handler netPlayHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if (netPlayService == null) {
				return;
			}

			switch (msg.what) {
			case 1:
				AppConfig.log("handler MESSAGE_CONNECTED");
				// Only the server pushes its state on connect, and the client loads it in case 5;
				// isConnected is set after the sync, so onFrameUpdate cannot exchange frames
				// before it.
				if (netPlayService.isServer()) {
					onNetPlaySync();
				}
				isConnected = true;
				applyNetplaySettings();
				// A reply follows every handled service message except disconnect.
				netPlayService.sendMessageReply();

				if (waitDialog != null) {
					waitDialog.dismiss();
					waitDialog = null;
				}
				break;

			case 2:
				AppConfig.log("handler MESSAGE_DISCONNECTED");
				// onDisconnect nulls netPlayService, so nothing later in this case may use the
				// service.
				onDisconnect();

				if (waitDialog != null) {
					waitDialog.dismiss();
					waitDialog = null;
				}

				int msgId;
				// arg1 picks the toast: 1 connect failed, 2 protocol incompatible, any other value
				// connection closed.
				switch (msg.arg1) {
				case 1:
					msgId = R.string.connect_failed;
					break;
				case 2:
					msgId = R.string.protocol_incompatible;
					break;
				default:
					msgId = R.string.connection_closed;
					break;
				}

				Toast.makeText(FbaActivity.this, msgId, Toast.LENGTH_LONG)
						.show();
				break;

			case 3:
				netPlayService.sendMessageReply();
				break;

			case 4:
				AppConfig.log("handler MESSAGE_RESET_ROM");
				// A reset request from the peer sends the same special control 4096 as the restart
				// menu item, then acknowledges it.
				fbaView.emuSpecialCtrl(4096);
				netPlayService.sendMessageReply();
				break;

			case 5: {
				AppConfig.log("handler MESSAGE_SAVED_STATE");
				final File file = getTempStateFile();
				try {
					// Received bytes are written to the temp file and loaded while paused; a write
					// failure skips the load, but the reply is still sent.
					writeFile(file, (byte[]) msg.obj);

					fbaView.emuSetPause(true);
					FbaEmu.loadState(file.getAbsolutePath());
					fbaView.emuSetPause(false);
				} catch (final IOException e) {
				} finally {
					file.delete();
				}

				netPlayService.sendMessageReply();
				break;
			}

			case MESSAGE_SYNC_CLIENT:
				AppConfig.log("handler MESSAGE_SYNC_CLIENT");
				// Skips the sync while the window lacks focus but always schedules the next one.
				if (hasWindowFocus()) {
					onNetPlaySync();
				}
				startAutoSyncClient();
				break;
			}
		}
	};

	final void applyNetplaySettings() {
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		if (event instanceof MotionEvent) {
			float leftX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
			float leftY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
			float rightX = event.getAxisValue(MotionEvent.AXIS_X);
			float rightY = event.getAxisValue(MotionEvent.AXIS_Y);
			float rightXR = event.getAxisValue(MotionEvent.AXIS_Z);
			float rightYR = event.getAxisValue(MotionEvent.AXIS_RZ);
			// Uses the same dead zone, scaling and per-axis pick as AliSdkUtils.processJMotion,
			// here for platform events and only when physical keys are enabled; e.g. AXIS_X at 0.5
			// gives (int)(0.5 * 128) = 64.
			if (AppConfig.enablePhysicalKey) {
				int player = EmuKeyUtils.deviceMarktoPlayer(event);
				if (player != -1) {
					if (Math.abs(leftX) < 0.005f) {
						leftX = 0.0f;
					}
					if (Math.abs(leftY) < 0.005f) {
						leftY = 0.0f;
					}
					if (Math.abs(rightX) < 0.005f) {
						rightX = 0.0f;
					}
					if (Math.abs(rightY) < 0.005f) {
						rightY = 0.0f;
					}
					if (Math.abs(rightXR) < 0.005f) {
						rightXR = 0.0f;
					}
					if (Math.abs(rightYR) < 0.005f) {
						rightYR = 0.0f;
					}
					int akey = (int) (rightXR * 128);
					int bkey = (int) (rightYR * 128);
					int lx = (int) (leftX * 128);
					int ly = (int) (leftY * 128);
					int kx = (int) (rightX * 128);
					int ky = (int) (rightY * 128);
					if (Math.abs(lx) > Math.abs(kx))
						kx = lx;
					if (Math.abs(ly) > Math.abs(ky))
						ky = ly;

					if ((GameConfig.romOrient & 4) != 0) {
						leftRot.update(player, kx, ky);
					} else
						left.update(player, kx, ky);

					right.update(player, akey, bkey);
				}
			}
		}
		// The event always goes on to the base class, whether or not it updated a joystick.
		return super.onGenericMotionEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean used = false;
		// Menu opens the exit dialog before any physical key check, without pausing here.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showExitDialog();
			used = true;
		} else {
			if (AppConfig.enablePhysicalKey) {

				int player = EmuKeyUtils.deviceMarktoPlayer(event);
				if (player != -1) {
					// Sources 101 to 104, or any key other than back, go through the key map; a
					// plain back press counts as a game key only if some player's map binds back,
					// and otherwise it pauses and opens the exit dialog.
					if (event.getSource() == 101
							|| event.getSource() == 102
							|| event.getSource() == 103
							|| event.getSource() == 104
							|| keyCode != KeyEvent.KEYCODE_BACK) {
						if (playerKeyDown(player, keyCode,
								EmuKeyUtils.isVirtualJoyStickEvent(event)))
							return true;
					} else {
						for (int i = 0; i < AppConfig.MAX_PLAYER; i++) {
							for (int j = 0; j < AppConfig.keyMap[i].length; j++) {
								if (AppConfig.keyMap[i][j] == KeyEvent.KEYCODE_BACK) {
									if (playerKeyDown(player, keyCode,
											EmuKeyUtils
													.isVirtualJoyStickEvent(event)))
										return true;
								}
							}
						}

						fbaView.emuSetPause(true);
						showExitDialog();

						return true;
					}
				}

				// Unmapped select is consumed so it never reaches the base class.
				if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
					return true;
				}

				if (keyCode == KeyEvent.KEYCODE_BACK
						|| keyCode == KeyEvent.KEYCODE_MENU) {
					fbaView.emuSetPause(true);
					showExitDialog();
					return true;
				}
			}

			// Reached for back only when physical keys are disabled, since every back press
			// returns above while they are enabled.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				fbaView.emuSetPause(true);
				showExitDialog();
				used = true;
			} else {
				used = super.onKeyDown(keyCode, event);
			}
		}
		return used;
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		// Starts as handled, so a menu key-up is consumed with nothing done, and a key from a
		// player device is always consumed after playerKeyUp.
		boolean used = true;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
		} else {
			if (AppConfig.enablePhysicalKey) {
				int player = EmuKeyUtils.deviceMarktoPlayer(event);
				if (player != -1) {
					playerKeyUp(player, keyCode,
							EmuKeyUtils.isVirtualJoyStickEvent(event));
					return used;
				}
			}

			// With the pad edit popup open, back leaves edit mode and closes the popup without
			// calling save, then unpauses.
			if (keyCode == KeyEvent.KEYCODE_BACK && menuWindow != null) {
				gamePad.setEditMode(false);// 游戏编辑模式
				menuWindow.dismiss();
				menuWindow = null;
				fbaView.emuSetPause(false);
			} else {
				used = super.onKeyUp(keyCode, event);
			}
		}
		return used;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Replaces the system options menu with the EmuMenuDlg activity, started by class name;
		// returning false keeps the built-in menu from opening, and the chosen command returns to
		// onActivityResult.
		Intent intent = new Intent();
		intent.setClassName(this, "com.zenverex.emu.ui.EmuMenuDlg");
		startActivityForResult(intent, 0);
		return false;
	}

	final class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Handles only GameMenuAct.INTENT_ACTION; MSG_NAME values that match no case do
			// nothing.
			if (intent.getAction().equals(GameMenuAct.INTENT_ACTION)) {
				switch (intent.getIntExtra(GameMenuAct.MSG_NAME, 0)) {
				case GameMenuAct.MSG_CMD_SAVE_STATE:
					fbaView.onSaveState();
					break;
				case GameMenuAct.MSG_CMD_LOAD_STATE:
					fbaView.onLoadState();
					break;
				case GameMenuAct.MSG_CMD_GAME_RESTART:
					fbaView.onRestart();
					break;
				case GameMenuAct.MSG_CMD_CLOSE_GAME:
					fbaView.onClose();
					File tmpCheatFile = new File(new StringBuilder()
							.append(AppConfig.TMP_PATH).append("tmpcheat.ini")
							.toString());
					if (tmpCheatFile.exists()) {
						tmpCheatFile.delete();
					}
					break;
				case GameMenuAct.MSG_CMD_SCREEN_SHOT:
					fbaView.emuScreenShot();
					break;
				case GameMenuAct.MSG_CMD_UPDATE_CONFIG:
					fbaView.emuUpdateConfig();
					gamePad.setActive(AppConfig.enablePad);
					break;
				case GameMenuAct.MSG_CMD_VIRTUAL_KEY_CONFIG:
					// Visibility is pushed only in the old pad style, each bit from 64 to 2048
					// paired with one GameConfig show flag.
					if (AppConfig.bOldPadStyle) {
						gamePad.setFireButtonVisible(64,
								GameConfig.akeyShow);
						gamePad.setFireButtonVisible(128,
								GameConfig.bkeyShow);
						gamePad.setFireButtonVisible(256,
								GameConfig.ckeyShow);
						gamePad.setFireButtonVisible(512,
								GameConfig.dkeyShow);
						gamePad.setFireButtonVisible(1024,
								GameConfig.ekeyShow);
						gamePad.setFireButtonVisible(2048,
								GameConfig.fkeyShow);
						gamePad.updateVisible();
					}
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Always returns true, even for ids matched by no branch below.
		super.onOptionsItemSelected(item);

		int checkId = item.getItemId();

		if (checkId == R.id.gameScreen) {
			Intent intent = new Intent();
			intent.setClass(this, GameSettingScreen.class);
			startActivityForResult(intent, 0);
		} else if (checkId == R.id.gameCombiKey) {
			Intent intent = new Intent();
			intent.setClass(this, GameSettingCombiKey.class);
			startActivityForResult(intent, 0);
		} else if (checkId == R.id.gameSoftInput) {
			// The popup is reused once created; showing it turns on pad edit mode and pauses until
			// OK, Cancel or back closes it.
			if (menuWindow == null) {
				menuWindow = new InputEditWindow(this, this);
			}
			menuWindow.showAtLocation((View) this.findViewById(R.id.gameMain),
					Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);

			gamePad.setEditMode(true);// 游戏编辑模式
			fbaView.emuSetPause(true);
		} else if (checkId == R.id.gameNetplay) {
			showNetplayMenu();
		} else if (checkId == R.id.gameSysSetting) {
			Intent intent = new Intent();
			intent.setClass(this, OptionAct.class);
			startActivity(intent);
		} else if (checkId == R.id.gameClose) {
			if (menuWindow != null) {
				menuWindow.dismiss();
				menuWindow = null;
			}

			fbaView.onClose();
			File tmpCheatFile = new File(new StringBuilder()
					.append(AppConfig.TMP_PATH).append("tmpcheat.ini")
					.toString());
			if (tmpCheatFile.exists()) {
				tmpCheatFile.delete();
			}
		} else if (checkId == R.id.gameCheat) {
			File cheatPath = new File(new StringBuilder()
					.append(AppConfig.CHEAT_PATH)
					.append(AppConfig.getNameNoExt(romPath)).append(".ini")
					.toString());
			File tmpCheatFile = new File(new StringBuilder()
					.append(AppConfig.TMP_PATH).append("tmpcheat.ini")
					.toString());
			// The cheat screen opens if either the ROM's cheat ini in CHEAT_PATH or the temp cheat
			// file exists.
			if (!cheatPath.exists() && !tmpCheatFile.exists()) {
				Toast.makeText(this, R.string.no_cheat_file, Toast.LENGTH_SHORT)
						.show();
			} else {
				Intent intent = new Intent();
				intent.setClass(this, GameCheat.class);
				startActivity(intent);
			}
		}

		return true;
	}

	// 菜单关闭时
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		// Keeps the pause from onPrepareOptionsMenu while the pad edit popup is open; otherwise
		// the game resumes.
		if (menuWindow == null) {
			fbaView.emuSetPause(false);
		}

		super.onOptionsMenuClosed(menu);
	}

	// 游戏暂停时调用
	@Override
	protected void onPause() {
		// Status 1 here and 2 in onResume go to the emulator view, and the device service listener
		// is paused alongside.
		fbaView.emuSetStatus(1);
		aliSdk.pause();
		super.onPause();
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		// Runs before each showing of the Wi-Fi dialog: the default port goes in only when the
		// field is empty, and the saved address whenever one exists.
		switch (id) {
		case DIALOG_WIFI_CONNECT:
			TextView portTextView = ((TextView) dialog.findViewById(R.id.port));
			if (portTextView.getText().length() == 0) {
				portTextView.setText(Integer.toString(NETPLAY_TCP_PORT));
			}

			TextView addrTextView = ((TextView) dialog
					.findViewById(R.id.ip_address));
			String lastAddr = AppConfig
					.getStringPref(this, "lastNetAddr", "");
			if (lastAddr.length() > 0) {
				addrTextView.setText(lastAddr);
			}
			break;
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// Pauses every time the options menu is about to appear; onOptionsMenuClosed or the chosen
		// item's handler undoes it.
		fbaView.emuSetPause(true);
		return super.onPrepareOptionsMenu(menu);
	}

	// 游戏恢复时调用
	@Override
	protected void onResume() {
		// 判断手机屏幕是横向还是竖向，分别设置
		if (AppConfig.screenOrientation == 1
				|| AppConfig.screenOrientation == 3) {
			AppConfig.landscape = true;
		} else if (AppConfig.screenOrientation == 2
				|| AppConfig.screenOrientation == 4) {
			AppConfig.landscape = false;
		}
		AppConfig.lockScreenOrientation(this, AppConfig.screenOrientation);

		gamePad.setActive(AppConfig.enablePad);
		fbaView.emuUpdateConfig();// 更新配置文件
		fbaView.emuSetStatus(2);
		// Every resume unpauses, even if a menu had paused the game before the activity left the
		// foreground.
		fbaView.emuSetPause(false);
		aliSdk.resume();
		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	void showMenuActivity() {
		// Opens the same menu activity as onMenuOpened but also passes the emulator type and ROM
		// path.
		Intent intent = new Intent();
		intent.setClassName(this, "com.zenverex.emu.ui.EmuMenuDlg");
		intent.putExtra("EmuType", "FBA");
		intent.putExtra("RomPath", romPath);
		startActivityForResult(intent, 0);
	}

	void showNetplayMenu() {
		// Item order fixes which: 0 hosts over Wi-Fi, 1 shows the connect dialog, 2 and 3 host or
		// join over Bluetooth after the enable check, 4 disconnects.
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		final String[] items = new String[] {
				getResources().getString(R.string.netWifiServer),
				getResources().getString(R.string.netWifiClient),
				getResources().getString(R.string.netBTServer),
				getResources().getString(R.string.netBTClient),
				getResources().getString(R.string.netDisconnect) };
		dialogBuilder.setTitle(R.string.netplayTitle);
		dialogBuilder
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {
						if (which == 0) {
							onWifiServer();
						} else if (which == 1) {
							showDialog(DIALOG_WIFI_CONNECT);
						} else if (which == 2) {
							// If Bluetooth is off, the step resumes in onActivityResult once the
							// user turns it on.
							if (checkBluetoothEnabled(REQUEST_ENABLE_BT_SERVER)) {
								onBluetoothServer();
							}
						} else if (which == 3) {
							if (checkBluetoothEnabled(REQUEST_ENABLE_BT_CLIENT)) {
								onBluetoothClient();
							}
						} else if (which == 4) {
							onDisconnect();
						}
					}
				});

		final AlertDialog alert = dialogBuilder.create();
		alert.setCanceledOnTouchOutside(true);
		alert.show();
	}

	public void showSetKeyDialog(final int player, final int keyCode,
			final String deviceName, final Context con) {
		// Walks the user through binding each emulator key for one player: each key release stores
		// the pressed keycode at index keyCode and opens this dialog again for keyCode + 1, until
		// keyCode reaches EmuKeyUtils.MAX_KEY and the save prompt appears.
		AlertDialog.Builder builder = new AlertDialog.Builder(con);
		if (keyCode >= EmuKeyUtils.MAX_KEY) {
			builder.setCancelable(false)
					.setTitle("当前设备：" + deviceName)
					.setMessage(
							"已经设置完Player" + (player + 1) + "的所有按键，是否需要保存？")
					.setPositiveButton("保存", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							SharedPreferences prefs = con
									.getSharedPreferences(
											"com.zenverex.tvbox_preferences",
											Context.MODE_MULTI_PROCESS);
							SharedPreferences.Editor editor = prefs.edit();
							StringBuffer keys = new StringBuffer();
							// The binding is saved as the keycodes each followed by ':', e.g.
							// 19:20:21: for three keys.
							for (int i = 0; i < AppConfig.keyMap[player].length; i++) {
								keys.append(AppConfig.keyMap[player][i] + ":");
							}

							// A missing preference defaults to four -1 entries, and the device
							// name then replaces entry 0 whatever the player.
							String[] devices = prefs.getString("devicesID",
									"-1#-1#-1#-1").split("#");
							devices[0] = deviceName;
							if (devices != null && devices.length > 0) {
								String devicesStr = "";
								for (String str : devices) {
									devicesStr += str + "#";
								}
								editor.putString("devicesID", devicesStr);
							}
							editor.putString("PREF_DEFINED_ZENVEREX_KEYS",
									keys.toString());
							editor.commit();
							// 重新加载缓存
							AppConfig.updateConfig(con);
							dialog.cancel();

							fbaView.emuSetPause(false);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							fbaView.emuSetPause(false);
						}
					}).show();
		} else {
			builder.setCancelable(false)
					.setMessage(
							"请在手柄上按下"
									+ EmuKeyUtils.emulatorInputLabels[keyCode])
					.setOnKeyListener(new DialogInterface.OnKeyListener() {

						public boolean onKey(DialogInterface dialog,
								int keyCodedown, KeyEvent event) {
							// Key-down is consumed without effect, so each press binds once, on
							// release.
							if (event.getAction() == KeyEvent.ACTION_UP) {
								// 清除已分配的按键
								for (int i = 0; i < AppConfig.keyMap[player].length; i++) {
									// A keycode already bound elsewhere is cleared to 0 first, so
									// one physical key maps to at most one emulator key for this
									// player.
									if (AppConfig.keyMap[player][i] == keyCodedown)
										AppConfig.keyMap[player][i] = 0;
								}
								// 添加此次按键
								AppConfig.keyMap[player][keyCode] = keyCodedown;
								Log.e("num", keyCodedown + "-" + keyCode);
								// 分配下一个键值
								showSetKeyDialog(player, keyCode + 1, event
										.getDevice().getName(), con);
								// The next dialog is shown before this one closes; it takes its
								// device name from this key event, so the save prompt names
								// whichever device pressed the last key.
								dialog.dismiss();

								return true;
							} else {
								return true;
							}
						}
					}).show();
		}

	}

	void switchMenuDialog() {
		// Posted to the main looper so any thread can call it; it toggles the grid menu and sets
		// the pause to match.
		new Handler(getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (menuDialog != null) {
					if (menuDialog.isShowing()) {
						menuDialog.dismiss();
						fbaView.emuSetPause(false);
					} else {
						fbaView.emuSetPause(true);
						menuDialog.show();
					}
				}
			}
		});
	}

	public void updateGamePad() {
		// The flags are set on the calling thread, but updateVisible is posted to the main looper
		// so the view change runs on the UI thread.
		gamePad.setFireButtonVisible(64, GameConfig.akeyShow);
		gamePad.setFireButtonVisible(128, GameConfig.bkeyShow);
		gamePad.setFireButtonVisible(256, GameConfig.ckeyShow);
		gamePad.setFireButtonVisible(512, GameConfig.dkeyShow);
		gamePad.setFireButtonVisible(1024, GameConfig.ekeyShow);
		gamePad.setFireButtonVisible(2048, GameConfig.fkeyShow);
		new Handler(getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				gamePad.updateVisible();
			}
		});
	}

	/**
	 * Popup of pad editing buttons shown over gameMain; each press changes the activity's gamePad
	 * at once, by 0.1 for scales and 20 for alpha.
	 */
	static final class InputEditWindow extends PopupWindow {
		final FbaActivity activity;

		Button btnStickLarge, btnStickSmall, btnBtnLarge, btnBtnSmall,
				btnAlphaLarge, btnAlphaSmall, btnClear, btnOK, btnCancel;
		View mMenuView;

		private View.OnClickListener itemsOnClick = new View.OnClickListener() {
			public void onClick(View v) {
				final int id = v.getId();
				if (id == R.id.btnStickLarge) {
					activity.gamePad.setStickScale(activity.gamePad
							.getStickScale() + 0.1f);
				} else if (id == R.id.btnStickSmall) {
					activity.gamePad.setStickScale(activity.gamePad
							.getStickScale() - 0.1f);
				} else if (id == R.id.btnBtnLarge) {
					activity.gamePad.setButtonsScale(activity.gamePad
							.getButtonsScale() + 0.1f);
				} else if (id == R.id.btnBtnSmall) {
					activity.gamePad.setButtonsScale(activity.gamePad
							.getButtonsScale() - 0.1f);
				} else if (id == R.id.btnAlphaLarge) {
					activity.gamePad.setAlpha(activity.gamePad.getPadAlpha() + 20);
				} else if (id == R.id.btnAlphaSmall) {
					activity.gamePad.setAlpha(activity.gamePad.getPadAlpha() - 20);
				} else if (id == R.id.btnInputClear) {
					activity.gamePad.reset(-1);
				} else if (id == R.id.btnInputOK) {
					// OK saves with 6 and Cancel with -1; both leave edit mode, close the popup
					// and unpause.
					activity.gamePad.save(6);
					
					activity.gamePad.setEditMode(false);
					InputEditWindow.this.dismiss();
					activity.fbaView.emuSetPause(false);
				} else if (id == R.id.btnInputCancel) {
					activity.gamePad.setEditMode(false);
					activity.gamePad.save(-1);
					
					InputEditWindow.this.dismiss();
					activity.fbaView.emuSetPause(false);
				}
			}
		};

		public InputEditWindow(final FbaActivity activity, Activity context) {
			super(context);

			this.activity = activity;

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			mMenuView = inflater.inflate(
					R.layout.game_setting_softinput, null);

			btnStickLarge = (Button) mMenuView.findViewById(R.id.btnStickLarge);
			btnStickSmall = (Button) mMenuView.findViewById(R.id.btnStickSmall);
			btnBtnLarge = (Button) mMenuView.findViewById(R.id.btnBtnLarge);
			btnBtnSmall = (Button) mMenuView.findViewById(R.id.btnBtnSmall);
			btnAlphaLarge = (Button) mMenuView.findViewById(R.id.btnAlphaLarge);
			btnAlphaSmall = (Button) mMenuView.findViewById(R.id.btnAlphaSmall);
			btnClear = (Button) mMenuView.findViewById(R.id.btnInputClear);
			btnOK = (Button) mMenuView.findViewById(R.id.btnInputOK);
			btnCancel = (Button) mMenuView.findViewById(R.id.btnInputCancel);

			btnStickLarge.setOnClickListener(itemsOnClick);
			btnStickSmall.setOnClickListener(itemsOnClick);
			btnBtnLarge.setOnClickListener(itemsOnClick);
			btnBtnSmall.setOnClickListener(itemsOnClick);
			btnAlphaLarge.setOnClickListener(itemsOnClick);
			btnAlphaSmall.setOnClickListener(itemsOnClick);
			btnClear.setOnClickListener(itemsOnClick);
			btnOK.setOnClickListener(itemsOnClick);
			btnCancel.setOnClickListener(itemsOnClick);

			setContentView(mMenuView);

			// 设置弹窗的宽度
			setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			// 设置弹窗的高度
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}

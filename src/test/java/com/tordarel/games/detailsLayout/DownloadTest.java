/*
 * Runs downloads end to end. DetailsActivity queues a game by writing its row state,
 * DownLoadService is started by hand from the intent the screen recorded, and the files come from
 * Host's local servers. The states seen here are "1" while waiting, "2" while downloading and "3"
 * when the file is complete. The tests cover queuing, resuming, 404, and cancelling from the
 * details screen or from the my-games page. Host.tearDown after each test stops the servers and
 * waits for running downloads, so their callbacks cannot reach the next test.
 */
package com.tordarel.games.detailsLayout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.tordarel.games.Host;
import com.tordarel.games.R;
import com.tordarel.games.db.MyGamesdb;
import com.tordarel.games.service.DownLoadService;
import com.tordarel.games.tools.DownTool;
import com.tordarel.games.tools.GameParameter;
import com.tordarel.games.ui.FragmentMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	private FinalDb db;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		db = FinalDb.create(RuntimeEnvironment.getApplication(), "mygame.db");
		// Empties the download folder so a file left by an earlier test is not taken for a partial
		// one and resumed.
		DownTool.deleteFilesByDirectory(new File(DownTool.getMyCacheDir("")));
		// 美少女战士 downloads sailormn.zip and 名将 downloads captcommc.zip. The 300000 random bytes do
		// not compress, so the first zip is large enough to be caught mid-download.
		Host.zip(server.newFile("sailormn.zip"), "sailormn.bin", 300000);
		Host.zip(server.newFile("captcommc.zip"), "captcommc.bin", 1000);
	}

	@After
	public void tearDown() throws Exception {
		Host.tearDown();
	}

	private DetailsActivity open(String name) {
		GameParameter.setGameName(name);
		return Robolectric.setupActivity(DetailsActivity.class);
	}

	private String state(String name) {
		// Returns null when the game has no row, which is how a cancelled or failed game looks.
		List rows = db.findAllByWhere(MyGamesdb.class, "name=\"" + name + "\"");
		return rows.isEmpty() ? null : ((MyGamesdb) rows.get(0)).getDownParameter();
	}

	private static ServiceController<DownLoadService> start(Intent intent) {
		// Robolectric only records started services, so tests start DownLoadService from that
		// recorded intent, with flags 0 and start id 1.
		return Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1);
	}

	private static File target(String zip) {
		// Where the service writes each zip, by file name.
		return new File(DownTool.getMyCacheDir(""), zip);
	}

	@Test
	public void downloadsQueuesTheNextAndMarksTheRows() throws Exception {
		Host.serve(server.getRoot());
		DetailsActivity second = open("名将");
		final DetailsActivity first = open("美少女战士");
		first.findViewById(R.id.down_ib).performClick();
		assertEquals("1", state("美少女战士"));
		// The click records the service start without running it; start() below runs it.
		Intent intent = shadowOf(first).getNextStartedService();
		assertEquals("美少女战士", intent.getStringExtra("gameName"));
		start(intent);
		// One main-looper task at a time, with the state checked between tasks, so the short "2"
		// state is seen before the download ends.
		Host.until(() -> "2".equals(state("美少女战士")), true);

		// 第二个游戏排队等候 (名将: game_39)
		second.findViewById(R.id.down_ib).performClick();
		assertEquals("已加入下载列表，请耐心等候", ShadowToast.getTextOfLatestToast());
		// A game queued behind a running one starts no new service; the running service picks it
		// up when it is free.
		assertNull(shadowOf(second).getNextStartedService());
		assertEquals("1", state("名将"));

		Host.until(() -> "3".equals(state("美少女战士")) && "3".equals(state("名将")));
		// Runs the UI updates posted after the last state change before the views are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("100%", first.percent_tv.getText().toString());
		assertEquals(View.VISIBLE, first.play_ib.getVisibility());
		assertEquals(View.VISIBLE, second.play_ib.getVisibility());
		// A complete download has exactly the length of the file the server holds.
		assertEquals(new File(server.getRoot(), "sailormn.zip").length(), target("sailormn.zip").length());
		assertEquals(new File(server.getRoot(), "captcommc.zip").length(), target("captcommc.zip").length());
	}

	@Test
	public void aGameChainedAfterAFinishedOneIsNotMarkedDoneWhileItDownloads() throws Exception {
		Host.stall();
		// This screen opens while the store points at the trickling server, and the next line
		// points the store at the real one. The test expects 名将 to stay at "2" while 美少女战士 reaches
		// "3", which follows from each screen keeping the host it was opened with.
		DetailsActivity second = open("名将");
		Host.serve(server.getRoot());
		DetailsActivity first = open("美少女战士");
		first.findViewById(R.id.down_ib).performClick();
		start(shadowOf(first).getNextStartedService());
		Host.until(() -> "2".equals(state("美少女战士")), true);
		second.findViewById(R.id.down_ib).performClick();

		Host.until(() -> "3".equals(state("美少女战士")) && "2".equals(state("名将")));
		// 详情页进来时按这个标记显示开始游戏
		assertFalse(((MyGamesdb) db.findAllByWhere(MyGamesdb.class, "name=\"名将\"").get(0)).getIsDownflag());
	}

	@Test
	public void theServiceAsksNotToBeRestartedWithoutItsIntent() {
		DetailsActivity a = open("美少女战士");
		a.findViewById(R.id.down_ib).performClick();
		// Built without an intent so that onStartCommand can be called directly and its return
		// value checked.
		DownLoadService service = Robolectric.buildService(DownLoadService.class).create().get();
		assertEquals(Service.START_NOT_STICKY, service.onStartCommand(shadowOf(a).getNextStartedService(), 0, 1));
	}

	@Test
	public void aMissingFileQueuedBehindARunningOneDropsTheRowAndTellsItsOwnScreen() throws Exception {
		Host.serve(server.getRoot());
		// ffight.zip is not in the server folder, so this game's request fails with 404.
		DetailsActivity missing = open("快打旋风");
		DetailsActivity running = open("美少女战士");
		running.findViewById(R.id.down_ib).performClick();
		start(shadowOf(running).getNextStartedService());
		Host.until(() -> "2".equals(state("美少女战士")), true);
		missing.findViewById(R.id.down_ib).performClick();
		assertEquals("1", state("快打旋风"));

		// The failure has to remove the row and bring back this screen's download button, not the
		// button of the screen that is downloading.
		Host.until(() -> state("快打旋风") == null && missing.down_ib.getVisibility() == View.VISIBLE);
		assertEquals("404无法找到资源", ShadowToast.getTextOfLatestToast());
		assertFalse(target("ffight.zip").exists());
		assertEquals(View.GONE, missing.hide_btn.getVisibility());
		assertEquals(View.VISIBLE, running.play_ib.getVisibility());
	}

	@Test
	public void aPartialFileAtTheTargetIsResumed() throws Exception {
		Host.serve(server.getRoot());
		File there = target("sailormn.zip");
		there.getParentFile().mkdirs();
		// A 1000-byte file of zeros already sits where the download will be written.
		Files.write(there.toPath(), new byte[1000]);
		DetailsActivity a = open("美少女战士");
		a.findViewById(R.id.down_ib).performClick();
		start(shadowOf(a).getNextStartedService());
		Host.until(() -> "3".equals(state("美少女战士")));
		// 已有的1000字节留着，只取其余部分
		byte[] want = Files.readAllBytes(new File(server.getRoot(), "sailormn.zip").toPath());
		// The served zip starts with non-zero header bytes, so a full fetch from byte 0 would
		// overwrite the zeros and fail this comparison.
		Arrays.fill(want, 0, 1000, (byte) 0);
		assertArrayEquals(want, Files.readAllBytes(there.toPath()));
	}

	@Test
	public void cancelFromDetailsUnqueuesOrStops() throws Exception {
		Host.stall();
		DetailsActivity running = open("美少女战士");
		running.findViewById(R.id.down_ib).performClick();
		ServiceController<DownLoadService> service = start(shadowOf(running).getNextStartedService());
		// Waits until the screen shows a percentage, which means bytes are arriving from the
		// trickling server.
		Host.until(() -> running.percent_tv.getText().toString().endsWith("%"));
		assertEquals("2", state("美少女战士"));
		DetailsActivity waiting = open("名将");
		// 排队后取消, 再下载又排上
		for (int i = 0; i < 2; i++) {
			waiting.findViewById(R.id.down_ib).performClick();
			assertEquals("1", state("名将"));
			waiting.findViewById(R.id.details_hide_btn).performClick();
			// The negative button is the one that confirms the cancel, as the removed row below
			// shows.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(state("名将"));
			assertEquals("已移出下载列表", ShadowToast.getTextOfLatestToast());
		}

		running.findViewById(R.id.details_hide_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The stop request is only recorded by Robolectric; destroying the controller on the next
		// line runs the service's shutdown, and that shutdown shows the cancel toast.
		assertEquals(DownLoadService.class.getName(), shadowOf(running).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		Host.until(() -> ShadowToast.showedToast("下载任务已取消"));
		assertNull(state("美少女战士"));
		// Cancelling removes the partly written file as well as the row.
		assertFalse(target("sailormn.zip").exists());
		assertEquals(View.VISIBLE, running.down_ib.getVisibility());
	}

	@Test
	public void cancelFromMyGamesStopsTheRunningOneAndFetchesTheWaitingOnceWhole() throws Exception {
		Host.stall();
		DetailsActivity running = open("美少女战士");
		running.findViewById(R.id.down_ib).performClick();
		start(shadowOf(running).getNextStartedService());
		Host.until(() -> "2".equals(state("美少女战士")));
		// The waiting game's screen opens after the store is pointed at the real server, so it
		// downloads captcommc.zip while the running game keeps trickling.
		Host.serve(server.getRoot());
		DetailsActivity waiting = open("名将");
		waiting.findViewById(R.id.down_ib).performClick();
		assertEquals("1", state("名将"));

		FragmentMainActivity main = Host.shell();
		// Two DPAD_DOWN presses move the shell to the my-games page that holds mygame_cf.
		Host.key(main, KeyEvent.KEYCODE_DPAD_DOWN);
		Host.key(main, KeyEvent.KEYCODE_DPAD_DOWN);
		Gallery games = (Gallery) main.findViewById(R.id.mygame_cf);
		// 删除游戏 (第三格), 然后下载中的美少女战士
		for (int position : new int[] { 2, 0 }) {
			games.setSelection(position);
			shadowOf(Looper.getMainLooper()).idle();
			games.performItemClick(games.getSelectedView(), position, 0);
		}
		assertEquals("取消下载", ShadowToast.getTextOfLatestToast());
		// Cancelling from this page starts no new service; the service already running goes on to
		// the waiting game.
		assertNull(shadowOf(main).getNextStartedService());
		Host.until(() -> ShadowToast.showedToast("下载任务已取消") && "3".equals(state("名将")));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(state("美少女战士"));
		assertFalse(target("sailormn.zip").exists());
		// The waiting game is fetched whole after the cancel: its file has the full served length.
		assertEquals(new File(server.getRoot(), "captcommc.zip").length(), target("captcommc.zip").length());
		assertEquals(View.VISIBLE, waiting.play_ib.getVisibility());
	}
}

/*
 * Stand-in for the arcade emulator's native core, library "main" (bound by
 * com.zenverex.emu.fba.FbaEmu). No game is emulated: it loads a ROM file that exists, counts
 * frames at about 60 a second, keeps the key bits each player was given, draws a frame from the
 * frame count and the key bits, and writes and reads that state as a save state. ROM info is
 * answered from the zip name; there are no drivers, cheats or IPS patches, but it keeps the
 * option each cheat was enabled with.
 *
 * The state is also readable through readByte: bytes 0..3 the frame count, 4 + 4 * player the
 * player's key bits (little endian), 20 + i the option cheat i (0..15) was enabled with.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define VIDEO_W 320
#define VIDEO_H 240

static volatile int rom_loaded = 0;
static char rom_name[256];
static volatile unsigned int frame_count = 0;
static volatile unsigned int keys[4];
static volatile unsigned char cheats[16];
static long long next_frame_ns = 0;

static long long now_ns(void) {
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	return (long long) ts.tv_sec * 1000000000LL + ts.tv_nsec;
}

#define FN(name) Java_com_zenverex_emu_fba_FbaEmu_##name

JNIEXPORT jint JNICALL FN(soInit)(JNIEnv *env, jclass c, jint mode, jint flags, jstring libDir, jstring dataDir, jobject context) { return 0; }
JNIEXPORT jint JNICALL FN(init)(JNIEnv *env, jclass c, jint mode) { return 0; }
JNIEXPORT jint JNICALL FN(deinit)(JNIEnv *env, jclass c) { return 0; }

JNIEXPORT jint JNICALL FN(loadRom)(JNIEnv *env, jclass c, jstring path, jobject context) {
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	FILE *f = fopen(p, "rb");
	int ret = -1;
	if (f != NULL) {
		const char *base = strrchr(p, '/');
		fclose(f);
		snprintf(rom_name, sizeof(rom_name), "%s", base ? base + 1 : p);
		char *dot = strrchr(rom_name, '.');
		if (dot) *dot = 0;
		frame_count = 0;
		memset((void *) keys, 0, sizeof(keys));
		memset((void *) cheats, 0, sizeof(cheats));
		next_frame_ns = 0;
		rom_loaded = 1;
		ret = 0;
	}
	(*env)->ReleaseStringUTFChars(env, path, p);
	return ret;
}

JNIEXPORT jint JNICALL FN(unloadRom)(JNIEnv *env, jclass c) { rom_loaded = 0; return 0; }

/* One frame, paced to about 60 a second; 1 means a frame is ready to draw. */
JNIEXPORT jint JNICALL FN(coreLoop)(JNIEnv *env, jclass c, jint mode) {
	if (!rom_loaded) return 0;
	long long now = now_ns();
	if (next_frame_ns > now) {
		usleep((useconds_t) ((next_frame_ns - now) / 1000));
		next_frame_ns += 16666667LL;
	} else {
		next_frame_ns = now + 16666667LL;
	}
	frame_count++;
	return 1;
}

JNIEXPORT jint JNICALL FN(setGLQuality)(JNIEnv *env, jclass c, jint quality) { return 0; }
JNIEXPORT jint JNICALL FN(drawGL)(JNIEnv *env, jclass c) { return 0; }

/*
 * Background: a colour that moves with the frame count. Top rows: 16 cells, white where player
 * 0's key bit is set.
 */
JNIEXPORT jint JNICALL FN(drawBmp)(JNIEnv *env, jclass c, jobject bitmap) {
	jclass bc = (*env)->GetObjectClass(env, bitmap);
	jint w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getWidth", "()I"));
	jint h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, bc, "getHeight", "()I"));
	jintArray arr = (*env)->NewIntArray(env, w * h);
	jint *px = (*env)->GetIntArrayElements(env, arr, NULL);
	unsigned int f = frame_count, k = keys[0];
	int cell = w / 16;
	for (int y = 0; y < h; y++) {
		for (int x = 0; x < w; x++) {
			unsigned int color = 0xff000000u | (((f + x) & 0xff) << 16) | ((y & 0xff) << 8) | (f & 0x3f);
			if (y < 16 && cell > 0 && x / cell < 16)
				color = (k & (1u << (x / cell))) ? 0xffffffffu : 0xff000000u;
			px[y * w + x] = (jint) color;
		}
	}
	(*env)->ReleaseIntArrayElements(env, arr, px, 0);
	(*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bc, "setPixels", "([IIIIIII)V"), arr, 0, w, 0, 0, w, h);
	(*env)->DeleteLocalRef(env, arr);
	return 0;
}

JNIEXPORT jint JNICALL FN(cheatEnable)(JNIEnv *env, jclass c, jint cheat, jint option) {
	if (cheat < 0 || cheat > 15) return -1;
	cheats[cheat] = (unsigned char) option;
	return 0;
}
JNIEXPORT jint JNICALL FN(getCheatOptionCount)(JNIEnv *env, jclass c, jint cheat) { return 0; }
JNIEXPORT jstring JNICALL FN(getCheatOptionName)(JNIEnv *env, jclass c, jint cheat, jint option) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jint JNICALL FN(ipsInit)(JNIEnv *env, jclass c, jint flags) { return 0; }
JNIEXPORT jint JNICALL FN(addIpsPatch)(JNIEnv *env, jclass c, jstring patchPath) { return -1; }
JNIEXPORT jstring JNICALL FN(getIpsPatchDesc)(JNIEnv *env, jclass c, jstring patchPath) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jint JNICALL FN(enableIpsPatch)(JNIEnv *env, jclass c, jint enable) { return 0; }

/* Text 1 is the title: the zip name; the rest is unknown. */
JNIEXPORT jstring JNICALL FN(getRomText)(JNIEnv *env, jclass c, jstring zip, jint type, jint index) {
	if (type == 0 && index == 1) return zip;
	return (*env)->NewStringUTF(env, "");
}

/* 0 orientation, 2 cheats, 3 drivers: none; 1 genre: -1, none the app knows; 4 players: 2; 5 buttons: 6. */
JNIEXPORT jint JNICALL FN(getRomInfo)(JNIEnv *env, jclass c, jstring zip, jint type) {
	switch (type) {
	case 1: return -1;
	case 4: return 2;
	case 5: return 6;
	default: return 0;
	}
}

JNIEXPORT jstring JNICALL FN(getDrvInfo)(JNIEnv *env, jclass c, jint driver, jint infoType) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jint JNICALL FN(getVideoWidth)(JNIEnv *env, jclass c) { return VIDEO_W; }
JNIEXPORT jint JNICALL FN(getVideoHeight)(JNIEnv *env, jclass c) { return VIDEO_H; }

JNIEXPORT jint JNICALL FN(setKeyState)(JNIEnv *env, jclass c, jint player, jint state) {
	if (player < 0 || player > 3) return -1;
	keys[player] = (unsigned int) state;
	return 0;
}

JNIEXPORT jint JNICALL FN(setControl)(JNIEnv *env, jclass c, jint type, jint cmd) { return 0; }

JNIEXPORT jint JNICALL FN(readByte)(JNIEnv *env, jclass c, jint address) {
	unsigned int v;
	if (address >= 0 && address < 4) v = frame_count;
	else if (address >= 4 && address < 20) v = keys[(address - 4) / 4];
	else if (address >= 20 && address < 36) return cheats[address - 20];
	else return 0;
	return (v >> (8 * (address % 4))) & 0xff;
}

/* A state file holds the frame count and the four players' keys. */
JNIEXPORT jint JNICALL FN(saveState)(JNIEnv *env, jclass c, jstring path) {
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	FILE *f = fopen(p, "wb");
	int ret = -1;
	if (f != NULL) {
		unsigned int state[5] = { frame_count, keys[0], keys[1], keys[2], keys[3] };
		if (fwrite(state, sizeof(state), 1, f) == 1) ret = 0;
		fclose(f);
	}
	(*env)->ReleaseStringUTFChars(env, path, p);
	return ret;
}

JNIEXPORT jint JNICALL FN(loadState)(JNIEnv *env, jclass c, jstring path) {
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	FILE *f = fopen(p, "rb");
	int ret = -1;
	if (f != NULL) {
		unsigned int state[5];
		if (fread(state, sizeof(state), 1, f) == 1) {
			frame_count = state[0];
			memcpy((void *) keys, state + 1, sizeof(keys));
			ret = 0;
		}
		fclose(f);
	}
	(*env)->ReleaseStringUTFChars(env, path, p);
	return ret;
}

JNIEXPORT jint JNICALL FN(setSoundEnable)(JNIEnv *env, jclass c, jint enable) { return 0; }
JNIEXPORT jint JNICALL FN(toggleSprint)(JNIEnv *env, jclass c, jint enable) { return 0; }

package com.zenverex.emu.common;

import com.CG.WlanGame.WlanGameSDK;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class WlanGameStream {

	public static class WlanGameInputStream extends InputStream {
		ByteBuffer readBuffer;
		byte[] data = new byte[500];
		WlanGameSDK instance;
		private volatile boolean isClosed = false;

		public WlanGameInputStream(WlanGameSDK sdk) {
			this.instance = sdk;
		}

		private boolean depleted() {
			return readBuffer == null || !readBuffer.hasRemaining();
		}

		/**
		 * Polls with a timeout of 200 per call while nothing arrives. A negative result, or
		 * closing with nothing received, throws IOException. data is reused, so the next receive
		 * overwrites earlier bytes.
		 */
		private void receive() throws IOException {
			int received = 0;

			// keep polling while nothing arrives and the stream is open
			while (received == 0 && !isClosed) {
				received = instance.ReadGameData(data, data.length, 200);
			}

			if (received <= 0) {
				throw new IOException();
			}
			readBuffer = ByteBuffer.wrap(data, 0, received);
		}

		public void close() throws IOException {
			super.close();
			isClosed = true;
		}

		public int read() throws IOException {
			if (depleted()) {
				receive();
			}
			return readBuffer.get() & 0xFF;
		}

		/**
		 * Never returns a short count: it keeps receiving until size bytes are copied, blocking as
		 * needed.
		 */
		public int read(byte[] buffer, int offset, int size) throws IOException {
			if (depleted()) {
				receive();
			}

			int avail = readBuffer.remaining();
			int read = Math.min(size, avail);
			readBuffer.get(buffer, offset, read);
			if (size > read) {
				return read + read(buffer, offset + read, size - read);
			} else {
				return read;
			}
		}
	}

	public static class WlanGameOutputStream extends OutputStream {

		int wrote = 0;
		ByteBuffer writeBuffer;
		WlanGameSDK instance;
		boolean isClosed = false;

		public WlanGameOutputStream(WlanGameSDK sdk) {
			this.instance = sdk;
			// Data goes out in packets of at most 500 bytes, and write flushes a full buffer.
			writeBuffer = ByteBuffer.allocate(500);
		}

		/**
		 * Does not flush; bytes still buffered are dropped unless flush is called first.
		 */
		public void close() throws IOException {
			super.close();
			isClosed = true;
		}

		/**
		 * Makes at most four send attempts; nothing is sent once closed or when the buffer is empty
		 * (the peer takes a 0-length frame as a framing error). The buffer is discarded afterwards
		 * whether or not a send succeeded.
		 */
		public void flush() {
			int retry = 0;
			boolean ret = false;
			while (!isClosed && ret == false && writeBuffer.position() > 0) {
				if (retry++ > 3)
					break;

				ret = instance.sendGameData2(writeBuffer.array(),
						writeBuffer.position());
			}
			writeBuffer.clear();
			wrote = 0;
		}

		public void write(int oneByte) {
			writeBuffer.put((byte) oneByte);

			wrote++;

			// send as soon as the buffer is full
			if (!writeBuffer.hasRemaining()) {
				flush();
			}
		}
	}
}

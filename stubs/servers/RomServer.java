import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;

/**
 * Stands in for the store's ROM and picture host: serves a folder over HTTP on 127.0.0.1, the file
 * DIR/x at /files/x. "Range: bytes=N-" gives 206 with the rest of the file; every answer carries its
 * Content-Length; a missing file gives 404.
 * Run: java stubs/servers/RomServer.java DIR PORT (PORT 0 takes a free port); it prints "port N".
 */
public class RomServer {

	public static void main(String[] args) throws IOException {
		final File dir = new File(args[0]).getCanonicalFile();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 16);
		server.createContext("/files/", exchange -> {
			try {
				serve(dir, exchange);
			} finally {
				exchange.close();
			}
		});
		server.start();
		System.out.println("port " + server.getAddress().getPort());
		System.out.flush();
	}

	private static void serve(File dir, HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/files/".length());
		File file = new File(dir, name).getCanonicalFile();
		if (!file.getPath().startsWith(dir.getPath() + File.separator) || !file.isFile()) {
			byte[] body = "not found".getBytes();
			exchange.sendResponseHeaders(404, body.length);
			exchange.getResponseBody().write(body);
			return;
		}
		long from = 0;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.matches("bytes=\\d+-")) {
			from = Long.parseLong(range.substring(6, range.length() - 1));
		}
		long length = file.length() - from;
		if (from > 0) {
			exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length() - 1) + "/" + file.length());
		}
		exchange.sendResponseHeaders(from > 0 ? 206 : 200, length > 0 ? length : -1);
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
			in.seek(from);
			OutputStream out = exchange.getResponseBody();
			byte[] buf = new byte[64 * 1024];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
		}
	}
}

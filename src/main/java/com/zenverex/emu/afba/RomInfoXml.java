/*
 * Writes and reads the driver list as XML: writeXML emits one self-closing rom element per RomInfo
 * between a root element, and readXMLToMap parses such a stream back into RomInfo objects.
 */
package com.zenverex.emu.afba;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * drvrom.xml: one element per driver,
 * <rom id="0" name="sf2" sBoard="CPS1" sCatogary="3" board="0" catogary="0"/>.
 */
public class RomInfoXml {

	public static void writeXML(List<RomInfo> list, BufferedWriter bw) throws IOException {
		bw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<roms>\n");
		for (RomInfo info : list) {
			// Attributes are written under the names readXMLToMap looks up; board and catogary go
			// out as decimal ints so Integer.parseInt can read them back.
			bw.write("<rom id=\"" + info.ID + "\" name=\"" + info.name
					+ "\" sBoard=\"" + info.sBoard + "\" sCatogary=\"" + info.sCatogary
					+ "\" board=\"" + info.board + "\" catogary=\"" + info.catogary + "\"/>\n");
		}
		bw.write("</roms>\n");
	}

	// 以小写的ROM名为键
	public static HashMap<String, RomInfo> readXMLToMap(InputStream in) throws Exception {
		HashMap<String, RomInfo> map = new HashMap<String, RomInfo>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		// Only start tags named rom build entries; the root and any other element are passed over.
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type == XmlPullParser.START_TAG && parser.getName().equals("rom")) {
				RomInfo info = new RomInfo();
				info.ID = parser.getAttributeValue(null, "id");
				info.name = parser.getAttributeValue(null, "name");
				info.sBoard = parser.getAttributeValue(null, "sBoard");
				info.sCatogary = parser.getAttributeValue(null, "sCatogary");
				// A missing or non-numeric board or catogary makes Integer.parseInt throw, which
				// ends the whole read.
				info.board = Integer.parseInt(parser.getAttributeValue(null, "board"));
				info.catogary = Integer.parseInt(parser.getAttributeValue(null, "catogary"));
				// A later element whose name differs only in letter case replaces the earlier
				// entry.
				map.put(info.name.toLowerCase(), info);
			}
		}
		// The stream is closed here once the document ends, so callers must not use it afterwards.
		in.close();
		return map;
	}
}

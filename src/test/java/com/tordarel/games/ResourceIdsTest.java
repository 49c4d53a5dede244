/*
 * Reads every "int" line of target/R.txt into a map from "type/name" to id. It then compares that
 * map with the int fields of the three R classes found by reflection, and collects each field
 * whose value differs from its table id.
 */
package com.tordarel.games;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Every resource that aapt wrote keeps the id that the project's R classes give its name. */
public class ResourceIdsTest {

	@Test
	public void theResourceTableAgreesWithTheRClasses() throws IOException {
		Map<String, Integer> table = new HashMap<String, Integer>();
		// Each line is split on spaces into kind, type, name and value. Only "int" lines are kept,
		// so "int[]" styleable lines are skipped, and Integer.decode reads the hexadecimal values.
		for (String line : Files.readAllLines(Paths.get("target", "R.txt"))) {
			String[] p = line.split(" ");
			if (p[0].equals("int")) {
				table.put(p[1] + "/" + p[2], Integer.decode(p[3]));
			}
		}
		List<String> wrong = new ArrayList<String>();
		for (Class<?> r : new Class<?>[] { R.class, com.CG.WlanGame.R.class, com.zenverex.emu.emuutils.R.class }) {
			for (Class<?> type : r.getDeclaredClasses()) {
				for (Field f : type.getFields()) {
					Integer id = table.get(type.getSimpleName() + "/" + f.getName());
					// Fields that are not ints count as 0; they only fail if R.txt also lists
					// their name as an int.
					int value = f.getType() == int.class ? readInt(f) : 0;
					if (id != null && id != value) {
						wrong.add(r.getName() + "." + type.getSimpleName() + "." + f.getName());
					}
				}
			}
		}
		// Comparing the list's text against "[]" makes a failure print every mismatched field
		// name.
		assertEquals("[]", wrong.toString());
	}

	private static int readInt(Field f) {
		try {
			return f.getInt(null);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}
}

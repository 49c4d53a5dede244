/*
 * Maps each entity by reflection over its declared non-static fields only, so the library's entity
 * annotations (Table, Id, Property, Transient) change nothing here. Only a field named id serves
 * as the key, whereas the library also accepts _id or a field marked with its Id annotation.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for afinal's FinalDb (not served by Maven Central): keeps plain entity objects in
 * SQLite. Each entity class gets a table named from its class name, with an integer "id" key and
 * one column per instance field. Where clauses are the callers' own SQL. create keeps one per
 * database file.
 */
public class FinalDb {

	private static final Map<String, FinalDb> opened = new HashMap<String, FinalDb>();

	private final SQLiteDatabase db;

	private FinalDb(SQLiteDatabase db) {
		this.db = db;
	}

	public static synchronized FinalDb create(Context context, String dbName) {
		String path = context.getDatabasePath(dbName).getPath();
		FinalDb finalDb = opened.get(path);
		if (finalDb == null) {
			finalDb = new FinalDb(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
			opened.put(path, finalDb);
		}
		return finalDb;
	}

	/** Inserts the entity; an id of 0 lets SQLite pick one. */
	public void save(Object entity) {
		db.insert(table(entity.getClass()), null, values(entity, true));
	}

	/**
	 * Writes the fields the caller set (those that differ from a new instance; never the id) to the
	 * rows the where clause picks.
	 */
	public void update(Object entity, String strWhere) {
		ContentValues values = values(entity, false);
		if (values.size() != 0) {
			db.update(table(entity.getClass()), values, strWhere, null);
		}
	}

	public void deleteByWhere(Class<?> clazz, String strWhere) {
		db.delete(table(clazz), strWhere, null);
	}

	public void deleteAll(Class<?> clazz) {
		db.delete(table(clazz), null, null);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.query(table(clazz), null, strWhere, null, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				T entity = clazz.getDeclaredConstructor().newInstance();
				for (Field f : fields(clazz)) {
					int i = cursor.getColumnIndex(f.getName());
					if (i < 0 || cursor.isNull(i)) {
						continue;
					}
					Class<?> t = f.getType();
					if (t == int.class || t == Integer.class) {
						f.set(entity, cursor.getInt(i));
					} else if (t == long.class || t == Long.class) {
						f.set(entity, cursor.getLong(i));
					} else if (t == boolean.class || t == Boolean.class) {
						f.set(entity, cursor.getInt(i) != 0);
					} else {
						f.set(entity, cursor.getString(i));
					}
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	private String table(Class<?> clazz) {
		String name = clazz.getName().replace('.', '_').replace('$', '_');
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : fields(clazz)) {
			if (!f.getName().equals("id")) {
				Class<?> t = f.getType();
				boolean number = t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class;
				sql.append(", ").append(f.getName()).append(number ? " INTEGER" : " TEXT");
			}
		}
		db.execSQL(sql.append(")").toString());
		return name;
	}

	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : clazz.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static ContentValues values(Object entity, boolean insert) {
		ContentValues values = new ContentValues();
		try {
			Object fresh = entity.getClass().getDeclaredConstructor().newInstance();
			for (Field f : fields(entity.getClass())) {
				Object v = f.get(entity);
				if (v == null || (f.getName().equals("id") && (!insert || Integer.valueOf(0).equals(v)))
						|| (!insert && v.equals(f.get(fresh)))) {
					continue;
				}
				if (v instanceof Boolean) {
					values.put(f.getName(), ((Boolean) v) ? 1 : 0);
				} else if (v instanceof Number) {
					values.put(f.getName(), ((Number) v).longValue());
				} else {
					values.put(f.getName(), v.toString());
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return values;
	}
}

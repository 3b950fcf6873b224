// Stand-in for xUtils 2 DbUtils: stores entity objects in SQLite, one column per field (Table/Id/Unique annotations).
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

	private static final String DB_NAME = "xUtils.db";
	/** One instance per database file, so every create() shares the open database. */
	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase db;
	private final Set<String> tables = new HashSet<String>();

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	public static synchronized DbUtils create(Context context) {
		String path = context.getDatabasePath(DB_NAME).getAbsolutePath();
		DbUtils utils = INSTANCES.get(path);
		if (utils == null || !utils.db.isOpen()) {
			utils = new DbUtils(context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
			INSTANCES.put(path, utils);
		}
		return utils;
	}

	/** Inserts a new row; fails when the id or a unique column already exists. */
	public void save(Object entity) throws DbException {
		insert(entity, SQLiteDatabase.CONFLICT_ABORT);
	}

	/** Inserts the row, replacing an existing row with the same id (or unique value). */
	public void saveOrUpdate(Object entity) throws DbException {
		insert(entity, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
		try {
			// A missing table is created here, so findAll returns an empty list, whereas the
			// library returns null when the table does not exist.
			String table = ensureTable(entityType);
			List<Field> columns = columns(entityType);
			Constructor<T> constructor = entityType.getDeclaredConstructor();
			constructor.setAccessible(true);
			List<T> list = new ArrayList<T>();
			try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
				while (cursor.moveToNext()) {
					T entity = constructor.newInstance();
					for (Field f : columns) {
						int i = cursor.getColumnIndex(f.getName());
						if (i >= 0 && !cursor.isNull(i)) {
							f.set(entity, read(cursor, i, f.getType()));
						}
					}
					list.add(entity);
				}
			}
			return list;
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private synchronized void insert(Object entity, int conflict) throws DbException {
		long rowId;
		Field autoId = null;
		String table;
		try {
			table = ensureTable(entity.getClass());
			ContentValues values = new ContentValues();
			for (Field f : columns(entity.getClass())) {
				Object v = f.get(entity);
				String name = f.getName();
				if (isAutoId(f) && (v == null || ((Number) v).longValue() == 0)) {
					autoId = f;
				} else if (v == null) {
					values.putNull(name);
				} else if (v instanceof Boolean) {
					values.put(name, (Boolean) v ? 1 : 0);
				} else if (v instanceof Float || v instanceof Double) {
					values.put(name, ((Number) v).doubleValue());
				} else if (v instanceof Number) {
					values.put(name, ((Number) v).longValue());
				} else if (v instanceof byte[]) {
					values.put(name, (byte[]) v);
				} else {
					values.put(name, v.toString());
				}
			}
			rowId = db.insertWithOnConflict(table, null, values, conflict);
			// Both save and saveOrUpdate write the new row id back into the entity here, whereas
			// in the library plain save does not bind the id.
			if (rowId != -1 && autoId != null) {
				autoId.set(entity, autoId.getType() == int.class || autoId.getType() == Integer.class
						? (Object) (int) rowId : (Object) rowId);
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
		if (rowId == -1) {
			throw new DbException("cannot insert into " + table + ": " + entity);
		}
	}

	private String ensureTable(Class<?> type) {
		Table t = type.getAnnotation(Table.class);
		String table = t != null ? t.name() : type.getName().replace('.', '_');
		if (!tables.contains(table)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
			for (Field f : columns(type)) {
				Class<?> c = f.getType();
				sql.append(f.getName()).append(c == String.class ? " TEXT" : c == byte[].class ? " BLOB"
						: c == float.class || c == Float.class || c == double.class || c == Double.class ? " REAL" : " INTEGER");
				if (f.isAnnotationPresent(Id.class)) {
					sql.append(isAutoId(f) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
				if (f.isAnnotationPresent(Unique.class)) {
					sql.append(" UNIQUE");
				}
				sql.append(", ");
			}
			sql.setLength(sql.length() - 2);
			db.execSQL(sql.append(')').toString());
			tables.add(table);
		}
		return table;
	}

	/** Non-static, non-transient fields of String, primitive, boxed primitive or byte[] type, superclasses included. */
	private static List<Field> columns(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				Class<?> t = f.getType();
				int mod = f.getModifiers();
				// char and java.util.Date fields are skipped here, whereas the library stores them
				// through its column converters.
				if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic() && t != char.class
						&& (t.isPrimitive() || t == String.class || t == byte[].class
						|| (Number.class.isAssignableFrom(t) && t.getName().startsWith("java.lang.")) || t == Boolean.class)) {
					f.setAccessible(true);
					list.add(f);
				}
			}
		}
		return list;
	}

	private static boolean isAutoId(Field f) {
		Class<?> t = f.getType();
		return f.isAnnotationPresent(Id.class)
				&& (t == int.class || t == Integer.class || t == long.class || t == Long.class);
	}

	private static Object read(Cursor cursor, int i, Class<?> t) {
		if (t == String.class) return cursor.getString(i);
		if (t == byte[].class) return cursor.getBlob(i);
		if (t == boolean.class || t == Boolean.class) return cursor.getLong(i) != 0;
		if (t == int.class || t == Integer.class) return cursor.getInt(i);
		if (t == long.class || t == Long.class) return cursor.getLong(i);
		if (t == short.class || t == Short.class) return cursor.getShort(i);
		if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(i);
		if (t == float.class || t == Float.class) return cursor.getFloat(i);
		return cursor.getDouble(i);
	}
}

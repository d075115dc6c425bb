/*
 * Stores plain objects by reflection. Each class gets its own table, made on first use in a
 * process with one TEXT column per stored field and "id" as the primary key. save turns every
 * field into text and inserts or replaces the row by id. findById reads the row back and parses
 * each column into its field's type through FieldUtils. A table that already exists in the file is
 * left with the columns it was made with.
 */
package com.belnevia.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.belnevia.sdk.db.sqlite.FieldUtils;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps entities in SQLite (the DbConfig's database): one table per entity class, one TEXT column
 * per stored field; the field named "id" is the primary key.
 */
@Singleton
public class DbManager {

	/**
	 * Without a field of this name the table has no key, so CONFLICT_REPLACE finds no conflict and
	 * every save adds a row.
	 */
	private static final String ID = "id";

	private final SQLiteOpenHelper mHelper;
	private final Set<String> mTables = new HashSet<String>();

	@Inject
	public DbManager(DbConfig config) {
		// The helper's callbacks do nothing; openTable creates the tables instead.
		mHelper = new SQLiteOpenHelper(config.getContext(), config.getDbName(), null, config.getDbVersion()) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/** The entity whose id is the given one, or null when there is none. */
	public <T> T findById(Object id, Class<T> clz) {
		SQLiteDatabase db = openTable(clz);
		// Ids are compared as text, since every column is TEXT; for example, id 7 matches the
		// stored "7".
		Cursor c = db.query(table(clz), null, ID + "=?", new String[]{String.valueOf(id)}, null, null, null);
		try {
			if (!c.moveToFirst()) return null;
			// The class needs an accessible no-argument constructor. A missing column, a parse
			// error or a failed construction all surface as IllegalStateException.
			T entity = clz.newInstance();
			for (Field f : FieldUtils.getStoredFields(clz)) {
				FieldUtils.setFieldValue(entity, f, c.getString(c.getColumnIndexOrThrow(f.getName())));
			}
			return entity;
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + clz.getName(), e);
		} finally {
			c.close();
		}
	}

	/** Stores the entity; a row with the same id is replaced. */
	public void save(Object entity) {
		SQLiteDatabase db = openTable(entity.getClass());
		ContentValues values = new ContentValues();
		for (Field f : FieldUtils.getStoredFields(entity.getClass())) {
			Object value = FieldUtils.getFieldValue(entity, f.getName());
			// A null value stays SQL NULL. Anything else is stored as String.valueOf, for example
			// true becomes "true", which setFieldValue parses back.
			values.put(f.getName(), value == null ? null : String.valueOf(value));
		}
		// With REPLACE, an existing row with the same id is deleted and the new row is inserted.
		db.insertWithOnConflict(table(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	private static String table(Class<?> clz) {
		// For example, com.app.Outer$Inner becomes the table com_app_Outer_Inner.
		return clz.getName().replace('.', '_').replace('$', '_');
	}

	/**
	 * Synchronized so that two threads cannot both build a table. mTables.add is true only the
	 * first time in this process, and IF NOT EXISTS covers tables made in earlier runs.
	 */
	private synchronized SQLiteDatabase openTable(Class<?> clz) {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		String table = table(clz);
		if (mTables.add(table)) {
			List<Field> fields = FieldUtils.getStoredFields(clz);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
			for (int i = 0; i < fields.size(); i++) {
				String name = fields.get(i).getName();
				// For the fields id and value this builds "CREATE TABLE IF NOT EXISTS t (id TEXT
				// PRIMARY KEY, value TEXT)".
				sql.append(i == 0 ? "" : ", ").append(name).append(" TEXT").append(ID.equals(name) ? " PRIMARY KEY" : "");
			}
			db.execSQL(sql.append(")").toString());
		}
		return db;
	}

	/**
	 * Where the entities live: the context, the database file's name and its version.
	 */
	public static class DbConfig {
		private Context context;
		private String dbName;
		/**
		 * Passed to the helper as the database version.
		 */
		private int dbVersion = 1;

		public Context getContext() {
			return context;
		}

		public void setContext(Context context) {
			this.context = context;
		}

		public String getDbName() {
			return dbName;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public int getDbVersion() {
			return dbVersion;
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}
	}
}

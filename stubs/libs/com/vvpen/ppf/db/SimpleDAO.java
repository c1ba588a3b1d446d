/*
 * Stand-in for the com.vvpen.ppf mapper library, which no registry serves (see the README): a small
 * mapper that stores the @DBColumn fields of an entity in the table its @DBTable names. The tables
 * themselves are created by the app's SQLiteOpenHelper.
 */
package com.vvpen.ppf.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class SimpleDAO<T extends Model> {

    private final SQLiteOpenHelper helper;
    private final Class<T> type;
    private final String table;
    private final List<Field> columns = new ArrayList<>();
    private Field key;

    @SuppressWarnings("unchecked")
    public SimpleDAO(SQLiteOpenHelper helper) {
        this.helper = helper;
        this.type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.table = type.getAnnotation(DBTable.class).value();
        for (Field field : type.getFields()) {
            DBColumn column = field.getAnnotation(DBColumn.class);
            if (column == null) {
                continue;
            }
            columns.add(field);
            if (column.pkey()) {
                key = field;
            }
        }
    }

    /** Inserts the entity; returns the new row id, or -1 when the row could not be inserted. */
    public long add(T entity) {
        return helper.getWritableDatabase().insert(table, null, values(entity));
    }

    /** Updates the row with the entity's key; returns the number of rows changed. */
    public int update(T entity) {
        return helper.getWritableDatabase().update(table, values(entity), key.getName() + " = ?",
                new String[]{String.valueOf(read(key, entity))});
    }

    /** The entity whose key is {@code id}, or null. */
    public T get(Object id) {
        try (Cursor cursor = helper.getReadableDatabase().query(table, null, key.getName() + " = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T entity = type.getDeclaredConstructor().newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(entity, convert(field.getType(), cursor.getString(index)));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public int delete(Object id) {
        return helper.getWritableDatabase().delete(table, key.getName() + " = ?", new String[]{String.valueOf(id)});
    }

    public int deleteAll() {
        return helper.getWritableDatabase().delete(table, null, null);
    }

    private ContentValues values(T entity) {
        ContentValues values = new ContentValues();
        for (Field field : columns) {
            Object value = read(field, entity);
            values.put(field.getName(), value == null ? null : String.valueOf(value));
        }
        return values;
    }

    private static Object read(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convert(Class<?> fieldType, String text) {
        if (fieldType == int.class || fieldType == Integer.class) {
            return Integer.valueOf(text);
        }
        if (fieldType == long.class || fieldType == Long.class) {
            return Long.valueOf(text);
        }
        return text;
    }
}

// Stand-in for LitePal's query builder: where(condition, args...) with order, find and count on SQLite.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String condition;
    private final String[] args;
    private String order;

    FluentQuery(String[] conditionAndArgs) {
        condition = conditionAndArgs.length > 0 ? conditionAndArgs[0] : null;
        args = conditionAndArgs.length > 1 ? Arrays.copyOfRange(conditionAndArgs, 1, conditionAndArgs.length) : null;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.database(type).query(LitePal.table(type), null, condition, args, null, null, order)) {
            while (cursor.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                ((LitePalSupport) item).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : LitePal.columns(type)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    // Only String and six primitive field types are read back here; fields of
                    // other types, such as Date, keep their defaults, although LitePal also maps
                    // Date columns.
                    Class<?> t = field.getType();
                    if (cursor.isNull(index)) continue;
                    if (t == String.class) field.set(item, cursor.getString(index));
                    else if (t == int.class) field.setInt(item, cursor.getInt(index));
                    else if (t == long.class) field.setLong(item, cursor.getLong(index));
                    else if (t == boolean.class) field.setBoolean(item, cursor.getInt(index) != 0);
                    else if (t == float.class) field.setFloat(item, cursor.getFloat(index));
                    else if (t == double.class) field.setDouble(item, cursor.getDouble(index));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public int count(Class<?> type) {
        try (Cursor cursor = LitePal.database(type).query(LitePal.table(type), new String[]{"COUNT(*)"},
                condition, args, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}

// Stand-in for LitePal's entity base: the first save inserts a row and keeps its id, later saves update it.
package org.litepal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

public class LitePalSupport {
    long id;

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
                else values.put(field.getName(), value == null ? null : value.toString()); // column affinity types it
            }
            SQLiteDatabase database = LitePal.database(getClass());
            if (id == 0) {
                long rowId = database.insert(LitePal.table(getClass()), null, values);
                if (rowId == -1) return false;
                id = rowId;
                return true;
            }
            return database.update(LitePal.table(getClass()), values, "id = ?", new String[]{String.valueOf(id)}) == 1;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public void saveThrows() {
        if (!save()) {
            // This stub throws IllegalStateException, whereas LitePal's saveThrows throws
            // LitePalSupportException.
            throw new IllegalStateException("Could not save " + getClass().getSimpleName());
        }
    }
}

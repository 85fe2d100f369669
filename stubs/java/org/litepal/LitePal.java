/** Stand-in for LitePal (not served): a tiny reflection ORM on android.database.sqlite. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Entry point: one table per model class (lower-case simple name) in "litepal.db". */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    /** Tables created in the open database. */
    private static final Set<Class<?>> created = new HashSet<>();

    /** Closes any open database and uses the given context from now on. */
    public static synchronized void initialize(Context ctx) {
        if (db != null && db.isOpen()) db.close();
        db = null;
        created.clear();
        context = ctx;
    }

    /** Starts a query; conditions[0] is the WHERE clause, the rest its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static FluentQuery limit(int limit) {
        return new FluentQuery(null).limit(limit);
    }

    /** All rows (the app passes no ids). */
    public static <T> List<T> findAll(Class<T> c, long... ids) {
        return new FluentQuery(null).find(c);
    }

    /** The row with that id, or null. */
    public static <T> T find(Class<T> c, long id) {
        List<T> l = where("id = ?", String.valueOf(id)).find(c);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Backs LitePalSupport.save(): inserts (setting id) or updates the model's row. */
    public static boolean save(Object model) {
        try {
            Class<?> c = model.getClass();
            ContentValues cv = new ContentValues();
            for (Field f : columns(c)) {
                Object v = f.get(model);
                String k = f.getName();
                if (v instanceof Boolean b) cv.put(k, b ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) cv.put(k, ((Number) v).doubleValue());
                else if (v instanceof Number n) cv.put(k, n.longValue());
                else cv.put(k, (String) v);
            }
            Field idf = idField(c);
            Number id = idf == null ? null : (Number) idf.get(model);
            SQLiteDatabase d = db(c);
            if (id != null && id.longValue() != 0) {
                d.update(table(c), cv, "id = ?", new String[]{id.toString()});
                return true;
            }
            long row = d.insert(table(c), "id", cv);
            if (idf != null && row != -1) idf.set(model, row);
            return row != -1;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs SELECT * FROM the class's table plus tail and builds one instance per row. */
    static <T> List<T> query(Class<T> c, String tail, String[] args) {
        List<T> out = new ArrayList<>();
        List<Field> fields = columns(c);
        Field idf = idField(c);
        if (idf != null) fields.add(idf);
        try (Cursor cu = db(c).rawQuery("SELECT * FROM " + table(c) + tail, args)) {
            while (cu.moveToNext()) {
                T o = c.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cu.getColumnIndex(f.getName());
                    if (i >= 0 && !cu.isNull(i)) f.set(o, value(cu, i, f.getType()));
                }
                out.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    private static Object value(Cursor cu, int i, Class<?> t) {
        if (t == String.class) return cu.getString(i);
        if (t == int.class || t == Integer.class) return cu.getInt(i);
        if (t == long.class || t == Long.class) return cu.getLong(i);
        if (t == boolean.class || t == Boolean.class) return cu.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cu.getFloat(i);
        return cu.getDouble(i);
    }

    /** Opens the database lazily and creates the class's table if missing. */
    private static synchronized SQLiteDatabase db(Class<?> c) {
        if (db == null) db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        if (!created.add(c)) return db;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(c)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(c)) {
            Class<?> t = f.getType();
            sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                    : t == float.class || t == double.class || t == Float.class || t == Double.class
                    ? " REAL" : " INTEGER");
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /** Public non-static fields except id. */
    private static List<Field> columns(Class<?> c) {
        List<Field> l = new ArrayList<>(Arrays.asList(c.getFields()));
        l.removeIf(f -> Modifier.isStatic(f.getModifiers()) || f.getName().equals("id"));
        return l;
    }

    private static Field idField(Class<?> c) {
        for (Field f : c.getFields())
            if (f.getName().equals("id") && !Modifier.isStatic(f.getModifiers())) return f;
        return null;
    }
}

// Stand-in for the Realm database (io.realm): a small file-backed object store. It keeps the
// objects of each model class in memory and writes all of them as JSON (fastjson) to the
// configured file in the app's files folder on every commitTransaction; a new instance reads
// that file back.
package io.realm;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * File layout: {"schemaVersion": n, "tables": {"model class name": [object, ...]}}.
 */
public class Realm {
    private static Context applicationContext;

    private final RealmConfiguration configuration;
    /** Tables read from the file, turned into objects when their class is first queried. */
    private JSONObject rawTables = new JSONObject();
    /** Tables in use, by model class name. */
    private final Map<String, List<RealmModel>> tables = new LinkedHashMap<>();
    /** The whole store as it was at beginTransaction; cancelTransaction goes back to it. */
    private String snapshot;
    private boolean inTransaction;

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Opens the store: each call makes a new instance that reads the configuration's file.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        File file = configuration.getRealmFile();
        if (file.exists()) {
            JSONObject root = JSON.parseObject(read(file));
            Long version = root == null ? null : root.getLong("schemaVersion");
            boolean sameSchema = version != null && version == configuration.getSchemaVersion();
            if (root != null && (sameSchema || !configuration.shouldDeleteRealmIfMigrationNeeded())) {
                load(root);
            }
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        snapshot = toJson();
        inTransaction = true;
    }

    /**
     * Writes every table to the file.
     */
    public void commitTransaction() {
        write(configuration.getRealmFile(), toJson());
        snapshot = null;
        inTransaction = false;
    }

    /**
     * Drops the changes since beginTransaction. Objects obtained before are no longer stored ones.
     */
    public void cancelTransaction() {
        if (snapshot != null) {
            load(JSON.parseObject(snapshot));
        }
        snapshot = null;
        inTransaction = false;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Creates and stores a new object whose @PrimaryKey field holds primaryKeyValue. The value
     * must not be taken yet.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Field keyField = primaryKeyField(clazz);
        if (keyField == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        Object value = keyField.getType() == String.class && primaryKeyValue != null
                ? String.valueOf(primaryKeyValue) : primaryKeyValue;
        List<E> table = table(clazz);
        try {
            for (E stored : table) {
                Object storedValue = keyField.get(stored);
                if (storedValue == null ? value == null : storedValue.equals(value)) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value);
                }
            }
            E object = clazz.getDeclaredConstructor().newInstance();
            keyField.set(object, value);
            table.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * The live list of stored objects of clazz.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> table(Class<E> clazz) {
        List<RealmModel> table = tables.get(clazz.getName());
        if (table == null) {
            table = new ArrayList<>();
            JSONArray raw = rawTables.getJSONArray(clazz.getName());
            if (raw != null) {
                table.addAll(raw.toJavaList(clazz));
            }
            tables.put(clazz.getName(), table);
        }
        return (List<E>) table;
    }

    private void load(JSONObject root) {
        tables.clear();
        JSONObject raw = root.getJSONObject("tables");
        rawTables = raw != null ? raw : new JSONObject();
    }

    private String toJson() {
        JSONObject all = new JSONObject(new LinkedHashMap<String, Object>());
        all.putAll(rawTables);
        for (Map.Entry<String, List<RealmModel>> entry : tables.entrySet()) {
            all.put(entry.getKey(), JSON.toJSON(entry.getValue()));
        }
        JSONObject root = new JSONObject(new LinkedHashMap<String, Object>());
        root.put("schemaVersion", configuration.getSchemaVersion());
        root.put("tables", all);
        return root.toJSONString();
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /**
     * Writes to a temporary file first, so a failed write leaves the old file whole.
     */
    private static void write(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("Cannot write " + file);
        }
    }
}

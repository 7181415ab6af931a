// Stand-in for the io.realm database library: an in-memory object store, one per Realm name.
package io.realm;

import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The store keeps the plain model objects themselves: a copy made by copyToRealm is what queries
 * return, and copyToRealmOrUpdate writes into the stored object with the same primary key.
 */
public class Realm extends BaseRealm {

    /** The objects and tables of one Realm name, shared by all its instances. */
    static class Store {
        /**
         * Data lives only in the static STORES map keyed by Realm file name, so nothing reaches
         * disk and a store that is not in-memory lasts until the process ends, unlike io.realm,
         * which persists to the file at getPath.
         */
        final Map<Class<?>, List<RealmModel>> objects = new HashMap<Class<?>, List<RealmModel>>();
        final List<RealmResults<?>> watched = new ArrayList<RealmResults<?>>();
        final ImplicitTransaction transaction;
        int version;
        int openCount;

        Store(String path) {
            transaction = new ImplicitTransaction(path);
        }

        List<RealmModel> of(Class<?> clazz) {
            List<RealmModel> list = objects.get(clazz);
            if (list == null) {
                list = new ArrayList<RealmModel>();
                objects.put(clazz, list);
            }
            return list;
        }
    }

    private static final Map<String, Store> STORES = new HashMap<String, Store>();
    static final Set<Object> DELETED = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private boolean inTransaction;
    private final Set<Class<?>> touched = new HashSet<Class<?>>();

    private Realm(RealmConfiguration configuration) {
        super(configuration);
        Store existing = STORES.get(configuration.getRealmFileName());
        if (existing == null) {
            existing = new Store(configuration.getPath());
            STORES.put(configuration.getRealmFileName(), existing);
        }
        store = existing;
        store.openCount++;
        schema = new RealmSchema(store.transaction);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    /**
     * Each call opens a new instance and bumps openCount, whereas io.realm returns the thread's
     * cached instance with a reference count.
     */
    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return new Realm(defaultConfiguration);
    }

    public boolean isAutoRefresh() {
        return Looper.myLooper() != null;
    }

    /**
     * Calling this twice without a commit is accepted, whereas io.realm throws for nested
     * transactions.
     */
    public void beginTransaction() {
        checkIfValid();
        inTransaction = true;
    }

    /** Ends the write and calls, on this thread, the listeners of results whose class it touched. */
    public void commitTransaction() {
        checkIfValid();
        inTransaction = false;
        // Results from every open instance on this store, even ones opened on other threads, are
        // notified here synchronously, whereas io.realm delivers through each thread's looper.
        for (RealmResults<?> results : new ArrayList<RealmResults<?>>(store.watched)) {
            if (results.realm.closed) {
                store.watched.remove(results);
            } else if (touched.contains(results.query.clazz)) {
                results.notifyListeners();
            }
        }
        touched.clear();
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (--store.openCount == 0 && configuration.isInMemory()) {
            STORES.remove(configuration.getRealmFileName());
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object = newInstance(clazz);
        add(object);
        return object;
    }

    <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field key = primaryKey(clazz);
        if (find(clazz, key, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = newInstance(clazz);
        write(key, object, primaryKeyValue);
        add(object);
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkHasPrimaryKey(object.getClass());
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<E>();
        if (objects == null) {
            return copies;
        }
        checkInTransaction();
        for (E object : objects) {
            checkHasPrimaryKey(object.getClass());
            copies.add(copy(object, true));
        }
        return copies;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return store.transaction.getTable("class_" + clazz.getSimpleName());
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void add(RealmModel object) {
        store.of(object.getClass()).add(object);
        changed(object.getClass());
    }

    void delete(RealmModel object) {
        store.of(object.getClass()).remove(object);
        // Deleted objects keep their field values here; io.realm makes them invalid so reading
        // them throws.
        DELETED.add(object);
        changed(object.getClass());
    }

    private void changed(Class<?> clazz) {
        store.version++;
        touched.add(clazz);
    }

    /** Copies the stored fields, and the models they link to, into the store. */
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E source, boolean update) {
        Class<E> clazz = (Class<E>) source.getClass();
        if (store.of(clazz).contains(source)) {
            return source;
        }
        Field key = primaryKey(clazz);
        E target = key == null ? null : find(clazz, key, read(key, source));
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + read(key, source));
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(clazz);
        }
        // Linked models are copied without a cache, so one reached twice is copied twice (or
        // rejected by its primary key when not updating), whereas io.realm copies each object
        // once.
        for (Field field : fields(clazz)) {
            Object value = read(field, source);
            if (value instanceof RealmModel) {
                value = copy((RealmModel) value, update);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<RealmModel>();
                for (Object item : (RealmList<?>) value) {
                    list.add(copy((RealmModel) item, update));
                }
                value = list;
            }
            write(field, target, value);
        }
        if (created) {
            add(target);
        } else {
            changed(clazz);
        }
        return target;
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private <E extends RealmModel> E find(Class<E> clazz, Field key, Object value) {
        for (RealmModel object : store.of(clazz)) {
            if (RealmQuery.same(read(key, object), value)) {
                return clazz.cast(object);
            }
        }
        return null;
    }

    /** The stored fields of a model: its own, not static, transient or @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a field, narrowing a number to the field's primitive type (a long key into an int). */
    private static void write(Field field, Object object, Object value) {
        try {
            if (field.getType() == int.class) {
                field.setInt(object, ((Number) value).intValue());
            } else if (field.getType() == long.class) {
                field.setLong(object, ((Number) value).longValue());
            } else {
                field.set(object, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz, e);
        }
    }
}

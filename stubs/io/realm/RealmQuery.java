// Stand-in for the io.realm database library: field conditions over the stored objects of a class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The value's type is not checked against the field's, so a String compared with an int field
 * simply never matches, whereas io.realm throws IllegalArgumentException for the mismatch.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    final Class<E> clazz;
    private final List<Field> fields = new ArrayList<Field>();
    private final List<Object> values = new ArrayList<Object>();
    private final List<Boolean> equal = new ArrayList<Boolean>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> condition(String fieldName, Object value, boolean isEqual) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        equal.add(isEqual);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, value, false);
    }

    public E findFirst() {
        List<E> matches = match();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, this);
    }

    /** The stored objects of the class that meet every condition, in insertion order. */
    List<E> match() {
        List<E> matches = new ArrayList<E>();
        for (RealmModel object : realm.store.of(clazz)) {
            boolean ok = true;
            for (int i = 0; i < fields.size() && ok; i++) {
                ok = same(Realm.read(fields.get(i), object), values.get(i)) == equal.get(i);
            }
            if (ok) {
                matches.add(clazz.cast(object));
            }
        }
        return matches;
    }

    /** Numbers compare by value whatever their boxed type; anything else by equals. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}

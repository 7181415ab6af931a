// Stand-in for the io.realm database library: a list of models held by a model field.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Unmanaged, it is a plain list; made by a proxy, it also records each appended row in the link cell. */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> items = new ArrayList<E>();
    private final LinkView view;

    public RealmList() {
        this.view = null;
    }

    RealmList(Class<E> clazz, LinkView view, BaseRealm realm) {
        this.view = view;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
        modCount++;
    }

    @Override
    public boolean add(E object) {
        if (view != null) {
            view.add(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        }
        add(items.size(), object);
        return true;
    }

    @Override
    public void clear() {
        items.clear();
        if (view != null) {
            view.clear();
        }
        modCount++;
    }
}

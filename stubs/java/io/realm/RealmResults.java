// Stand-in for the Realm database (io.realm): a small file-backed object store, see Realm.java.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of a query: the stored objects themselves (changing one inside a transaction changes
 * the stored data), in a list fixed when the query ran.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * The first object; throws IndexOutOfBoundsException when there is none, like Realm.
     */
    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return items.get(0);
    }
}

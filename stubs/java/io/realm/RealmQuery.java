// Stand-in for the Realm database (io.realm): a small file-backed object store, see Realm.java.
package io.realm;

/**
 * A query over all stored objects of one class.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * All stored objects of the class, in the order they were created.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.table(clazz));
    }
}

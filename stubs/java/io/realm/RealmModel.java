// Stand-in for the Realm database (io.realm): a small file-backed object store, see Realm.java.
package io.realm;

/**
 * Marks a class whose objects the store keeps.
 */
public interface RealmModel {
}

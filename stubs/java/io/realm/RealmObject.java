// Stand-in for the Realm database (io.realm): a small file-backed object store, see Realm.java.
package io.realm;

/**
 * Base class of the stored models. Stored objects are plain objects that the Realm keeps by
 * reference; changes made inside a transaction are written out on commitTransaction.
 */
public abstract class RealmObject implements RealmModel {
}

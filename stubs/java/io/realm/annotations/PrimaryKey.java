// Stand-in for the Realm database (io.realm): a small file-backed object store, see Realm.java.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field that Realm.createObject(Class, Object) fills with the primary key value. Kept at run
 * time because the store finds it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}

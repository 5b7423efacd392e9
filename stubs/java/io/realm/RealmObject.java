// Stand-in for the Realm database (not served here): the base class of a stored model.
package io.realm;

public abstract class RealmObject {
}

// Stand-in for the Realm database (not served here): a query over every object of one class.
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final List<Object> table;

    RealmQuery(List<Object> table) {
        this.table = table;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(table);
    }
}

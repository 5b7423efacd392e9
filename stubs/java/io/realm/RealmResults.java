// Stand-in for the Realm database (not served here): a live view of the stored objects of one
// class, so a deletion through any results list is seen by every other.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<Object> table;

    RealmResults(List<Object> table) {
        this.table = table;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        return (E) table.get(location);
    }

    @Override
    public int size() {
        return table.size();
    }

    public void deleteFromRealm(int location) {
        table.remove(location);
    }
}

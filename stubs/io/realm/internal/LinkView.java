// Stand-in for the io.realm database library: the row indices held in one list cell.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class LinkView {

    final List<Long> rowIndices = new ArrayList<Long>();

    public void add(long rowIndex) {
        rowIndices.add(rowIndex);
    }

    public void clear() {
        rowIndices.clear();
    }
}

// Stand-in for the io.realm database library: one row of a table, read and written by column.
package io.realm.internal;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    private Object[] cells() {
        return table.rows.get((int) index);
    }

    public long getIndex() {
        return index;
    }

    public Table getTable() {
        return table;
    }

    public long getLong(long columnIndex) {
        Object value = cells()[(int) columnIndex];
        return value == null ? 0 : (Long) value;
    }

    public void setLong(long columnIndex, long value) {
        cells()[(int) columnIndex] = value;
    }

    public double getDouble(long columnIndex) {
        Object value = cells()[(int) columnIndex];
        return value == null ? 0 : (Double) value;
    }

    public void setDouble(long columnIndex, double value) {
        cells()[(int) columnIndex] = value;
    }

    public String getString(long columnIndex) {
        return (String) cells()[(int) columnIndex];
    }

    public void setString(long columnIndex, String value) {
        cells()[(int) columnIndex] = value;
    }

    public void setNull(long columnIndex) {
        cells()[(int) columnIndex] = null;
    }

    public LinkView getLinkList(long columnIndex) {
        Object[] cells = cells();
        if (cells[(int) columnIndex] == null) {
            cells[(int) columnIndex] = new LinkView();
        }
        return (LinkView) cells[(int) columnIndex];
    }
}

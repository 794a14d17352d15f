package com.intel.gpe.util.swing.controls.configurable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** Table model over a list of entries, one row each; cell values come from the entry. */
public class DataListTableModel<T extends ITableEntry> extends AbstractTableModel {

    private String[] columnIdentifiers;
    private List<T> data = new ArrayList<T>();

    public DataListTableModel(String[] columnIdentifiers) {
        this.columnIdentifiers = columnIdentifiers;
    }

    public void addEntry(T entry) {
        data.add(entry);
        fireTableRowsInserted(data.size() - 1, data.size() - 1);
    }

    public void setEntry(int row, T entry) {
        data.set(row, entry);
        fireTableRowsUpdated(row, row);
    }

    /** An entry that is not in the table is ignored. */
    public void removeEntry(T entry) {
        int row = findRowIndex(entry);
        if (row != -1) {
            data.remove(row);
            fireTableRowsDeleted(row, row);
        }
    }

    /** Returns the row of entry, or -1. */
    public int findRowIndex(T entry) {
        return data.indexOf(entry);
    }

    public void clear() {
        data.clear();
        fireTableDataChanged();
    }

    /** The backing list itself. */
    public List<T> getData() {
        return data;
    }

    public int getRowCount() {
        return data.size();
    }

    public int getColumnCount() {
        return columnIdentifiers.length;
    }

    public String getColumnName(int column) {
        return columnIdentifiers[column];
    }

    public Object getValueAt(int row, int column) {
        return data.get(row).get(column);
    }

    public void setValueAt(Object value, int row, int column) {
        data.get(row).set(column, value);
        fireTableCellUpdated(row, column);
    }
}

/*
 * Adapts a list of ClientWrapper entries to Swing's TableModel, reading each cell from the
 * wrapper's cache list at the column index and treating every cell as a read-only String column.
 * Each added wrapper gets the model's UpdateListener, so a change to the wrapper becomes a
 * row-changed event, and removal or clearing detaches that listener again. Listeners learn of
 * inserts, deletes, row updates and whole-table changes through notifyListeners. sortByColumn
 * reorders the entry list in place by the cached column values and then reports the whole table as
 * changed.
 */
package com.intel.gpe.clients.common.swing.rpclienttable;

import com.intel.gpe.clients.api.WSRPClient;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.clients.common.clientwrapper.UpdateListener;
import com.intel.gpe.util.swing.controls.configurable.ISortableTableModel;
import com.intel.gpe.util.swing.controls.configurable.ITableEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class WSRPClientTableModel<ClientType extends WSRPClient, RepresentationType extends ITableEntry> implements TableModel, ISortableTableModel {

    private List<TableModelListener> listeners = new Vector<TableModelListener>();
    
    private String[] columnIdentifiers;
    
    /**
     * Holds one slot per column, each set to null by the constructor, and sortByColumn looks it up
     * by column index.
     */
    protected List<Comparator<Object>> comparators = new ArrayList<Comparator<Object>>();
    
    private List<ClientWrapper<ClientType, RepresentationType>> entries = new ArrayList<ClientWrapper<ClientType, RepresentationType>>();
    
    /**
     * Shared by all entries; indexOf uses the wrapper's equals to find the row and yields -1 if
     * the wrapper is not in the list.
     */
    private UpdateListener updateListener = new UpdateListener() {
        public void notify(ClientWrapper client, Object from) {
            int index = entries.indexOf(client);
            notifyListeners(new TableModelEvent(WSRPClientTableModel.this, index));
        }
    };
    
    public WSRPClientTableModel(String[] columnIdentifiers) {
        this.columnIdentifiers = columnIdentifiers;
        // Pads comparators to the column count so comparators.get(column) stays in range for every
        // column; for example, three identifiers give three null slots.
        for (int i = 0; i < columnIdentifiers.length; i++) {
            comparators.add(null);
        }
    }

    /**
     * Matches on the wrapped client's equals rather than on the wrapper, returning the first
     * matching row or -1.
     */
    public int findRowIndex(ClientType client) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getClient().equals(client)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Resolves the row through the wrapper overload, which is entries.indexOf, and reports that
     * row as changed.
     */
    public void update (ClientWrapper<ClientType, RepresentationType> client) {
        int i = findRowIndex(client);
        notifyListeners(new TableModelEvent(this, i));
    }

    public int findRowIndex(ClientWrapper<ClientType, RepresentationType> client) {
        return entries.indexOf(client);
    }
    
    public Class<?> getColumnClass(int columnIndex) {
        return String.class;
    }

    public int getColumnCount() {
        return columnIdentifiers.length;
    }

    public String getColumnName(int columnIndex) {
        return columnIdentifiers[columnIndex];
    }

    public int getRowCount() {
        return entries.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        // The wrapper's cache must hold one value per column in column order; for example, column
        // 2 reads cache element 2.
        return entries.get(rowIndex).getCache().get(columnIndex);
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Left empty because isCellEditable returns false for every cell.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public void addTableModelListener(TableModelListener l) {
        listeners.add(l);
    }

    public void removeTableModelListener(TableModelListener l) {
        listeners.remove(l);
    }
    
    protected void notifyListeners(TableModelEvent e) {
        for (TableModelListener listener : listeners) {
            listener.tableChanged(e);
        }
    }
    
    /**
     * The listener is attached before the entry is added. The insert event names the new last row,
     * e.g. with 3 existing entries the new one is row 3.
     */
    public void addEntry(ClientWrapper<ClientType, RepresentationType> entry) {
        entry.addUpdateListener(updateListener);
        entries.add(entry);
        TableModelEvent e = new TableModelEvent(this, entries.size()-1, entries.size()-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
        notifyListeners(e);
    }

    public boolean containsEntry(ClientWrapper<ClientType, RepresentationType> entry) {
        return entries.contains(entry);
    }

    public void removeEntry(ClientWrapper<ClientType, RepresentationType> entry) {
        int i = findRowIndex(entry);
        if (i != -1) {
            removeEntry(i);
        }
    }

    /**
     * The listener is detached first so the removed wrapper stops raising events here. The delete
     * event names the removed row; the rows after it shift up.
     */
    public void removeEntry(int idx) {
        // idx must lie in 0..size-1, and a value outside that range makes get throw before
        // anything changes.
        entries.get(idx).removeUpdateListener(updateListener);
        entries.remove(idx);
        TableModelEvent e = new TableModelEvent(this, idx, idx, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE);
        notifyListeners(e);
    }    

    public List<ClientWrapper<ClientType, RepresentationType>> getData() {
        // Returns the live list itself, so callers that change it bypass listener registration and
        // events.
        return entries;
    }

    /**
     * Detaches the listener from every entry, as removeEntry does, then sends a whole-table change
     * event.
     */
    public void clear() {
        for (ClientWrapper<ClientType, RepresentationType> entry : entries) {
            entry.removeUpdateListener(updateListener);
        }
        entries.clear();
        TableModelEvent e = new TableModelEvent(this);
        notifyListeners(e);
    }

    public void sortByColumn(int column, boolean ascending) {
        // An empty list or a negative column returns without sorting or firing an event, and a
        // column at or past the column count makes comparators.get throw.
        if ( (entries.isEmpty()) || 
             (column < 0) ) {
            return;
        }

        Comparator<Object> comparator = comparators.get(column);
        
        if (ascending) {
            Collections.sort(entries, new EntryComparator(column, comparator));
        } else {
            // Descending order wraps the same column comparator and negates it, and
            // Collections.sort is stable, so equal values keep their order. For example, cached
            // values b, a, c give a, b, c ascending and c, b, a descending.
            Collections.sort(entries, new ReverseComparator(new EntryComparator(column, comparator)));
        }
        // Any row may have moved, so a whole-table event tells listeners to re-read every row.
        this.notifyListeners(new TableModelEvent(this));
    }
    
    @SuppressWarnings("unchecked")
    private class EntryComparator implements Comparator<ClientWrapper<ClientType, RepresentationType>> {
        
        private int column;

        private Comparator<Object> comparator;
        
        public EntryComparator(int column, Comparator<Object> comparator) {
            this.column = column;
            this.comparator = comparator;
        }
        
        /**
         * Casts both cached cells to Comparable and uses their natural order, so a value that is
         * not Comparable throws ClassCastException and a null first value throws
         * NullPointerException.
         */
        public int compare(ClientWrapper<ClientType, RepresentationType> e1, ClientWrapper<ClientType, RepresentationType> e2) {
            Comparable col1 = (Comparable)e1.getCache().get(column);
            Comparable col2 = (Comparable)e2.getCache().get(column);
            return col1.compareTo(col2);
        }
    }
    
    private class ReverseComparator implements Comparator<ClientWrapper<ClientType, RepresentationType>> {
        private Comparator<ClientWrapper<ClientType, RepresentationType>> comparator;
        
        public ReverseComparator(Comparator<ClientWrapper<ClientType, RepresentationType>> comparator) {
            this.comparator = comparator;
        }
        
        /**
         * Negates the wrapped result so the sort runs in the opposite order.
         */
        public int compare(ClientWrapper<ClientType, RepresentationType> e1, ClientWrapper<ClientType, RepresentationType> e2) {
            return - comparator.compare(e1, e2);
        }
    }
}

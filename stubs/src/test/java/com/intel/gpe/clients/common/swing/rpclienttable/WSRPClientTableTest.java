package com.intel.gpe.clients.common.swing.rpclienttable;

import static org.junit.Assert.*;

import com.intel.gpe.clients.api.TargetSystemClient;
import com.intel.gpe.clients.common.clientwrapper.ClientWrapper;
import com.intel.gpe.util.swing.controls.configurable.ISortableTableModel;
import com.intel.gpe.util.swing.controls.configurable.ITableEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.swing.event.TableModelEvent;

import org.junit.Before;
import org.junit.Test;

import stubs.StubClient;
import stubs.StubRegistry;
import stubs.StubTargetSystem;

public class WSRPClientTableTest {
    private StubRegistry registry = new StubRegistry("http://registry.example.org");
    private ClientWrapper<TargetSystemClient, Row> a = wrap("A", 2);
    private ClientWrapper<TargetSystemClient, Row> b = wrap("B", 1);
    private WSRPClientTable<TargetSystemClient, Row> table = new WSRPClientTable<TargetSystemClient, Row>(null, null, new String[] {"Name", "Jobs"});

    /** A row: one value per column. */
    static class Row implements ITableEntry {
        private Comparable[] cells;

        Row(Comparable... cells) {
            this.cells = cells;
        }

        public Comparable get(int i) {
            return cells[i];
        }

        public void set(int i, Object o) {
            cells[i] = (Comparable)o;
        }
    }

    private ClientWrapper<TargetSystemClient, Row> wrap(String name, int jobs) {
        return new ClientWrapper<TargetSystemClient, Row>(new StubTargetSystem(registry, name), new Row(name, jobs));
    }

    @Before
    public void fill() {
        table.addEntry(a);
        table.addEntry(b);
    }

    @Test
    public void addsOnceRemovesAndSorts() {
        table.addEntry(new ClientWrapper<TargetSystemClient, Row>(a.getClient(), new Row("A again", 3)));
        assertEquals(2, table.getRowCount());
        ((ISortableTableModel)table.getModel()).sortByColumn(1, true);
        assertEquals("B", table.getValueAt(0, 0));
        ((ISortableTableModel)table.getModel()).sortByColumn(1, false);
        assertEquals("A", table.getValueAt(0, 0));
        table.removeEntry(a);
        assertEquals(1, table.getRowCount());
        assertEquals("B", table.getValueAt(0, 0));
    }

    @Test
    public void updatedWrapperRaisesRowEventAndSelectionIsReturned() {
        final List<Integer> rows = new ArrayList<Integer>();
        table.getModel().addTableModelListener(e -> rows.add(e.getFirstRow()));
        b.update(null, null, this);
        assertEquals(Arrays.asList(1), rows);
        table.setRowSelectionInterval(1, 1);
        assertEquals(Arrays.asList(b), table.getSelectedItems());
    }

    /** Adding inserts a row, removing deletes it, and cleared wrappers raise no more events. */
    @Test
    public void addRemoveAndClearSendRowEvents() {
        final List<String> events = new ArrayList<String>();
        table.getModel().addTableModelListener(e -> events.add(e.getType() + ":" + e.getFirstRow() + "-" + e.getLastRow()));
        table.addEntry(wrap("C", 3));
        table.removeEntry(a);
        table.clear();
        b.update(null, null, this);
        assertEquals(Arrays.asList(TableModelEvent.INSERT + ":2-2", TableModelEvent.DELETE + ":0-0",
                TableModelEvent.UPDATE + ":0-" + Integer.MAX_VALUE), events);
    }

    @Test
    public void updateEntriesReportsFailingRowAndGoesOn() throws Exception {
        a.getClient().setTerminationTime(Calendar.getInstance());
        table.setUpdater(w -> w.getCache().set(0, w.getClient().getName().toLowerCase()));
        final List<String> shown = new ArrayList<String>();
        table.updateEntries(new StubClient() {
            public void showException(String message, Throwable e) {
                shown.add(message);
            }
        });
        assertEquals(1, shown.size());
        assertEquals("b", table.getValueAt(1, 0));
    }
}

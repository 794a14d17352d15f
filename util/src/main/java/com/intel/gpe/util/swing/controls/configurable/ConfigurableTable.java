package com.intel.gpe.util.swing.controls.configurable;

import com.intel.gpe.util.defaults.preferences.INode;
import com.intel.gpe.util.defaults.preferences.IPreferences;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table that registers with its parent, if any, and loads and stores its children. A click on
 * the header of a sortable model sorts by that column, and a second click on the same column
 * reverses the order.
 */
public class ConfigurableTable extends JTable implements IConfigurable {

    private INode node;
    private List<IConfigurable> children = new ArrayList<IConfigurable>();
    private int sortColumn = -1;
    private boolean ascending;

    public ConfigurableTable(IConfigurable parent, INode node, TableModel model) {
        super(model);
        this.node = node;
        if (parent != null) {
            parent.addChild(this);
        }
        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (getModel() instanceof ISortableTableModel) {
                    // A click beside the columns gives -1, which the model ignores.
                    int column = convertColumnIndexToModel(getTableHeader().columnAtPoint(e.getPoint()));
                    ascending = column != sortColumn || !ascending;
                    sortColumn = column;
                    ((ISortableTableModel) getModel()).sortByColumn(column, ascending);
                }
            }
        });
    }

    /** The entries of the selected rows; the model must be a {@link DataListTableModel}. */
    @SuppressWarnings("unchecked")
    public <T extends ITableEntry> List<T> getSelectedEntries() {
        List<? extends ITableEntry> data = ((DataListTableModel<?>) getModel()).getData();
        List<T> result = new ArrayList<T>();
        for (int row : getSelectedRows()) {
            result.add((T) data.get(row));
        }
        return result;
    }

    public void load(IPreferences preferences) {
        for (IConfigurable child : children) {
            child.load(preferences);
        }
    }

    public void store(IPreferences preferences) {
        for (IConfigurable child : children) {
            child.store(preferences);
        }
    }

    public void addChild(IConfigurable child) {
        children.add(child);
    }

    public INode getNode() {
        return node;
    }
}
